/*
 * Binding type of the page header panel; it adds no members and only passes the binding component,
 * root view and bound-view array to DocumentPanelBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The page header panel of tab 1 (inc_page_header), as FragmentDocumentBinding names it.
 */
public abstract class PageHeaderBinding extends DocumentPanelBinding {

    public PageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}
