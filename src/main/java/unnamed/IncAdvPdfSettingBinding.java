/*
 * Connects the password EditText to a PdfPresenter in both directions: each edit pushes the new
 * text into passwordLiveData, and a rebind after setPresenter copies that LiveData's current value
 * back into the field. setPresenter and invalidateAll set dirty bits under the instance lock and
 * then request a rebind. executeBindings takes and clears those bits in one locked step before it
 * touches any view, so a bit set while it runs is kept for the next pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of inc_adv_pdf_setting (fragment_pdf's advSettingsLayout): the password, two-way bound to
 * the presenter's passwordLiveData.
 */
public class IncAdvPdfSettingBinding extends ViewDataBinding {
    /**
     * Maps R.id.password to slot 1 of the bindings array. Slot 0 holds the root layout, which is
     * why mapBindings is asked for two slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final EditText password;
    public PdfPresenter presenter;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.password, 1);
    }

    public IncAdvPdfSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private IncAdvPdfSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.password = (EditText) bindings[1];
        // The watcher runs on every edit. Until a presenter is set, edits are not stored anywhere.
        password.addTextChangedListener(new TextChangeWatcher((text, start, before, count) -> {
            if (presenter != null) {
                presenter.passwordLiveData.setValue(text.toString());
            }
        }));
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets bit 1, the only bit that executeBindings acts on. The presenter reference is assigned
     * outside the lock.
     */
    public void setPresenter(PdfPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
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
        // Example: after setPresenter(p), flags is 1, so the field is filled with whatever
        // p.passwordLiveData currently holds. With no presenter, nothing is written.
        if ((flags & 1L) != 0 && presenter != null) {
            TextViewBindingAdapter.setText(password, presenter.passwordLiveData.getValue());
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
