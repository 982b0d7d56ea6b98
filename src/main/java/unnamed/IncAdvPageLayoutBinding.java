/*
 * Binds the inc_adv_page_layout view tree; every binding rule comes from PlainLayoutBinding, which
 * receives the component and root unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_adv_page_layout, which the binding mappers name and no screen inflates.
 */
public class IncAdvPageLayoutBinding extends PlainLayoutBinding {

    public IncAdvPageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
