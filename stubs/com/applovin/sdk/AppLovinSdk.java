// Stand-in for the AppLovin SDK's entry point (com.applovin.sdk.AppLovinSdk). AppLovin is an ad
// service and is not served by Maven Central, so nothing is contacted here and no ad is shown.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One instance per application. initializeSdk reports its configuration on the main thread after
 * the call returns, as an initialisation that completes later would.
 */
public class AppLovinSdk {

    private static AppLovinSdk instance;

    private final Context context;
    private final AppLovinUserService userService = new AppLovinUserService();

    /**
     * Test switch: the consent dialog state that initializeSdk reports. Only a test sets it;
     * by default the consent dialog does not apply.
     */
    public AppLovinSdkConfiguration.ConsentDialogState consentDialogState =
            AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    /**
     * Returns the instance of the given context's application; a new application gets a new one.
     */
    public static synchronized AppLovinSdk getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new AppLovinSdk(application);
        }
        return instance;
    }

    /**
     * The stand-in mediates nothing, so the provider name is not used.
     */
    public void setMediationProvider(String provider) {
    }

    public AppLovinUserService getUserService() {
        return userService;
    }

    /**
     * Posts the configuration to the listener; its consent state is read when the post runs.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        final AppLovinSdk sdk = getInstance(context);
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onSdkInitialized(new AppLovinSdkConfiguration(sdk.consentDialogState)));
    }

    /**
     * Told once the SDK has its configuration.
     */
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
