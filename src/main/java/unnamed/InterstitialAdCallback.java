/*
 * It declares a single method, so an implementation can be a lambda.
 */
package unnamed;

/**
 * Told by BaseNativeAdActivity.showInterstitialAd when the caller may continue: the ad was closed
 * or none was shown.
 */
public interface InterstitialAdCallback {

    void onAdFinished();
}
