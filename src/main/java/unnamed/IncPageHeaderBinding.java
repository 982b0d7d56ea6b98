/*
 * mapBindings fills two tagged slots, with no id map, and PageHeaderBinding's constructor takes
 * the array and does the binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_page_header.
 */
public class IncPageHeaderBinding extends PageHeaderBinding {

    public IncPageHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
}
