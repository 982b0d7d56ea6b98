/*
 * Binds a footer that shows only the page number by passing HeaderFooterPreviewBinding a single
 * page-number view, with the remaining view arguments null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of inc_footer_page_no, the preview's "PAGE NUMBER" footer: the page number alone.
 */
public class IncFooterPageNoBinding extends HeaderFooterPreviewBinding {
    /**
     * Maps R.id.page_number to slot 1. Slot 0 is the root, which is why two slots are requested.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.page_number, 1);
    }

    public IncFooterPageNoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private IncFooterPageNoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, false, null, null, (TextView) bindings[1]);
        // The root is tagged with this binding before invalidateAll schedules the first bind.
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }
}
