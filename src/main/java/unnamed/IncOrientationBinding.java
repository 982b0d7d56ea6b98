/*
 * mapBindings fills two tagged slots, with no id map, and OrientationBinding's constructor
 * receives the filled array unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_orientation.
 */
public class IncOrientationBinding extends OrientationBinding {

    public IncOrientationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
}
