/*
 * Passes the component and root straight to PlainLayoutBinding, which supplies all of this
 * binding's behaviour.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_pdf_viewer, which binds no variable (PdfViewerActivity sets the layout
 * without a binding).
 */
public class ActivityPdfViewerBinding extends PlainLayoutBinding {

    public ActivityPdfViewerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
