/*
 * Native ad callback for the PDF options tab. On load it moves the ad view into the fragment's ad
 * container and shows both ad areas; on failure it hides them. The fragment's binding is read on
 * every call, and a null binding makes the call do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Puts the PDF options tab's native ad in its container, or hides the ad area when none loaded.
 */
public class PdfSaveListener implements NativeAdCallback {
    public final PdfFragment fragment;

    public PdfSaveListener(PdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(MaxNativeAdView nativeAdView) {
        FragmentPdfBinding binding = (FragmentPdfBinding) fragment.binding;
        if (binding == null) {
            return;
        }
        // A view can have only one parent, so it is detached from any earlier container before
        // being added here.
        if (nativeAdView.getParent() != null) {
            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
        }
        // Clears any earlier ad so the container holds just this one view.
        binding.adContainer.removeAllViews();
        binding.adContainer.addView(nativeAdView);
        binding.adContainer.setVisibility(View.VISIBLE);
        binding.nativeAdLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailed() {
        FragmentPdfBinding binding = (FragmentPdfBinding) fragment.binding;
        if (binding != null) {
            binding.adContainer.setVisibility(View.GONE);
            binding.nativeAdLayout.setVisibility(View.GONE);
        }
    }
}
