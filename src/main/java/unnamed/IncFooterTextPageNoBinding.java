/*
 * Binds a footer made of an editable text and a page number by giving HeaderFooterPreviewBinding
 * both views, which it then binds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of inc_footer_text_page_no, the preview's "TEXT & PAGE NUMBER" footer: the footer text
 * and the page number.
 */
public class IncFooterTextPageNoBinding extends HeaderFooterPreviewBinding {
    /**
     * Slots 1 and 2 hold the footer text and the page number; slot 0 is the root, which gives a
     * three-slot array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.footer_text, 1);
        VIEW_IDS.put(R.id.page_number, 2);
    }

    public IncFooterTextPageNoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private IncFooterTextPageNoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout: slot 1 must be an EditText and slot 2 a TextView, or
        // construction throws ClassCastException.
        super(bindingComponent, root, false, null, (EditText) bindings[1], (TextView) bindings[2]);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }
}
