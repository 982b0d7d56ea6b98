/*
 * Data binding for the smart-crop screen. It holds a view model but binds no value from it; its
 * work is to run the included content_smart_crop binding. Every bit leads to the same work,
 * whatever was set: executeBindings clears them all and runs the child. hasPendingBindings counts
 * both this binding's bits and the child's pending work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;

public class ActivitySmartCropBinding extends SmartCropBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // Three binding slots. Slot 0 is the root CoordinatorLayout, slot 1 the included
        // content_smart_crop layout, and slot 2 the toolbar. The constructor casts depend on these
        // indices.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0,
                new String[] {"content_smart_crop"},
                new int[] {1},
                new int[] {R.layout.content_smart_crop});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    // bind data
    public long dirtyFlags = -1L;
    public ActivitySmartCropBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count and must match INCLUDES.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));

    }

    private ActivitySmartCropBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 gives this binding one observed-field slot, slot 0, which onFieldChange treats as
        // the content binding.
        super(bindingComponent, view, 1
                            ,(ContentSmartCropBinding) bindings[1]
                            ,(Toolbar) bindings[2]);

        this.coordinatorLayout = ((CoordinatorLayout) bindings[0]);
        // Clears the tag on the root view.
        this.coordinatorLayout.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        view.setTag(BindingIds.dataBinding, this);
        invalidateAll();

    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled. Any other slot returns false, so the change is not treated as
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((ContentSmartCropBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CropViewModel viewModel) {
            this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 marks a view model change; bit 1 marks a change in the included layout, bit 4
            // a full invalidation.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before bindings run, so a change made during the run sets a fresh
            // bit and stays pending.
            this.dirtyFlags = 0;
        }
        // This runs on every pass; this binding has no expressions of its own to apply.
        executeBindingsOn(content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included content binding also counts.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: all earlier bits are replaced by the full-invalidation bit.
            dirtyFlags = 4;
        }
        // The child is reset as well, so a full rebind reaches the included layout.
        content.invalidateAll();
        requestRebind();
    }

    /**
     * This returns true only for field id 0, which reports that a rebind is needed. Other ids
     * leave the flags alone and return false.
     */
    private boolean onChangeContent(ContentSmartCropBinding content, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
