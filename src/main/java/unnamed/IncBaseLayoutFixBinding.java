/*
 * Binds the inc_base_layout_fix view tree; LayoutSectionBinding supplies all views and binding
 * logic, and this class passes its arguments through.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_base_layout_fix, the seeded photo and text layouts (tab 0's second section).
 */
public class IncBaseLayoutFixBinding extends LayoutSectionBinding {

    public IncBaseLayoutFixBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
