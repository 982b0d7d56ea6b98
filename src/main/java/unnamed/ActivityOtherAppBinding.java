/*
 * Data binding for the other-apps screen: it watches the view model's apps list and copies it into
 * the RecyclerView's adapter. appsCallback sets bit 1 on a list change, setViewModel sets bit 2
 * and invalidateAll sets bit 4. executeBindings clears the bits under the lock; for any of them it
 * re-watches the list and refills an OtherAppAdapter, then runs the included content binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Hands viewModel.apps to the list's OtherAppAdapter whenever that list changes (once the
 * adapter is set). Dirty bits: 1 is a change of the list, 2 a new view model, 4 a full rebind.
 */
public class ActivityOtherAppBinding extends OtherAppBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final LinearLayout rootLayout;
    /**
     * This runs onAppsChanged when the watched list changes; executeBindings chooses that list
     * through watch.
     */
    public final ListRebindCallback appsCallback = new ListRebindCallback(this::onAppsChanged);
    /**
     * -1 marks all bits dirty until the constructor's invalidateAll replaces them with 4.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 0 is the root, 1 the content_other_app include and 2 the toolbar.
     */
    public ActivityOtherAppBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ActivityOtherAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ContentOtherAppBinding) bindings[1], (Toolbar) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(OtherAppViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * This only marks bit 1 and asks for a rebind; the adapter is refilled in the next
     * executeBindings, not here.
     */
    private void onAppsChanged() {
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        OtherAppViewModel viewModel = this.viewModel;
        // 7 covers bits 1, 2 and 4, so a list change, a new view model or a full rebind each
        // refill the adapter.
        if ((flags & 7L) != 0) {
            ObservableArrayList<ShareInfo> apps = viewModel != null ? viewModel.apps : null;
            // Watching comes before the adapter check, so list changes are tracked even before an
            // OtherAppAdapter is attached.
            appsCallback.watch(apps);
            RecyclerView.Adapter adapter = content.recyclerView.getAdapter();
            // The copy is skipped when the list is null or the adapter is missing or of another
            // type.
            if (apps != null && adapter instanceof OtherAppAdapter) {
                ((OtherAppAdapter) adapter).addItems(apps);
            }
        }
        executeBindingsOn(content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return content.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        content.invalidateAll();
        requestRebind();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"content_other_app"}, new int[]{1},
                new int[]{R.layout.content_other_app});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 2);
    }
}
