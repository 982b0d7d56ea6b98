/*
 * Data binding for the PDF list screen: it wires the create button and runs the included list
 * binding, but binds no values of its own. The button's listener is a ClickHandler made once in
 * the constructor with source id 1. Its clicks reach onClick, which calls the view model only if
 * one is set at that moment. The listener is attached only in a pass with bit 2, which
 * invalidateAll sets, so the first bind attaches it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of activity_pdf_list, with variable viewModel (PurchaseViewModel): the toolbar, the list
 * of content_pdf_list (recyclerView is content's list), the create button, which calls
 * viewModel.onCreatePdfClick(), and the native ad area adLayout. Dirty bits: 1 is a new view
 * model, 2 a full rebind.
 */
public class ActivityPdfListBinding extends ViewDataBinding implements ClickHandler.Listener {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final CoordinatorLayout rootLayout;
    public final ContentPdfListBinding content;
    /**
     * This is the same view as content.recyclerView, read after content is taken from slot 1.
     */
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final FloatingActionButton fab;
    public final FrameLayout adLayout;
    public final View.OnClickListener fabCallback;
    public PurchaseViewModel viewModel;
    public long dirtyFlags = -1L;

    /**
     * Slot 0 is the root, 1 the content_pdf_list include, 2 the toolbar, 3 the button and 4 the
     * ad area.
     */
    public ActivityPdfListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ActivityPdfListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.content = (ContentPdfListBinding) bindings[1];
        setContainedBinding(content);
        this.recyclerView = content.recyclerView;
        this.toolbar = (Toolbar) bindings[2];
        this.fab = (FloatingActionButton) bindings[3];
        this.adLayout = (FrameLayout) bindings[4];
        root.setTag(BindingIds.dataBinding, this);
        // The listener is created before invalidateAll, so the first bind finds it ready to
        // attach.
        this.fabCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void setViewModel(PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * Source 1 is the create button.
     */
    @Override
    public void onClick(int sourceId, View v) {
        // viewModel is read at click time, so clicks before setViewModel, or while it is null, do
        // nothing.
        if (sourceId == 1 && viewModel != null) {
            viewModel.onCreatePdfClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Bit 1 alone, a new view model, does not touch the button, because the listener looks up
        // viewModel on each click.
        if ((flags & 2L) != 0) {
            fab.setOnClickListener(fabCallback);
        }
        // This runs even when no bit is set here, so the list binding's own changes still apply.
        executeBindingsOn(content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return content.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"content_pdf_list"}, new int[]{1},
                new int[]{R.layout.content_pdf_list});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.fab, 3);
        VIEW_IDS.put(R.id.adLayout, 4);
    }
}
