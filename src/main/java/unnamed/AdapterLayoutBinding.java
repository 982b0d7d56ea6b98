/*
 * Shows one Layout in a grid cell. setLayout stores the layout, marks bit 1 and schedules a
 * rebind. executeBindings takes and clears the flags under the lock, then sets the name, the
 * mark's visibility and the thumbnail together from one layout reference. The constructor maps
 * five tagged slots, registers the binding on the root and invalidates, so a cell bound before any
 * layout still gets the default picture. rootLayout and deleteButton are only held for callers; no
 * listener is attached here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;

/**
 * Binding of adapter_layout, one layout in a tab 0 grid. Slots: root [0], thumbnail [1], the
 * mark of the chosen layout [2], name [3], delete button [4]. Dirty bits: 1 a new layout, 2 the
 * first bind.
 */
public class AdapterLayoutBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView thumbImage;
    public final ImageView checkIcon;
    public final TextView nameText;
    public final Button deleteButton;
    public Layout layout;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to exactly 2.
     */
    public long dirtyFlags = -1L;

    public AdapterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, in the order listed in the class comment; the casts below must follow that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private AdapterLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbImage = (ImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.deleteButton = (Button) bindings[4];
        this.deleteButton.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never triggers a rebind.
        return false;
    }

    /**
     * Shows the layout's name, its mark when it is the chosen one, and its thumbnail file (a
     * custom layout's snapshot); a layout without a readable file shows the image-cell picture.
     */
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one layout reference even if setLayout replaces the
        // field meanwhile.
        Layout layout = this.layout;
        if ((flags & 3L) != 0) {
            nameText.setText(layout == null ? null : layout.layoutName);
            // INVISIBLE rather than GONE keeps the mark's space reserved, so a cell's contents
            // don't shift when its selection changes.
            checkIcon.setVisibility(layout != null && layout.selected ? View.VISIBLE : View.INVISIBLE);
            // decodeFile reads the whole file on the calling thread on every pass and returns null
            // when the file is missing or cannot be decoded, which falls to the else branch.
            Bitmap thumbnail = layout == null || layout.filePath == null ? null : BitmapFactory.decodeFile(layout.filePath);
            if (thumbnail != null) {
                thumbImage.setImageBitmap(thumbnail);
            } else {
                // A null layout, a null filePath and a failed decode all end here, e.g. a custom
                // layout whose snapshot file was deleted shows the default picture.
                thumbImage.setImageResource(R.drawable.full);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
