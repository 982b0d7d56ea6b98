/*
 * Receives the outcome of one native ad load: either the rendered view or a failure.
 */
package unnamed;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Told by BaseNativeAdActivity.loadNativeAd whether a native ad was loaded.
 */
public interface NativeAdCallback {

    /** The rendered ad view, ready to be added to a container. */
    void onAdLoaded(MaxNativeAdView nativeAdView);

    /**
     * No error is passed; the receiver only learns that no ad will show.
     */
    void onAdFailed();
}
