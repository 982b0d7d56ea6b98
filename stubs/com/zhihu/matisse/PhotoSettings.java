// Stand-in for the picker's ad switch (PhotoSettings.showAds) of the app's Matisse build; Matisse
// is not served by Maven Central. The system picker this stand-in opens shows no ads, so nothing
// reads the flag.
package com.zhihu.matisse;

/**
 * Whether the picker may show ads.
 */
public final class PhotoSettings {

    public static boolean showAds = true;

    private PhotoSettings() {
    }
}
