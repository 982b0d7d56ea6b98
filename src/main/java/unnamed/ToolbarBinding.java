package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public CropViewModel viewModel;
    public final ToolbarPresenter toolbarPresenter;
    public final Toolbar toolbar;

    public abstract void setViewModel(CropViewModel viewModel);

    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount, ToolbarPresenter toolbarPresenter, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarPresenter = toolbarPresenter;
        // Gives the presenter a back-reference to this binding. It is set only when a presenter is
        // supplied, so containingBinding stays unset otherwise.
        if (toolbarPresenter != null) {
            setContainedBinding(this.toolbarPresenter);
        }
        this.toolbar = toolbar;
    }
}
