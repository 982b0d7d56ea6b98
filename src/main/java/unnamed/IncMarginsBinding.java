/*
 * mapBindings fills two tagged slots, with no id map, and MarginsBinding does all further binding
 * work with that array.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_margins.
 */
public class IncMarginsBinding extends MarginsBinding {

    public IncMarginsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
}
