/*
 * Binds the grid editor to CreateLayoutViewModel. The four buttons call its add and remove
 * methods, and the two count texts show its rowCount and columnCount. Both counts are registered
 * as observables, so a change to either redraws only its own text. Dirty bits decide what
 * executeBindings redoes: masks 12, 13 and 14 each combine a new view model or first bind with
 * that step's own bit.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of content_layout, the grid editor of CreateLayoutActivity. Slots: root [0], remove
 * row [1], row count [2], add row [3], remove column [4], column count [5], add column [6], the
 * rows of cells [7]. Dirty bits: 1 the row count, 2 the column count, 4 a new view model, 8 the
 * first bind.
 */
public class ContentLayoutBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final Button removeRowButton;
    public final TextView rowCountText;
    public final Button addRowButton;
    public final Button removeColumnButton;
    public final TextView columnCountText;
    public final Button addColumnButton;
    public final LinearLayout rowsContainer;
    public CreateLayoutViewModel viewModel;
    /**
     * Stays -1 until the constructor's invalidateAll sets bit 8.
     */
    public long dirtyFlags = -1L;

    public ContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for rowCount and 1 for columnCount, as registered in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.removeRowButton = (Button) bindings[1];
        this.removeRowButton.setTag(null);
        this.rowCountText = (TextView) bindings[2];
        this.rowCountText.setTag(null);
        this.addRowButton = (Button) bindings[3];
        this.addRowButton.setTag(null);
        this.removeColumnButton = (Button) bindings[4];
        this.removeColumnButton.setTag(null);
        this.columnCountText = (TextView) bindings[5];
        this.columnCountText.setTag(null);
        this.addColumnButton = (Button) bindings[6];
        this.addColumnButton.setTag(null);
        this.rowsContainer = (LinearLayout) bindings[7];
        this.rowsContainer.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(CreateLayoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (field id 0) leads to a redraw; any other id is ignored and
        // returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: rowCount.set(3) arrives with localFieldId 0 and sets bit 1. The next
            // executeBindings sees flags 1, matches only mask 13, and shows "3" without touching
            // the listeners.
            dirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Read and cleared together under the lock, so a change arriving during the bind sets
            // a fresh bit for the next pass.
            dirtyFlags = 0;
        }
        CreateLayoutViewModel viewModel = this.viewModel;
        // 12 is bits 4 and 8, so listeners are rewired only for a new view model or the first
        // bind.
        if ((flags & 12L) != 0) {
            removeRowButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onRemoveRow());
            addRowButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onAddRow());
            removeColumnButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onRemoveColumn());
            addColumnButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onAddColumn());
        }
        if ((flags & 13L) != 0) {
            ObservableInt rowCount = viewModel == null ? null : viewModel.rowCount;
            // Moves slot 0's observer to the new view model's rowCount and drops the old one; with
            // a null view model, nothing is observed.
            updateRegistration(0, rowCount);
            // With no view model the text is emptied rather than left showing an old count.
            rowCountText.setText(rowCount == null ? "" : String.valueOf(rowCount.get()));
        }
        // 14 is bits 2, 4 and 8, the column counterpart of mask 13.
        if ((flags & 14L) != 0) {
            ObservableInt columnCount = viewModel == null ? null : viewModel.columnCount;
            updateRegistration(1, columnCount);
            columnCountText.setText(columnCount == null ? "" : String.valueOf(columnCount.get()));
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
            // Replaces any pending bits with 8, which every mask includes, so the next pass redoes
            // all three steps.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
