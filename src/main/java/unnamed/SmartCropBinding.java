/*
 * Abstract binding for the smart crop screen. It holds the toolbar, the included crop content
 * binding and the CropViewModel, and leaves setViewModel to the generated subclass.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SmartCropBinding extends ViewDataBinding {
    public CropViewModel viewModel;
    public final CropContentBinding content;
    public final Toolbar toolbar;

    public abstract void setViewModel(CropViewModel viewModel);

    public SmartCropBinding(Object bindingComponent, View root, int localFieldCount, CropContentBinding content, Toolbar toolbar) {
        // localFieldCount tells the base class how many observable fields the subclass watches.
        // This class passes it through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        // Gives the content binding a back-reference to this one. It is set only when content is
        // supplied, so containingBinding stays unset otherwise.
        if (content != null) {
            setContainedBinding(this.content);
        }
        this.toolbar = toolbar;
    }
}
