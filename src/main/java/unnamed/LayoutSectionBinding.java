/*
 * Data binding base for a section view that has no variables. The constructor maps the two tagged
 * views, clears their tags and registers itself on the root. The dirty flag only records whether a
 * bind pass is pending, and executeBindings has nothing to bind, so it just clears the flag.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the bindings of the three tab 0 sections (inc_base_layout, inc_base_layout_fix,
 * inc_custom_layout): root [0] and the section's grid [1]. LayoutFragment gives the grid its
 * layout manager and adapter; the section binds no variable.
 */
public abstract class LayoutSectionBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public long dirtyFlags = -1L;

    public LayoutSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the root and index 1 is the grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(BindingIds.dataBinding, this);
        // Starts with a pending bind, so hasPendingBindings stays true until the first
        // executeBindings.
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
