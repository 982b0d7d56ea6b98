/*
 * Binds the crop screen's content: a FrameLayout root and the crop view. The crop view is found by
 * id as slot 1 and given to the CropContentBinding base through its constructor. No variable is
 * bound, so a pass only clears the single flag that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.midelia.photo.pdf.pics2pdf.R;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Binding of content_smart_crop, included in activity_smart_crop. It binds no variable, so its one
 * dirty bit is the first bind.
 */
public class ContentSmartCropBinding extends CropContentBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Maps crop_view to slot 1; slot 0 is the root.
        VIEW_IDS.put(R.id.crop_view, 1);
    }

    public ContentSmartCropBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ContentSmartCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The crop view is cast from slot 1 and passed up before the root is read.
        super(bindingComponent, root, 0, (CropImageView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        // Sets flag 1 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
