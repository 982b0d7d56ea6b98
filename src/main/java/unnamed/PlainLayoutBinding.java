/*
 * Data binding for a layout with nothing to bind. The constructor maps the root, clears its tag,
 * registers itself on the root and marks a first bind pending. executeBindings only clears the
 * flag, and invalidateAll sets it again and asks for a rebind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of layouts that bind no variable and no view: only the root, tagged
 * layout/name_0. Its one dirty bit is the first bind.
 */
public abstract class PlainLayoutBinding extends ViewDataBinding {
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is already true before the
     * constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public PlainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        View rootLayout = (View) mapBindings(bindingComponent, root, 1, null, null)[0];
        rootLayout.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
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
