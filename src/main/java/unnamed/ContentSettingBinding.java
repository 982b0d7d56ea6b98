/*
 * Binds the settings screen: a scroll view whose LinearLayout holds three included sections, each
 * a child binding. The view model set here is passed down to every section during executeBindings,
 * and each section's own pass then runs from inside this one. invalidateAll invalidates the
 * sections too, so a full rebind reaches every row.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of content_setting: the three groups of settings rows (inc_app, inc_support,
 * inc_other). Dirty bits: 1 is a new view model, 2 a full rebind; the view model is handed on to
 * each group.
 */
public class ContentSettingBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final NestedScrollView rootLayout;
    public final LinearLayout rowsLayout;
    public final IncAppBinding appSection;
    public final IncSupportBinding supportSection;
    public final IncOtherBinding otherSection;
    public PreferenceViewModel viewModel;
    public long dirtyFlags = -1L;

    /**
     * Slot 0 is the root, 1 the rows' layout and 2-4 the three includes inside it.
     */
    public ContentSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, null));
    }

    private ContentSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.rowsLayout = (LinearLayout) bindings[1];
        this.rowsLayout.setTag(null);
        this.appSection = (IncAppBinding) bindings[2];
        setContainedBinding(appSection);
        this.supportSection = (IncSupportBinding) bindings[3];
        setContainedBinding(supportSection);
        this.otherSection = (IncOtherBinding) bindings[4];
        setContainedBinding(otherSection);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(PreferenceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The OR keeps a pending full rebind (bit 2) alongside the new bit.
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
            // Read and cleared together under the lock, so a setViewModel from another thread
            // during the pass leaves a fresh bit instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 3 takes either bit. After setViewModel then invalidateAll the flags are 2, yet the
        // model is still handed on. A null viewModel is handed on as it is.
        if ((flags & 3L) != 0) {
            appSection.setViewModel(viewModel);
            supportSection.setViewModel(viewModel);
            otherSection.setViewModel(viewModel);
        }
        // Each section's pass runs even when nothing was handed on, since a section can be dirty
        // by itself.
        executeBindingsOn(appSection);
        executeBindingsOn(supportSection);
        executeBindingsOn(otherSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return appSection.hasPendingBindings() || supportSection.hasPendingBindings()
                || otherSection.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed. Bit 1 is dropped, but bit 2 still makes the pass hand the view
            // model on.
            dirtyFlags = 2L;
        }
        appSection.invalidateAll();
        supportSection.invalidateAll();
        otherSection.invalidateAll();
        requestRebind();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // The three includes sit inside slot 1 (the rows' layout) and fill slots 2, 3 and 4 in
        // this order.
        INCLUDES.setIncludes(1, new String[]{"inc_app", "inc_support", "inc_other"}, new int[]{2, 3, 4},
                new int[]{R.layout.inc_app, R.layout.inc_support, R.layout.inc_other});
    }
}
