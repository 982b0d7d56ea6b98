/*
 * A static helper that switches a view's nested scrolling through ViewCompat.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * View helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Lets view take part in nested scrolling, or not (a list inside a scrolling parent). */
    public static void setNestedScrollingEnabled(View view, boolean enabled) {
        // ViewCompat deals with API-level differences, so callers need no version check.
        ViewCompat.setNestedScrollingEnabled(view, enabled);
    }
}
