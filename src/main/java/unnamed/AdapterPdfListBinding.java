/*
 * Abstract base holding the eight views of a PDF list row plus the viewModel variable. The
 * subclass casts its mapped slots and passes them, with its local field count, into this
 * constructor, then supplies setViewModel and all bind and click logic. The view fields are final
 * and assigned once, so a row's views never change after construction.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of adapter_pdf_list, one row of the PDF list (AdapterPdfListBindingImpl is its
 * implementation), with variable viewModel. middleLayout holds the two icons: iconFront while the
 * row is not selected, iconBack while it is.
 */
public abstract class AdapterPdfListBinding extends ViewDataBinding {
    public final RelativeLayout iconBack;
    public final RelativeLayout middleLayout;
    public final RelativeLayout iconFront;
    public final AppCompatImageView ivShare;
    public final TextView dateText;
    public final TextView titleText;
    public final TextView sizeText;
    public final TextView pageCountText;
    /**
     * Not final; the subclass's setViewModel writes here before scheduling a rebind, and it stays
     * null until then.
     */
    public PdfListItemViewModel viewModel;

    public AdapterPdfListBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout iconBack, RelativeLayout middleLayout, RelativeLayout iconFront,
            AppCompatImageView ivShare, TextView dateText, TextView titleText, TextView sizeText,
            TextView pageCountText) {
        // localFieldCount tells ViewDataBinding how many observable registrations to reserve; the
        // subclass passes 4.
        super(bindingComponent, root, localFieldCount);
        this.iconBack = iconBack;
        this.middleLayout = middleLayout;
        this.iconFront = iconFront;
        this.ivShare = ivShare;
        this.dateText = dateText;
        this.titleText = titleText;
        this.sizeText = sizeText;
        this.pageCountText = pageCountText;
    }

    public abstract void setViewModel(PdfListItemViewModel viewModel);
}
