/*
 * Binding type of the page footer panel; it adds no members and only passes the binding component,
 * root view and bound-view array to DocumentPanelBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The page footer panel of tab 1 (inc_page_footer), as FragmentDocumentBinding names it.
 */
public abstract class PageFooterBinding extends DocumentPanelBinding {

    public PageFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}
