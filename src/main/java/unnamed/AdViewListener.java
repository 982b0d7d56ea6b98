/*
 * AppLovin MAX banner listener that only toggles its container's visibility. A loaded ad makes the
 * container VISIBLE, while a failed load or a failed display makes it GONE, so no empty space is
 * left. All other events are ignored. A load failure is also logged under the activity's local
 * class name, together with the ad unit id.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * The banner listener of the PDF viewer: the banner's container shows while an ad is loaded and
 * hides when none could be loaded.
 */
public class AdViewListener implements MaxAdViewAdListener {

    private final Activity activity;
    private final ViewGroup adContainer;

    public AdViewListener(Activity activity, ViewGroup adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AppLog.log(activity.getLocalClassName(), "Banner failed to load: " + adUnitId);
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A display failure hides the container as well, even after a successful load.
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
