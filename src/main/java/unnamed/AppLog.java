/*
 * Static helpers in three groups. Logging wrappers over android.util.Log, whose several names all
 * end in debug or error. A toast, plus an alert builder that routes button and cancel events to a
 * ConfirmDialogListener. Two binding adapters, one setting an ImageView's picture from a Document
 * and one setting a view's visibility from a boolean. Nothing here keeps state between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;

import java.io.File;

/**
 * Logging, message and dialog helpers, and two binding adapters.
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

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    /** Logs message with extra: a Throwable's stack trace, or any other value appended. */
    public static void log(String tag, String message, Object extra) {
        // A Throwable extra puts its stack trace in the log. Any other extra is turned into text
        // by concatenation, so log("T", "count ", 3) logs "count 3" and a null extra logs the
        // message followed by "null".
        if (extra instanceof Throwable) {
            Log.d(tag, message, (Throwable) extra);
        } else {
            Log.d(tag, message + extra);
        }
    }

    public static void logError(String tag, Throwable error, String message) {
        error(tag, error, message);
    }

    public static void logException(String tag, Throwable error, String message) {
        error(tag, error, message);
    }

    public static void logException(String tag, Throwable error, String message, String extra) {
        error(tag, error, message + extra);
    }

    /** A short toast. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows an alert with title, message and a positive button; a negative button too unless
     * negative is null. The positive button calls listener.onConfirm; the negative button, Back or
     * a touch outside calls listener.onCancel. A null listener only closes the dialog. Nothing is
     * shown over a finishing activity (null is returned).
     */
    public static AlertDialog showDialog(Context context, String title, String message, String positive,
            String negative, ConfirmDialogListener listener) {
        // Only an Activity context can be checked here; for any other context the dialog is always
        // built.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                });
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> {
                if (listener != null) {
                    listener.onCancel();
                }
            });
        }
        // Button presses only dismiss the dialog and don't cancel it. So this runs only for Back
        // or an outside touch, and onCancel is not called twice after the negative button.
        builder.setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        // show() builds and displays the dialog and returns it, so the caller can dismiss it
        // later.
        return builder.show();
    }

    /** Same as showDialog. */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, String positive,
            String negative, ConfirmDialogListener listener) {
        return showDialog(context, title, message, positive, negative, listener);
    }

    /** Same as showDialog. */
    public static AlertDialog showAlertDialog(Context context, String title, String message, String positive,
            String negative, ConfirmDialogListener listener) {
        return showDialog(context, title, message, positive, negative, listener);
    }

    /**
     * Binding adapter: shows the document's picture. Its filePath names a drawable of the app, or
     * else an image file; with neither, the view is cleared.
     */
    public static void loadThumbnail(ImageView view, Document document) {
        if (document == null || document.filePath == null) {
            view.setImageDrawable(null);
            return;
        }
        Context context = view.getContext();
        // getIdentifier returns 0 when the app has no drawable by that name. A bare resource name
        // can match, but a file path never does, so a path falls through to the file check.
        int drawableId = context.getResources().getIdentifier(document.filePath, "drawable", context.getPackageName());
        if (drawableId != 0) {
            view.setImageResource(drawableId);
        } else if (new File(document.filePath).isFile()) {
            // decodeFile decodes the whole image at full size. It returns null for a file it can't
            // decode, which leaves the view empty as well.
            view.setImageBitmap(BitmapFactory.decodeFile(document.filePath));
        } else {
            view.setImageDrawable(null);
        }
    }

    /** Binding adapter: VISIBLE when visible, else GONE. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
