/*
 * The constructor clears the tags on the root and the list, tags the root with this binding, and
 * marks the first bind as pending. setViewModel and invalidateAll record work in dirtyFlags and
 * request a rebind. executeBindings only clears the flags, because DocumentFragment wires the
 * list, not this class.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the seven tab 1 panel bindings (inc_cover_page ... inc_paper_size): root [0] and the
 * panel's list of options [1]. DocumentFragment gives the list its layout manager and adapter;
 * the panel keeps the view model FragmentDocumentBinding hands it. Its dirty bits: 1 a new view
 * model, 2 the first bind.
 */
public abstract class DocumentPanelBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public PageSettingsViewModel viewModel;
    /**
     * -1 has every bit set until invalidateAll in the constructor replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public DocumentPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(PageSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bits are OR-ed under the lock, so a pending first bind is kept: 2, then a new view
            // model, gives 3.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the base class is given a count of 0, so no
        // field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings false until the next setViewModel or
            // invalidateAll.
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
            // The value is assigned, not OR-ed, so a pending view-model bit is dropped: 3 becomes
            // 2.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
