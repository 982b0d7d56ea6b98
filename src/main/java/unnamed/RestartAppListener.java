/*
 * Confirm-dialog listener for the language screen. OK saves through the activity's view model and
 * restarts at SplashActivity; Cancel does nothing.
 */
package unnamed;

import android.content.Intent;

import com.midelia.photo.pdf.pics2pdf.ui.language.LanguageActivity;
import com.midelia.photo.pdf.pics2pdf.ui.splash.SplashActivity;

/**
 * The language screen's restart prompt: on OK it saves the picked language and starts the app
 * again from its launcher screen in a new task, so every screen shows in that language.
 */
public class RestartAppListener implements ConfirmDialogListener {
    public final LanguageActivity activity;

    public RestartAppListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Saved before the restart so the new task reads the new language.
        activity.viewModel.saveLanguage();
        Intent intent = new Intent(activity, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every existing activity of the task, so no
        // screen in the old language stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCancel() {
    }
}
