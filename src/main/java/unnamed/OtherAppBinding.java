/*
 * Abstract base that stores the included content binding and the toolbar. The generated subclass
 * maps the views and implements setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_other_app (ActivityOtherAppBinding is its implementation): the toolbar and
 * the list of the other apps, bound to an OtherAppViewModel.
 */
public abstract class OtherAppBinding extends ViewDataBinding {
    public final ContentOtherAppBinding content;
    public final Toolbar toolbar;
    public OtherAppViewModel viewModel;

    public OtherAppBinding(Object bindingComponent, View root, int localFieldCount,
            ContentOtherAppBinding content, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        // Links the included list binding to this one, so its rebinds run with this binding's
        // pass.
        setContainedBinding(content);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(OtherAppViewModel viewModel);
}
