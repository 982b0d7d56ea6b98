/*
 * Type for the orientation panel only; it adds nothing to DocumentPanelBinding and passes the
 * mapped views straight through.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The orientation panel of tab 1 (inc_orientation), as FragmentDocumentBinding names it.
 */
public abstract class OrientationBinding extends DocumentPanelBinding {

    public OrientationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}
