/*
 * Maps fragment_detail_page's root and page container and holds a ProfileViewModel. A binding pass
 * writes nothing to the views and only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of fragment_detail_page, one layout page of the preview: LayoutPageFragment puts the
 * layout's rows into pageContainer.
 */
public class FragmentDetailPageBinding extends ViewDataBinding {
    /**
     * Views found by resource id rather than by binding tag; page_container goes into slot 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final LinearLayout pageContainer;
    public ProfileViewModel viewModel;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.page_container, 1);
    }

    public FragmentDetailPageBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root at 0 and the container at 1, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private FragmentDetailPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.pageContainer = (LinearLayout) bindings[1];
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    /**
     * Stores the model and notifies property listeners only. It sets no dirty bit, and
     * executeBindings reads nothing from the model.
     */
    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(8);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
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
            // 1 is the only bit used. requestRebind schedules the pass that clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
