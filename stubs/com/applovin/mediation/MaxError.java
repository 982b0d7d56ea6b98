// Stand-in for AppLovin MAX's error (com.applovin.mediation.MaxError). AppLovin is an ad service and
// is not served by Maven Central; every load fails with one of these.
package com.applovin.mediation;

/**
 * Why an ad did not load or show.
 */
public class MaxError {
}
