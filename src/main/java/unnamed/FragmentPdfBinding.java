/*
 * Holds the PDF options tab's views and passes its single variable, the presenter, to the two
 * included bindings. setPresenter sets dirty bit 1 and requests a rebind. executeBindings then
 * gives the presenter to both includes before running their bindings, so they use it in the same
 * pass. The two ad views are only found by id and get no bindings. dirtyFlags is guarded by
 * synchronizing on the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of fragment_pdf, tab 4: the settings include (file name, quality, size), the password
 * include and the native ad area. Its one variable, the presenter, goes to both includes.
 */
public class FragmentPdfBinding extends ViewDataBinding {
    /**
     * Five slots: the root at 0, the two includes at 1 and 2, and the two ad views at 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final IncPdfSettingsBinding settingsLayout;
    public final IncAdvPdfSettingBinding advSettingsLayout;
    public final LinearLayout nativeAdLayout;
    public final FrameLayout adContainer;
    public PdfPresenter presenter;
    public long dirtyFlags = -1L;

    static {
        // Both includes sit directly in the root (slot 0) and land in slots 1 and 2, matching the
        // constructor's casts.
        INCLUDES.setIncludes(0, new String[]{"inc_pdf_settings", "inc_adv_pdf_setting"},
                new int[]{1, 2},
                new int[]{R.layout.inc_pdf_settings, R.layout.inc_adv_pdf_setting});
        // Views with no binding expression are found by their id, and the number is their slot.
        VIEW_IDS.put(R.id.native_ad_layout, 3);
        VIEW_IDS.put(R.id.ad_container, 4);
    }

    public FragmentPdfBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private FragmentPdfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.settingsLayout = (IncPdfSettingsBinding) bindings[1];
        // Marks the include as held by this binding, whose executeBindings and invalidateAll then
        // drive it.
        setContainedBinding(settingsLayout);
        this.advSettingsLayout = (IncAdvPdfSettingBinding) bindings[2];
        setContainedBinding(advSettingsLayout);
        this.nativeAdLayout = (LinearLayout) bindings[3];
        this.adContainer = (FrameLayout) bindings[4];
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    public void setPresenter(PdfPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Only bit 1 is tested in executeBindings. invalidateAll's bit 2 just makes a pass run
            // the includes' own bindings without handing over the presenter.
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
        if ((flags & 1L) != 0) {
            // The presenter is passed as it is, null included. Both includes always get the same
            // instance.
            settingsLayout.setPresenter(presenter);
            advSettingsLayout.setPresenter(presenter);
        }
        executeBindingsOn(settingsLayout);
        executeBindingsOn(advSettingsLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending while this binding or either include still has dirty bits.
        return settingsLayout.hasPendingBindings() || advSettingsLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits, including a pending presenter bit, with 2.
            dirtyFlags = 2L;
        }
        settingsLayout.invalidateAll();
        advSettingsLayout.invalidateAll();
        requestRebind();
    }
}
