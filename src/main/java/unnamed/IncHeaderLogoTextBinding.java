/*
 * Maps three slots, the root plus header_logo and header_text found by id, and gives the image and
 * edit text to HeaderFooterPreviewBinding with null for the remaining view. It then tags the root
 * and requests the first bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of inc_header_logo_text, the preview's "LOGO & TEXT" header: the logo and the header
 * text.
 */
public class IncHeaderLogoTextBinding extends HeaderFooterPreviewBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.header_logo, 1);
        VIEW_IDS.put(R.id.header_text, 2);
    }

    public IncHeaderLogoTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private IncHeaderLogoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the VIEW_IDS slots: 1 is the ImageView and 2 the EditText.
        super(bindingComponent, root, true, (ImageView) bindings[1], (EditText) bindings[2], null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }
}
