// Stand-in for AppLovin MAX's loaded ad (com.applovin.mediation.MaxAd). AppLovin is an ad service
// and is not served by Maven Central; no ad is ever loaded, so nothing implements this.
package com.applovin.mediation;

/**
 * A loaded ad.
 */
public interface MaxAd {
}
