/*
 * Maps two slots, the root and the header_logo ImageView found by id, and gives the image view to
 * HeaderFooterPreviewBinding with nulls for the views this header lacks. It then tags the root
 * with this binding and requests the first bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of inc_header_logo_1, the preview's "LOGO" header: the logo alone.
 */
public class IncHeaderLogo1Binding extends HeaderFooterPreviewBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 0 is the root, so the logo takes slot 1.
        VIEW_IDS.put(R.id.header_logo, 1);
    }

    public IncHeaderLogo1Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private IncHeaderLogo1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, true, (ImageView) bindings[1], null, null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }
}
