/*
 * Adds nothing to PlainLayoutBinding; the constructor passes the binding component and the root
 * view straight to it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_recycleview, which the binding mappers name and no screen inflates.
 */
public class IncRecycleviewBinding extends PlainLayoutBinding {

    public IncRecycleviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
