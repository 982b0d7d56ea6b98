/*
 * Binds the page-settings screen: a root layout, a settings container and seven included settings
 * panels, held by MultiPanelBinding, which all share one PageSettingsViewModel. setViewModel
 * stores the model and sets its dirty bit. executeBindings hands that model to every panel when it
 * is new or after a reset, and then runs each panel's pending bindings. onFieldChange turns a
 * change in local field 0 to 6 into one of the low dirty bits. invalidateAll resets this binding
 * and every panel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Dirty bits: 1 to 64 are the seven included panels, 128 is a new view model and 256 is a full
 * reset.
 */
public class FragmentDocumentBinding extends MultiPanelBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout settingsContainer;
    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    public FragmentDocumentBinding(DataBindingComponent component, View view) {
        // The 9 is the slot count. Slot 0 is the root, slot 1 the container, and slots 2 to 8 the
        // included layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private FragmentDocumentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The slot order follows sIncludes: cover 2, header 3, footer 4, margins 5, orientation 6,
        // image scale 7, paper size 8.
        super(component, view, 7,
                (CoverPageBinding) bindings[2],
                (ImageScaleBinding) bindings[7],
                (MarginsBinding) bindings[5],
                (OrientationBinding) bindings[6],
                (PageFooterBinding) bindings[4],
                (PageHeaderBinding) bindings[3],
                (PaperSizeBinding) bindings[8]);
        // -1 marks everything pending until the invalidateAll below sets the reset bit.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingsContainer = (LinearLayout) bindings[1];
        this.settingsContainer.setTag(null);
        // Stores this binding on the root view under BindingIds.dataBinding, so it can be found
        // from the view.
        view.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field from 0 to 6 sets bit 1 shifted left by its number, and only when
        // fieldId is 0; field 3, for example, ORs in 8. Returning true reports the change as
        // taken. Any other fieldId returns false and sets nothing.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 1L | this.mDirtyFlags;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 2L | this.mDirtyFlags;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 4L | this.mDirtyFlags;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 8L | this.mDirtyFlags;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 16L | this.mDirtyFlags;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 32L | this.mDirtyFlags;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = 64L | this.mDirtyFlags;
                    }
                    return true;
                }
                return false;
            default:
                // Unknown local field ids are ignored and leave the flags unchanged.
                return false;
        }
    }

    @Override
    public void setViewModel(PageSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 128 makes the next executeBindings pass the model to all seven panels.
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PageSettingsViewModel viewModel = this.viewModel;
        // 384 is 256+128. Every panel gets the same view model on a reset or on a new model, and
        // not otherwise.
        if ((384 & dirtyFlags) != 0) {
            this.coverPagePanel.setViewModel(viewModel);
            this.imageScalePanel.setViewModel(viewModel);
            this.marginsPanel.setViewModel(viewModel);
            this.orientationPanel.setViewModel(viewModel);
            this.pageFooterPanel.setViewModel(viewModel);
            this.pageHeaderPanel.setViewModel(viewModel);
            this.paperSizePanel.setViewModel(viewModel);
        }
        // executeBindingsOn runs on every panel on every pass, whatever bits were set.
        executeBindingsOn(this.coverPagePanel);
        executeBindingsOn(this.pageHeaderPanel);
        executeBindingsOn(this.pageFooterPanel);
        executeBindingsOn(this.marginsPanel);
        executeBindingsOn(this.orientationPanel);
        executeBindingsOn(this.imageScalePanel);
        executeBindingsOn(this.paperSizePanel);
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own bits are checked under the lock. The panels are checked outside it,
        // stopping at the first one that reports true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The || stops at the first panel that reports pending work, so later panels are not
        // asked.
        if (this.coverPagePanel.hasPendingBindings() || this.pageHeaderPanel.hasPendingBindings() || this.pageFooterPanel.hasPendingBindings() || this.marginsPanel.hasPendingBindings() || this.orientationPanel.hasPendingBindings() || this.imageScalePanel.hasPendingBindings() || this.paperSizePanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the reset bit remains. Each panel is then reset through its own invalidateAll() before requestRebind()
            // runs.
            this.mDirtyFlags = 256L;
        }
        // Panel resets run outside the lock, after the reset bit is set, and each panel requests
        // its own rebind.
        this.coverPagePanel.invalidateAll();
        this.pageHeaderPanel.invalidateAll();
        this.pageFooterPanel.invalidateAll();
        this.marginsPanel.invalidateAll();
        this.orientationPanel.invalidateAll();
        this.imageScalePanel.invalidateAll();
        this.paperSizePanel.invalidateAll();
        requestRebind();
    }

    static {
        // Nine slots: the root at 0, the settings container at 1 and the seven panels at 2 to 8.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        // The seven layouts are included under slot 1, the settings container. The names, slots
        // and layout ids must stay in the same order.
        includedLayouts.setIncludes(1, new String[]{"inc_cover_page", "inc_page_header", "inc_page_footer", "inc_margins", "inc_orientation", "inc_image_scale", "inc_paper_size"}, new int[]{2, 3, 4, 5, 6, 7, 8}, new int[]{R.layout.inc_cover_page, R.layout.inc_page_header, R.layout.inc_page_footer, R.layout.inc_margins, R.layout.inc_orientation, R.layout.inc_image_scale, R.layout.inc_paper_size});
        // No views are looked up by id beyond the tagged and included ones.
        sViewsWithIds = null;
    }
}
