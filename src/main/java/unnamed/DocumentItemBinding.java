/*
 * Keeps the two image views it is given as final fields and leaves setViewModel abstract for the
 * subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of adapter_document (one document option of tab 1), as AdapterDocumentBinding extends
 * it: the option's thumbnail [1], the mark of the chosen option [2], and its view model.
 */
public abstract class DocumentItemBinding extends ViewDataBinding {
    public final ImageView thumbImage;
    public final ImageView checkIcon;
    /**
     * A plain public field with no change notification of its own.
     */
    public DocumentItemViewModel viewModel;

    public DocumentItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView thumbImage, ImageView checkIcon) {
        super(bindingComponent, root, localFieldCount);
        this.thumbImage = thumbImage;
        this.checkIcon = checkIcon;
    }

    public abstract void setViewModel(DocumentItemViewModel viewModel);
}
