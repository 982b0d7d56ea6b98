/*
 * Abstract data-binding class for the language screen; it holds the included content binding and
 * the toolbar, and subclasses implement setViewModel. Registering content as a contained binding
 * routes its rebind requests through this binding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_language (ActivityLanguageBinding is its implementation): the toolbar and
 * the list of the languages, bound to a LanguageViewModel.
 */
public abstract class LanguageBinding extends ViewDataBinding {
    public final ContentLanguageBinding content;
    public final Toolbar toolbar;
    public LanguageViewModel viewModel;

    public LanguageBinding(Object bindingComponent, View root, int localFieldCount,
            ContentLanguageBinding content, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        setContainedBinding(content);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(LanguageViewModel viewModel);
}
