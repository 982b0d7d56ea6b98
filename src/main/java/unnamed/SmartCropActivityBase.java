/*
 * Abstract Dagger injector builder for SmartCropActivity with no members of its own.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.ui.smartcropper.SmartCropActivity;

import dagger.android.AndroidInjector;

public abstract class SmartCropActivityBase extends AndroidInjector.Builder<SmartCropActivity> {
}
