/*
 * Maps the empty view's root and its textNoRecord text view into two slots and passes both to
 * ConstraintBinding. With no bound variables, the only work is the dirty-flag cycle: invalidateAll
 * sets bit 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether that has happened.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of item_record_not_found, the empty view: its ConstraintLayout root and its text. It
 * binds no variable, so its one dirty bit is the first bind.
 */
public class ItemRecordNotFoundBinding extends ConstraintBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    public ItemRecordNotFoundBinding(DataBindingComponent bindingComponent, View root) {
        // VIEW_IDS is filled by the static block at the end of the class, which runs at class
        // initialization, before any constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ItemRecordNotFoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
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

    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 1, because slot 0 is the root; together they give the 2 slots passed to
        // mapBindings.
        VIEW_IDS.put(R.id.textNoRecord, 1);
    }
}
