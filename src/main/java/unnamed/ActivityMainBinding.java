/*
 * Data binding for the main screen with tabs and a toolbar. It binds no expressions, so its flag
 * only records whether a bind is still pending. invalidateAll sets bit 1 and requests a rebind,
 * executeBindings just clears it, and hasPendingBindings reports it without asking any child.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_main: root [0], toolbar [1], tab layout [2]. Its one dirty bit is the first
 * bind.
 */
public class ActivityMainBinding extends MainBinding {
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to the tab layout and slot 1 to the toolbar, the reverse of their order
        // in the argument list. The lines below then read them back as tabLayout and toolbar.
        super(bindingComponent, root, 0, (TabLayout) bindings[2], (Toolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbar.setTag(null);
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
