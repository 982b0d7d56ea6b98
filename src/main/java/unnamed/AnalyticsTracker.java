/*
 * Keeps at most one progress dialog in a static field. showProgress first closes any dialog still
 * showing and then opens a new one; hideProgress closes it and forgets it. show and dismiss are
 * the same calls under other names. Because the dialog can't be cancelled, every showProgress must
 * be matched by a hide. A separate static counter numbers tracked events in the log.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

/**
 * The one progress dialog the wizard shows while it works on pictures, and a count of tracked
 * events.
 */
@SuppressWarnings("deprecation")
public final class AnalyticsTracker {

    /**
     * Holds the dialog, and through it the context it was made with, until hideProgress runs.
     */
    private static ProgressDialog progressDialog;
    /**
     * Grows for the life of the process and is never reset.
     */
    private static int eventCount;

    private AnalyticsTracker() {
    }

    /** Shows a spinner with message that Back can't close, replacing one still showing. */
    public static void showProgress(Context context, String message) {
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** Closes the spinner, if one is showing. */
    public static void hideProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Forgotten even when it was already closed, so the next hide does nothing.
            progressDialog = null;
        }
    }

    /** Same as showProgress. */
    public static void show(Context context, String message) {
        showProgress(context, message);
    }

    /** Same as hideProgress. */
    public static void dismiss() {
        hideProgress();
    }

    /** Counts an event and logs the count. */
    public static void trackEvent() {
        eventCount++;
        Log.d("AnalyticsTracker", "event " + eventCount);
    }
}
