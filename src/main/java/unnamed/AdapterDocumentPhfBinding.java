/*
 * Wraps the adapter_document_phf root view by passing the component and root to
 * PlainLayoutBinding, adding no views, variables or bind logic.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of adapter_document_phf, which the binding mappers name and no screen inflates.
 */
public class AdapterDocumentPhfBinding extends PlainLayoutBinding {

    public AdapterDocumentPhfBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
