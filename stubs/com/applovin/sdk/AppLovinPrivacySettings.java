// Stand-in for the AppLovin SDK's privacy settings (com.applovin.sdk.AppLovinPrivacySettings).
// AppLovin is an ad service and is not served by Maven Central.
package com.applovin.sdk;

import android.content.Context;

/**
 * No consent is ever recorded by this stand-in.
 */
public class AppLovinPrivacySettings {

    private AppLovinPrivacySettings() {
    }

    public static boolean hasUserConsent(Context context) {
        return false;
    }
}
