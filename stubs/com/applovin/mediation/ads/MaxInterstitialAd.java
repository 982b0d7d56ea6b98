// Stand-in for AppLovin MAX's interstitial ad (com.applovin.mediation.ads.MaxInterstitialAd).
// AppLovin is an ad service and is not served by Maven Central: no ad is ever ready or shown.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Never ready; loads and shows report failure to the listener at once.
 */
public class MaxInterstitialAd {

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, new MaxError());
        }
    }

    public boolean isReady() {
        return false;
    }

    /**
     * There is no ad to show, so the display fails.
     */
    public void showAd() {
        if (listener != null) {
            listener.onAdDisplayFailed(null, new MaxError());
        }
    }

    public void destroy() {
        listener = null;
    }
}
