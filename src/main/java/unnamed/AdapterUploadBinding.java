/*
 * Binds one upload photo row's layout to fields. mapBindings finds the root and the three ids of
 * VIEW_IDS, and the constructor keeps those views, tags the root with this binding and asks for a
 * first bind. With no variable, the single dirty bit only marks that first bind, and
 * executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of adapter_upload, one photo row. It binds no variable: PhotoAdapter fills the views.
 */
public class AdapterUploadBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so the
     * array needs 4 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final FrameLayout rootLayout;
    public final ImageView photoImage;
    public final TextView orderText;
    public final Button btnEdit;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.photo_image, 1);
        VIEW_IDS.put(R.id.order_text, 2);
        VIEW_IDS.put(R.id.btn_edit, 3);
    }

    public AdapterUploadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private AdapterUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag mapBindings read from the layout, which frees the root's tag for other
        // use.
        this.rootLayout.setTag(null);
        this.photoImage = (ImageView) bindings[1];
        this.orderText = (TextView) bindings[2];
        this.btnEdit = (Button) bindings[3];
        root.setTag(BindingIds.dataBinding, this);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (0 passed to super), so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
