// Stand-in for the AppLovin SDK's user service (com.applovin.sdk.AppLovinUserService), which shows
// the privacy consent dialog. AppLovin is an ad service and is not served, so no dialog is drawn.
package com.applovin.sdk;

import android.app.Activity;

/**
 * Records the consent dialog request; the dismissal is fired through the recorded listener.
 */
public class AppLovinUserService {

    /**
     * The listener of the last consent dialog request, or null when none was made. A test sees
     * the request here and fires the dismissal with consentDialogListener.onDismiss().
     */
    public OnConsentDialogDismissListener consentDialogListener;

    public void showConsentDialog(Activity activity, OnConsentDialogDismissListener listener) {
        consentDialogListener = listener;
    }

    /**
     * Told when the consent dialog goes away.
     */
    public interface OnConsentDialogDismissListener {
        void onDismiss();
    }
}
