/*
 * Data binding for the web-view screen that only wraps the included content_web_view binding and
 * the toolbar. invalidateAll sets its bit and also invalidates the child. executeBindings clears
 * the bit and runs the child. hasPendingBindings is true while that bit, or anything in the child,
 * is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of activity_web_view: the toolbar and the page of content_web_view. It binds no
 * variable, so its one dirty bit is the first bind.
 */
public class ActivityWebViewBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final LinearLayout rootLayout;
    public final ContentWebViewBinding content;
    public final Toolbar toolbar;
    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 0 is the root, 1 the content_web_view include and 2 the toolbar.
     */
    public ActivityWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ActivityWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.content = (ContentWebViewBinding) bindings[1];
        // This links content to this binding before the first invalidateAll, which also
        // invalidates content.
        setContainedBinding(content);
        this.toolbar = (Toolbar) bindings[2];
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
        // This runs on every pass, so the child's own changes apply even when no bit is set here.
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
            dirtyFlags = 1L;
        }
        // The child is invalidated as well, so a full rebind also redoes the included page.
        content.invalidateAll();
        requestRebind();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"content_web_view"}, new int[]{1},
                new int[]{R.layout.content_web_view});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 2);
    }
}
