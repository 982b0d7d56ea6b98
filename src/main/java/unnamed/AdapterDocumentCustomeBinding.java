/*
 * Wraps the adapter_document_custome root view by passing the binding component and root straight
 * to PlainLayoutBinding, adding no views, variables or bind logic.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of adapter_document_custome, which the binding mappers name and no screen inflates.
 */
public class AdapterDocumentCustomeBinding extends PlainLayoutBinding {

    public AdapterDocumentCustomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
