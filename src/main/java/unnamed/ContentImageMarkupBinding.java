/*
 * Binds the image mark-up screen. mapBindings fills 18 slots, and the constructor hands most views
 * to MarkUpBinding and keeps the tool rows it needs. executeBindings wires each tool row's click
 * to a MarkupViewModel call. Setting a view model marks bit 1 and requests a rebind, while
 * invalidateAll marks bit 2. executeBindings doesn't check which bit is set and rebinds every
 * listener each time, and a null view model clears them all.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.custom.ImageMarkUpView;

/**
 * Binding of content_image_markup: the mark-up view, the tool rows and the tool spinner. Each
 * control's click goes to the view model. Dirty bits: 1 a new view model, 2 a full invalidation.
 */
public class ContentImageMarkupBinding extends MarkUpBinding {
    /**
     * The slot numbers index the array passed to the private constructor, so changing one means
     * changing the casts below.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final LinearLayout lnrColor;
    public final LinearLayout lnrSize;
    public final LinearLayout lnrUndo;
    public final LinearLayout lnrRedo;
    public final LinearLayout lnrRotate;
    /**
     * Stays -1 until the constructor's invalidateAll sets it.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root; the others are found by id.
        VIEW_IDS.put(R.id.image_mark_up_view, 1);
        VIEW_IDS.put(R.id.img_color, 2);
        VIEW_IDS.put(R.id.btn_select_line_stroke, 3);
        VIEW_IDS.put(R.id.layout_text_options, 4);
        VIEW_IDS.put(R.id.lnr_arrow, 5);
        VIEW_IDS.put(R.id.lnr_crop, 6);
        VIEW_IDS.put(R.id.lnr_highlight, 7);
        VIEW_IDS.put(R.id.lnr_pen, 8);
        VIEW_IDS.put(R.id.lnr_rectangle, 9);
        VIEW_IDS.put(R.id.lnr_text, 10);
        VIEW_IDS.put(R.id.lnr_size, 11);
        VIEW_IDS.put(R.id.relative_layout, 12);
        VIEW_IDS.put(R.id.lnr_undo, 13);
        VIEW_IDS.put(R.id.lnr_redo, 14);
        VIEW_IDS.put(R.id.spinner_tools, 15);
        VIEW_IDS.put(R.id.lnr_color, 16);
        VIEW_IDS.put(R.id.lnr_rotate, 17);
    }

    public ContentImageMarkupBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: slot 0 for the root plus the 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, VIEW_IDS));
    }

    /**
     * The layout has no separate icon views, so the base's icon arguments are null.
     */
    private ContentImageMarkupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match MarkUpBinding's constructor. Slots 2 and 3 become the image
        // views, and slots 1 and 4 to 16 become the mark-up view, the rows and the spinner. Slot
        // 17 is not passed to the base.
        super(bindingComponent, root, 0,
                null, null, (AppCompatImageView) bindings[2], null, null, (AppCompatImageView) bindings[3],
                null, null, null, null, null, null,
                (ImageMarkUpView) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[16],
                (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7],
                (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10],
                (LinearLayout) bindings[11], (RelativeLayout) bindings[12], (LinearLayout) bindings[13],
                (LinearLayout) bindings[14], (AppCompatSpinner) bindings[15]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lnrColor = (LinearLayout) bindings[16];
        this.lnrSize = (LinearLayout) bindings[11];
        this.lnrUndo = (LinearLayout) bindings[13];
        this.lnrRedo = (LinearLayout) bindings[14];
        // The rotate row in slot 17 is held only here, since the base receives no rotate row.
        this.lnrRotate = (LinearLayout) bindings[17];
        // Stores this binding on the root under BindingIds.dataBinding, so code holding only the
        // view can get the binding back.
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(MarkupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies observers with the same property id that ContentLayoutBinding uses for its view
        // model.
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
            dirtyFlags = 0;
        }
        // Read once into a local, so each lambda captures the view model current at bind time; a
        // later setViewModel rebinds with the new one.
        MarkupViewModel vm = viewModel;
        lnrRectangle.setOnClickListener(vm == null ? null : v -> vm.selectRectangleTool());
        lnrPen.setOnClickListener(vm == null ? null : v -> vm.selectPenTool());
        lnrArrow.setOnClickListener(vm == null ? null : v -> vm.selectArrowTool());
        lnrHighlight.setOnClickListener(vm == null ? null : v -> vm.selectHighlightTool());
        lnrText.setOnClickListener(vm == null ? null : v -> vm.showTextDialog());
        lnrCrop.setOnClickListener(vm == null ? null : v -> vm.selectCropTool());
        lnrColor.setOnClickListener(vm == null ? null : v -> vm.showColorPicker());
        // Unlike the other handlers, which drop the clicked view, this method reference passes it
        // on.
        lnrSize.setOnClickListener(vm == null ? null : vm::onSizeClick);
        lnrUndo.setOnClickListener(vm == null ? null : v -> vm.undo());
        lnrRedo.setOnClickListener(vm == null ? null : v -> vm.redo());
        lnrRotate.setOnClickListener(vm == null ? null : v -> vm.rotateImage());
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
