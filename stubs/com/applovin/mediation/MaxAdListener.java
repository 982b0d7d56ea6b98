// Stand-in for AppLovin MAX's full-screen ad listener (com.applovin.mediation.MaxAdListener).
// AppLovin is an ad service and is not served by Maven Central.
package com.applovin.mediation;

/**
 * Told of an ad's load and display events.
 */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
