// Stand-in for AppLovin MAX's native ad listener (com.applovin.mediation.nativeAds.MaxNativeAdListener).
// AppLovin is an ad service and is not served by Maven Central.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * Told of a native ad's events; each method does nothing unless overridden.
 */
public abstract class MaxNativeAdListener {

    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
    }

    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    public void onNativeAdClicked(MaxAd ad) {
    }
}
