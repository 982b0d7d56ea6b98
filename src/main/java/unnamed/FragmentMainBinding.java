/*
 * Holds no views, variables or logic of its own; everything comes from PlainLayoutBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_main, which the binding mappers name and no screen inflates.
 */
public class FragmentMainBinding extends PlainLayoutBinding {

    public FragmentMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
