/*
 * Binds the list of other apps: a single RecyclerView that is both the root and slot 0 of
 * mapBindings. With no variable to bind, executeBindings only clears the flag that invalidateAll
 * sets, so hasPendingBindings is true only between an invalidate and the next pass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of content_other_app: the list of the other apps (rows of adapter_other_apps). It binds no variable, so its one dirty bit is
 * the first bind.
 */
public class ContentOtherAppBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 1.
     */
    public long dirtyFlags = -1L;

    public ContentOtherAppBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ContentOtherAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[0];
        // Clears the tag the layout gave this view for mapBindings.
        this.recyclerView.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
