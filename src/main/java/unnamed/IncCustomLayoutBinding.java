/*
 * Binds the inc_custom_layout view tree; LayoutSectionBinding provides every view and rebind, and
 * this class just forwards its two arguments.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_custom_layout, the user's custom layouts (tab 0's third section).
 */
public class IncCustomLayoutBinding extends LayoutSectionBinding {

    public IncCustomLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
