/*
 * Keeps the CropImageView it is given in a final field. The binding component, root view and local
 * field count go unchanged to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * The binding of content_smart_crop as SmartCropActivity reads it: the crop view.
 */
public abstract class CropContentBinding extends ViewDataBinding {
    public final CropImageView cropView;

    public CropContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CropImageView cropView) {
        super(bindingComponent, root, localFieldCount);
        this.cropView = cropView;
    }
}
