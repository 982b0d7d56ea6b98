// Stand-in for SmartCropper's entry point (me.pqpo.smartcropperlib.SmartCropper), which is not
// served by Maven Central. Its edge detection is not rebuilt: crop corners start at the picture's
// corners and the user drags them (see view.CropImageView).
package me.pqpo.smartcropperlib;

import android.content.Context;

/**
 * Without edge detection there is no detector to build.
 */
public class SmartCropper {

    private SmartCropper() {
    }

    /**
     * Does nothing; the library loads its edge model.
     */
    public static void buildImageDetector(Context context) {
    }
}
