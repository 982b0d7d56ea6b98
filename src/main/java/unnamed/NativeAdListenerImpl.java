/*
 * Writes straight into the fragment's fields. The loaded ad goes into fragment.nativeAd and its
 * view into the binding's ad container, so the fragment's binding must still exist when the load
 * ends.
 */
package unnamed;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Shows the photo tab's native ad in its ad container, or hides the container when none loads.
 */
public class NativeAdListenerImpl extends MaxNativeAdListener {

    private final UploadFragment fragment;

    public NativeAdListenerImpl(UploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Only one loaded ad is kept: the previous one is released first.
        if (fragment.nativeAd != null) {
            fragment.nativeAdLoader.destroy(fragment.nativeAd);
        }
        fragment.nativeAd = ad;
        // The container is cleared before adding, so it holds only the newest ad view.
        fragment.binding.adContainer.removeAllViews();
        fragment.binding.adContainer.addView(nativeAdView);
        fragment.binding.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // Hides the container without touching nativeAd, so an ad loaded earlier is still held.
        fragment.binding.adContainer.setVisibility(View.GONE);
    }
}
