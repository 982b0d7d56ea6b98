/*
 * Fills the activity's ad area from a NativeAdCallback result. The activity's binding is cast to
 * ActivityPdfListBinding on each call, so it must be of that type.
 */
package unnamed;

import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;

/**
 * Puts the PDF list's native ad in its ad area, or hides the area when no ad loaded.
 */
public class NativeAdLoadListener implements NativeAdCallback {

    private final PdfListActivity activity;

    public NativeAdLoadListener(PdfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxNativeAdView nativeAdView) {
        ActivityPdfListBinding binding = (ActivityPdfListBinding) activity.binding;
        // The area is emptied first, so a second load replaces the earlier ad view instead of
        // stacking under it.
        binding.adLayout.removeAllViews();
        binding.adLayout.addView(nativeAdView);
        binding.adLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailed() {
        ((ActivityPdfListBinding) activity.binding).adLayout.setVisibility(View.GONE);
    }
}
