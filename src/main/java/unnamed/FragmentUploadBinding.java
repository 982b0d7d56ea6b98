/*
 * Finds the upload tab's views by id and wires its four buttons to the view model. executeBindings
 * ignores which bit is set. On every pass it clears the flags and replaces all four click
 * listeners, with null listeners when there is no view model. The recycler view and ad container
 * are only exposed for other code to fill; nothing here binds them. No observable fields are
 * registered, so only setViewModel and invalidateAll cause a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of fragment_upload: the photo list, the ad container and the buttons, whose clicks go
 * to the view model. Dirty bits: 1 a new view model, 2 a full invalidation.
 */
public class FragmentUploadBinding extends ViewDataBinding {
    /**
     * Slots 1 to 6 are found by id. The root, slot 0, is found through its binding tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;
    public final Button btnGallery;
    public final Button btnCamera;
    public final Button btnScan;
    public final Button btnDelete;
    public UploadViewModel viewModel;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.recycler_view, 1);
        VIEW_IDS.put(R.id.ad_container, 2);
        VIEW_IDS.put(R.id.btn_gallery, 3);
        VIEW_IDS.put(R.id.btn_camera, 4);
        VIEW_IDS.put(R.id.btn_scan, 5);
        VIEW_IDS.put(R.id.btn_delete, 6);
    }

    public FragmentUploadBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots and no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private FragmentUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a binding tag. The other views are found through VIEW_IDS.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.adContainer = (FrameLayout) bindings[2];
        this.btnGallery = (Button) bindings[3];
        this.btnCamera = (Button) bindings[4];
        this.btnScan = (Button) bindings[5];
        this.btnDelete = (Button) bindings[6];
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(UploadViewModel viewModel) {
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
        synchronized (this) {
            // The old flags are not read, because every pass redoes the same work.
            dirtyFlags = 0;
        }
        UploadViewModel vm = viewModel;
        // Each lambda captures vm, a local copy, so a button keeps calling the view model it was
        // built with until the next pass replaces its listener.
        btnGallery.setOnClickListener(vm == null ? null : v -> vm.onGalleryClick());
        btnCamera.setOnClickListener(vm == null ? null : v -> vm.onCameraClick());
        btnScan.setOnClickListener(vm == null ? null : v -> vm.onScanClick());
        btnDelete.setOnClickListener(vm == null ? null : v -> vm.onDeleteClick());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no includes, only this binding's own flags count.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment. Any bit works, since executeBindings tests none.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
