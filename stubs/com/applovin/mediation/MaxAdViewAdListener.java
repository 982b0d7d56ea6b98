// Stand-in for AppLovin MAX's banner listener (com.applovin.mediation.MaxAdViewAdListener).
// AppLovin is an ad service and is not served by Maven Central.
package com.applovin.mediation;

/**
 * Told of a banner's events, which add expanding and collapsing to those of MaxAdListener.
 */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
