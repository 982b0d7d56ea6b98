/*
 * Waits for the consent dialog to close, then tells the splash screen's presenter to load the next
 * screen; it keeps the activity only for that call.
 */
package unnamed;

import com.applovin.sdk.AppLovinUserService;

import com.midelia.photo.pdf.pics2pdf.ui.splash.SplashActivity;

/**
 * Moves the entry screen on once the privacy consent dialog is dismissed.
 */
public class ConsentListener implements AppLovinUserService.OnConsentDialogDismissListener {

    private final SplashActivity activity;

    public ConsentListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, and the activity's presenter must already be set.
        activity.presenter.loadNextScreen();
    }
}
