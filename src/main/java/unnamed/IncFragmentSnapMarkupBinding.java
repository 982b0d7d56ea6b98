/*
 * Binds a layout with no variables or observables. Its one dirty bit only records that a first
 * bind is due. invalidateAll in the constructor sets the bit and requests a rebind, and
 * executeBindings clears it, since there are no views to update.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of inc_fragment_snap_markup, one of the includes of inc_other_app. It binds no variable, so
 * its one dirty bit is the first bind.
 */
public class IncFragmentSnapMarkupBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    /**
     * The -1 here is replaced by 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public IncFragmentSnapMarkupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private IncFragmentSnapMarkupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was created with zero observed fields, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The bind only resets the flag; hasPendingBindings stays true from an invalidateAll until
        // this runs.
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
