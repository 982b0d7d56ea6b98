/*
 * Binds the saved-PDF list screen: a FrameLayout root holding an included empty-view binding and a
 * RecyclerView. mapBindings fills three slots using INCLUDES and VIEW_IDS. The include is a child
 * binding, so every invalidate, pending check and pass is forwarded to it after this binding's own
 * single flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of content_pdf_list: the list of saved PDFs and its empty view (item_record_not_found).
 * It binds no variable; its one dirty bit is the first bind, and the empty view binds with it.
 */
public class ContentPdfListBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final FrameLayout rootLayout;
    public final ItemRecordNotFoundBinding emptyView;
    public final RecyclerView recyclerView;
    public long dirtyFlags = -1L;

    /**
     * Slot 0 is the root, 1 the empty view include and 2 the list.
     */
    public ContentPdfListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ContentPdfListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (ItemRecordNotFoundBinding) bindings[1];
        // Makes this binding the container of emptyView, so the include is driven from here.
        setContainedBinding(emptyView);
        // Found by id through VIEW_IDS rather than by a binding tag, so there is no tag to clear.
        this.recyclerView = (RecyclerView) bindings[2];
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
        // Runs the include's own pending pass inside this one; its state does not depend on the
        // flag just cleared.
        executeBindingsOn(emptyView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding is clean, so the answer rests on the include.
        return emptyView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside slot 0 (the root), and its binding goes to slot 1.
        INCLUDES.setIncludes(0, new String[]{"item_record_not_found"}, new int[]{1},
                new int[]{R.layout.item_record_not_found});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recyclerView, 2);
    }
}
