/*
 * Adds nothing to DocumentPanelBinding. It is a distinct type that passes the mapped bindings
 * array straight to the parent constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The image scale panel of tab 1 (inc_image_scale), as FragmentDocumentBinding names it.
 */
public abstract class ImageScaleBinding extends DocumentPanelBinding {

    public ImageScaleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}
