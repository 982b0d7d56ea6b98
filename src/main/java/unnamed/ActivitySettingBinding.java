/*
 * Data binding for the settings screen. It passes its view model to the included content_setting
 * binding and then runs that child. setViewModel and invalidateAll each raise a bit and request a
 * rebind. executeBindings clears the bits under the lock and, if either was set, hands the current
 * view model to content, where a null one arrives as null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Dirty bits: 1 is a new view model, 2 a full rebind. The view model is handed on to content.
 */
public class ActivitySettingBinding extends SettingBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final LinearLayout rootLayout;
    /**
     * -1 starts every bit dirty; the constructor's invalidateAll resets it to 2.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 0 is the root, 1 the content_setting include and 2 the toolbar.
     */
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast to the include and the toolbar, following INCLUDES and VIEW_IDS
        // in the static block.
        super(bindingComponent, root, 0, (ContentSettingBinding) bindings[1], (Toolbar) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(PreferenceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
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
        if ((flags & 3L) != 0) {
            content.setViewModel(viewModel);
        }
        // This runs on every pass, so changes inside content apply even when this binding had
        // nothing dirty.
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
            dirtyFlags = 2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included settings
        // layout.
        content.invalidateAll();
        requestRebind();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"content_setting"}, new int[]{1},
                new int[]{R.layout.content_setting});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 2);
    }
}
