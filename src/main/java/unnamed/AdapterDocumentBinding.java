/*
 * Data binding for one document item in a list. It shows the thumbnail, its content description
 * and a check icon, taken from three ObservableFields of DocumentItemViewModel, and passes
 * thumbnail clicks to viewModel.onItemClick. Each field is observed in its own slot: 0 is the
 * description, 1 the document and 2 the checked flag. A change in a slot sets that slot's bit, a
 * new view model sets 0x10 and invalidateAll sets 0x20. executeBindings re-reads and re-registers
 * only the fields whose mask matches, then applies them to the views through AppLog helpers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;

public class AdapterDocumentBinding extends DocumentItemBinding implements CallbackClickListener.Listener {
    // Fields
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    // Listeners
    public final View.OnClickListener onClickListener;

    /**
     * Slot 0 is the root layout, 1 the thumbnail and 2 the check icon. No includes or id map are
     * needed.
     */
    public AdapterDocumentBinding(DataBindingComponent componentObject, View rootView) {
        this(componentObject, rootView, ViewDataBinding.mapBindings(componentObject, rootView, 3, null, null));
    }

    private AdapterDocumentBinding(DataBindingComponent componentObject, View rootView, Object[] bindings) {
        // 3 is the number of observed slots used by onFieldChange and updateRegistration. Slots 1
        // and 2 of bindings are cast to the thumbnail and the check icon.
        super(componentObject, rootView, 3,
                (ImageView) bindings[1], (ImageView) bindings[2]);
        this.thumbImage.setTag(null);
        this.checkIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        rootView.setTag(BindingIds.dataBinding, this);
        // Clicks on the thumbnail reach onClick with source id 1.
        this.onClickListener = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int field, Object object, int fieldId) {
        // The slot number chooses which bit a change sets. An unknown slot returns false and marks
        // nothing.
        switch (field) {
            case 0: {
                return onChangeViewModelContentDescription((ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeViewModelDocument((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelChecked((ObservableField) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Bit 0x1 is in mask 0x31 only, so a new description value re-reads just the description and
     * leaves the other two fields alone.
     */
    private boolean onChangeViewModelContentDescription(ObservableField viewModelContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is in mask 0x32, so a new document value reloads only the thumbnail.
     */
    private boolean onChangeViewModelDocument(ObservableField viewModelDocument, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is in mask 0x34, so only the check icon's visibility is redone.
     */
    private boolean onChangeViewModelChecked(ObservableField viewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DocumentItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of masks 0x31, 0x32 and 0x34, so a new view model refreshes every bound
            // value.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel
        DocumentItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model is ignored.
        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so changes made during binding set bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        DocumentItemViewModel viewModel = this.viewModel;
        // viewModel.contentDescription value
        String viewModelContentDescriptionValue = null;
        // viewModel.document value
        Document viewModelDocumentValue = null;
        // viewModel.checked value
        boolean isChecked = false;

        // 0x37 covers the three values, the view model and the first bind. For example, 0x31 is
        // 0x20, 0x10 and 0x1.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField viewModelContentDescription = null;
                // A null view model leaves the field null, so the description written below
                // becomes null too.
                if (viewModel != null) {
                    viewModelContentDescription = viewModel.contentDescription;
                }
                // Registering even a null value drops the observer on the previous value in this
                // slot.
                updateRegistration(0, viewModelContentDescription);
                if (viewModelContentDescription != null) {
                    // A missing field or a null value leaves the description null;
                    // setContentDescription with null clears it on the view.
                    viewModelContentDescriptionValue = (String) viewModelContentDescription.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField viewModelDocument = null;
                if (viewModel != null) {
                    viewModelDocument = viewModel.document;
                }
                updateRegistration(1, viewModelDocument);
                if (viewModelDocument != null) {
                    // When the view model, the field or its value is missing, loadThumbnail
                    // receives null.
                    viewModelDocumentValue = (Document) viewModelDocument.get();
                }
            }
            // For example, if only checked changed, the flags are 0x4. 0x31 and 0x32 give zero and
            // 0x34 does not, so only checked is re-read, and the other two registrations stay as
            // they were.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField viewModelChecked = null;
                if (viewModel != null) {
                    viewModelChecked = viewModel.checked;
                }
                updateRegistration(2, viewModelChecked);
                // safeUnbox turns a null Boolean into false, so a missing field or value makes
                // isChecked false.
                isChecked = safeUnbox(viewModelChecked != null ? (Boolean) viewModelChecked.get() : null);
            }
        }
        // This uses the same mask as the read above, so the value written is the one just
        // computed, never the default null from a skipped read.
        if ((dirtyFlags & 0x31L) != 0 && getBuildSdkInt() >= 4) {
            this.thumbImage.setContentDescription(viewModelContentDescriptionValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener is attached only on the first bind.
            this.thumbImage.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            AppLog.loadThumbnail(this.thumbImage, viewModelDocumentValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // This has the same mask as the read of checked, so isChecked here is the value just
            // read.
            AppLog.setVisible(this.checkIcon, isChecked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Unlike the screen bindings, there is no contained binding to ask.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only the first-bind bit, then requests a rebind.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
