/*
 * mapBindings fills two slots from tagged views, with no id map, and ImageScaleBinding's
 * constructor takes the array as it is.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_image_scale.
 */
public class IncImageScaleBinding extends ImageScaleBinding {

    public IncImageScaleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
}
