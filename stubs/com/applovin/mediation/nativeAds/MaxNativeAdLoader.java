// Stand-in for AppLovin MAX's native ad loader (com.applovin.mediation.nativeAds.MaxNativeAdLoader).
// AppLovin is an ad service and is not served by Maven Central: no native ad is ever loaded.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * loadAd reports failure to the listener at once.
 */
public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onNativeAdLoadFailed(adUnitId, new MaxError());
        }
    }

    /**
     * No ad is ever loaded, so there is none to release.
     */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
    }
}
