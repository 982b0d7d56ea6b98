/*
 * Wraps the adapter_document_textbl root view by passing the component and root to
 * PlainLayoutBinding, adding no views, variables or bind logic.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of adapter_document_textbl, which the binding mappers name and no screen inflates.
 */
public class AdapterDocumentTextblBinding extends PlainLayoutBinding {

    public AdapterDocumentTextblBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
