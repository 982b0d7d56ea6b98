/*
 * Static helpers that decide whether to explain a permission before asking for it again; the class
 * has no instances.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Runtime permission helpers.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * True when the user denied permission before without "don't ask again", so a reason should be
     * shown. False for a context that is not an activity.
     */
    public static boolean shouldShowRationale(Context context, String permission) {
        // ActivityCompat needs an Activity, so any other Context, such as an application context,
        // returns false before the call is made.
        return context instanceof Activity
                && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }

    /** Same as shouldShowRationale. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return shouldShowRationale(activity, permission);
    }
}
