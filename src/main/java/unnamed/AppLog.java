package unnamed;

import android.util.Log;

/**
 * Logging helpers.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, Throwable error, String message) {
        Log.e(tag, message, error);
    }
}
