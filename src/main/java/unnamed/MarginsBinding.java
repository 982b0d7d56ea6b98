/*
 * Type for the margins panel only; it adds nothing to DocumentPanelBinding and passes the mapped
 * views straight through.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The margins panel of tab 1 (inc_margins), as FragmentDocumentBinding names it.
 */
public abstract class MarginsBinding extends DocumentPanelBinding {

    public MarginsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}
