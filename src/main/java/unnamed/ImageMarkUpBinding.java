/*
 * Abstract base that ActivityImageMarkupBinding fills in. It receives the include's binding and
 * the toolbar, and stores the include under two names, so content and layoutEditor always reach
 * the same MarkUpBinding. setViewModel is left to the subclass, which keeps the current view model
 * in mViewModel.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_image_markup as ImageMarkUpActivity reads it: the included
 * content_image_markup binding (content; the activity calls it layoutEditor) and the toolbar.
 * The include is not made a contained binding: ActivityImageMarkupBinding runs it from its own
 * executeBindings.
 */
public abstract class ImageMarkUpBinding extends ViewDataBinding {
    public final MarkUpBinding content;
    /** The same binding as content. */
    public final MarkUpBinding layoutEditor;
    public final Toolbar toolbar;
    public MarkupViewModel mViewModel;

    public ImageMarkUpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MarkUpBinding content, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.layoutEditor = content;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MarkupViewModel viewModel);
}
