// Stand-in for AppLovin MAX's banner view (com.applovin.mediation.ads.MaxAdView). AppLovin is an
// ad service and is not served by Maven Central: the view stays empty and loads fail.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * An empty banner; loadAd reports failure to the listener at once.
 */
public class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, new MaxError());
        }
    }

    public void destroy() {
        listener = null;
    }
}
