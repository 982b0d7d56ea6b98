/*
 * Binds the PDF settings block. mapBindings finds the file name field and the two spinners by id,
 * and the constructor watches the field so every edit is written into the presenter's
 * fileNameLiveData. setPresenter sets bit 1 and requests a rebind, and executeBindings then copies
 * the live data's current value into the field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of inc_pdf_settings (fragment_pdf's settingsLayout): the file name, two-way bound to
 * the presenter's fileNameLiveData, and the quality and size spinners PdfFragment fills.
 */
public class IncPdfSettingsBinding extends ViewDataBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final EditText fileName;
    public final Spinner qualitySpinner;
    public final Spinner sizeSpinner;
    public PdfPresenter presenter;
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root, so the three ids take slots 1 to 3 and mapBindings needs 4.
        VIEW_IDS.put(R.id.file_name, 1);
        VIEW_IDS.put(R.id.quality_spinner, 2);
        VIEW_IDS.put(R.id.size_spinner, 3);
    }

    public IncPdfSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private IncPdfSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.fileName = (EditText) bindings[1];
        this.qualitySpinner = (Spinner) bindings[2];
        this.sizeSpinner = (Spinner) bindings[3];
        // Runs on every text change; while presenter is null, the edit is dropped, not stored.
        fileName.addTextChangedListener(new TextChangeWatcher((text, start, before, count) -> {
            if (presenter != null) {
                presenter.fileNameLiveData.setValue(text.toString());
            }
        }));
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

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
        if ((flags & 1L) != 0 && presenter != null) {
            // The value is read once here, and onFieldChange ignores every change, so later live
            // data updates reach the field only through another setPresenter.
            // TextViewBindingAdapter.setText skips the write when the text already matches, which
            // leaves the cursor and the watcher alone.
            TextViewBindingAdapter.setText(fileName, presenter.fileNameLiveData.getValue());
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
