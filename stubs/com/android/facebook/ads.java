// Stand-in for com.android.facebook.ads, which PdfListActivity imports and calls as ads.get(this)
// in onResume. No library serves this name (Facebook's SDK lives in com.facebook.ads) and its
// effect is unknown, so the call does nothing.
package com.android.facebook;

import android.content.Context;

/**
 * Called on each resume of the PDF list; does nothing.
 */
public final class ads {

    private ads() {
    }

    public static void get(Context context) {
    }
}
