/*
 * Static helpers that set the app's theme. setupSystemUi also paints the status bar.
 */
package unnamed;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Theme and system bar set-up, run before an activity's super.onCreate.
 */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    /** Gives the activity the app's theme. */
    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }

    /** Applies the app's theme and colours the status bar with colorPrimaryDark. */
    public static void setupSystemUi(Activity activity) {
        applyTheme(activity);
        // The colour is resolved against the activity's theme. setStatusBarColor exists only from
        // API 21.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }
}
