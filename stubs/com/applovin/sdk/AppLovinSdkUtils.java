// Stand-in for the AppLovin SDK's screen helpers (com.applovin.sdk.AppLovinSdkUtils). AppLovin is
// an ad service and is not served by Maven Central.
package com.applovin.sdk;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen size helpers for sizing banners.
 */
public class AppLovinSdkUtils {

    private AppLovinSdkUtils() {
    }

    /**
     * True on screens at least 600dp wide in their smallest dimension.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
