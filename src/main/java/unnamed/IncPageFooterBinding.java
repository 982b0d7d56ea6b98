/*
 * mapBindings fills two tagged slots, with no id map, and PageFooterBinding's constructor takes
 * the array and does the binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_page_footer.
 */
public class IncPageFooterBinding extends PageFooterBinding {

    public IncPageFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
}
