/*
 * Binds a web page screen: the SwipeRefreshLayout is the root (slot 0), and the web view is found
 * by id (slot 1). No variable is bound. The single flag set by invalidateAll is cleared only by
 * executeBindings, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midelia.photo.pdf.pics2pdf.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * Binding of content_web_view: the page under pull to refresh. It binds no variable, so its one
 * dirty bit is the first bind.
 */
public class ContentWebViewBinding extends ViewDataBinding {
    public static final SparseIntArray VIEW_IDS;
    public final SwipeRefreshLayout swipeRefresh;
    public final AdvancedWebView webView;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 0 is the root (swipeRefresh) and 1 the web view.
     */
    public ContentWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ContentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        // Found through VIEW_IDS, so unlike the root it carries no binding tag to clear.
        this.webView = (AdvancedWebView) bindings[1];
        // Stores this binding on the root under BindingIds.dataBinding, so it can be found from
        // the view.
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
        // Static initialisation finishes before any constructor runs, so mapBindings always sees
        // this map filled.
        VIEW_IDS.put(R.id.webView, 1);
    }
}
