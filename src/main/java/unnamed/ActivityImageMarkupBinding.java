/*
 * Binds an activity layout made of a root coordinator view, an included markup content layout and
 * a toolbar, and passes the markup view model down to the included binding. Pending work is kept
 * as bits in mDirtyFlags under the instance lock: bit 1 marks a change reported by the content,
 * bit 2 a new view model and bit 4 a full invalidation. executeBindings takes and clears those
 * bits, forwards the view model when needed, and always runs the content's pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;

public class ActivityImageMarkupBinding extends ImageMarkUpBinding {
    /**
     * Three binding slots: 0 is the root coordinator, 1 the included content binding and 2 the
     * toolbar.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    public long mDirtyFlags = -1;

    static {
        INCLUDES.setIncludes(0, new String[]{"content_image_markup"}, new int[]{1}, new int[]{R.layout.content_image_markup});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public ActivityImageMarkupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    private ActivityImageMarkupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MarkUpBinding) bindings[1], (Toolbar) bindings[2]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included content, is observed here.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeContent((MarkUpBinding) object, fieldId);
    }

    private boolean onChangeContent(MarkUpBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MarkupViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MarkupViewModel viewModel = this.mViewModel;
        // 6 is bits 2 and 4: after setViewModel or invalidateAll the view model is pushed down,
        // while a content-only change (bit 1) skips this yet still runs the content's bindings
        // below.
        if ((dirtyFlags & 6) != 0) {
            this.content.setViewModel(viewModel);
        }

        this.content.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.content.invalidateAll();
        requestRebind();
    }

}
