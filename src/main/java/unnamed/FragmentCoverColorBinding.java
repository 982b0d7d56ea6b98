/*
 * Maps the two views of fragment_cover_color and has no values to push into them, so a binding
 * pass only clears the dirty flag.
 */
package unnamed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_cover_color: root [0] and the grid of colour swatches [1], which
 * CoverColorDialogFragment fills. It binds no variable; its one dirty bit is the first bind.
 */
public class FragmentCoverColorBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final GridLayout colorGrid;
    /**
     * Starts at -1 so a pass is pending from construction; invalidateAll then replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public FragmentCoverColorBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the grid at 1, with no includes and no views looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentCoverColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.colorGrid = (GridLayout) bindings[1];
        this.colorGrid.setTag(null);
        // Stores this binding on the root view under BindingIds.dataBinding, so it can be found
        // from the view.
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind. Clearing the flag keeps hasPendingBindings false until the
            // next invalidateAll.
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
