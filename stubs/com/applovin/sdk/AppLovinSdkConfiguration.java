// Stand-in for the AppLovin SDK's configuration (com.applovin.sdk.AppLovinSdkConfiguration), as
// handed to AppLovinSdk.initializeSdk's listener. AppLovin is an ad service and is not served.
package com.applovin.sdk;

/**
 * Holds whether the privacy consent dialog applies to this user.
 */
public class AppLovinSdkConfiguration {

    private final ConsentDialogState consentDialogState;

    public AppLovinSdkConfiguration(ConsentDialogState consentDialogState) {
        this.consentDialogState = consentDialogState;
    }

    public ConsentDialogState getConsentDialogState() {
        return consentDialogState;
    }

    /**
     * Whether the consent dialog must be shown.
     */
    public enum ConsentDialogState {
        APPLIES,
        DOES_NOT_APPLY
    }
}
