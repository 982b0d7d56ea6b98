/*
 * Binds inc_base_layout; all layout-section binding, including its views and rebinds, is inherited
 * from LayoutSectionBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_base_layout, the seeded photo layouts (tab 0's first section).
 */
public class IncBaseLayoutBinding extends LayoutSectionBinding {

    public IncBaseLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
