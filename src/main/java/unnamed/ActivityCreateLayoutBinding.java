/*
 * Data binding for the create-layout screen that binds no expressions of its own. It only passes
 * its view model down to the included grid editor binding and then runs that child. setViewModel
 * and invalidateAll raise bits and request a rebind. executeBindings takes and clears the bits
 * under the lock, pushes the view model when either bit is set, and always runs the child.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of activity_create_layout: root [0], toolbar [1] and the included grid editor
 * content_layout [2], which gets this binding's view model. Dirty bits: 1 a new view model, 2 the
 * first bind.
 */
public class ActivityCreateLayoutBinding extends ViewDataBinding {
    /**
     * This describes the single include in slot 2. mapBindings needs it before any instance
     * exists, which is why it is filled in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final ContentLayoutBinding content;
    public CreateLayoutViewModel viewModel;
    /**
     * -1 starts every bit dirty until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public ActivityCreateLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ActivityCreateLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.content = (ContentLayoutBinding) bindings[2];
        setContainedBinding(this.content);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(CreateLayoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // 3 is bits 1 and 2, so content gets the view model after a new one is set or after any
        // full rebind, the first one included. A null view model reaches content as null.
        if ((flags & 3L) != 0) {
            content.setViewModel(viewModel);
        }
        // This runs on every pass, after the push, so content applies the new view model and its
        // own pending changes in the same pass.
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
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"content_layout"}, new int[]{2}, new int[]{R.layout.content_layout});
    }
}
