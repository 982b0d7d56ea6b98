package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;

public class AdapterDocumentBinding extends ItemDocumentBindingBase implements CallbackClickListener.Listener {
    // Fields
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    // Listeners
    public final View.OnClickListener onClickListener;

    public AdapterDocumentBinding(DataBindingComponent componentObject, View rootView) {
        this(componentObject, rootView, ViewDataBinding.mapBindings(componentObject, rootView, 3, null, null));
    }

    private AdapterDocumentBinding(DataBindingComponent componentObject, View rootView, Object[] bindings) {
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
        switch (field) {
            case 0: {
                return onChangeViewModelD((ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeViewModelA((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelB((ObservableField) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelD(ObservableField ViewModelD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelA(ObservableField ViewModelA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelB(ObservableField ViewModelB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DocumentItemViewModel ViewModel) {
        this.viewModel = ViewModel;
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
        DocumentItemViewModel ViewModel = this.viewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;

        // A click with no view model is ignored.
        ViewModelJavaLangObjectNull = (ViewModel != null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.onItemClick();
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
        DocumentItemViewModel ViewModel = this.viewModel;
        // viewModel.contentDescription value
        String ViewModelDMValue = null;
        // viewModel.document value
        Document ViewModelThumb = null;
        // viewModel.checked value
        boolean isChecked = false;

        // 0x37 covers the three values, the view model and the first bind. For example, 0x31 is
        // 0x20, 0x10 and 0x1.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField ViewModelD = null;
                if (ViewModel != null) {
                    ViewModelD = ViewModel.contentDescription;
                }
                // Registering even a null value drops the observer on the previous value in this
                // slot.
                updateRegistration(0, ViewModelD);
                if (ViewModelD != null) {
                    ViewModelDMValue = (String) ViewModelD.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField ViewModelA = null;
                if (ViewModel != null) {
                    ViewModelA = ViewModel.document;
                }
                updateRegistration(1, ViewModelA);
                if (ViewModelA != null) {
                    ViewModelThumb = (Document) ViewModelA.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField ViewModelB = null;
                if (ViewModel != null) {
                    ViewModelB = ViewModel.checked;
                }
                updateRegistration(2, ViewModelB);
                isChecked = safeUnbox(ViewModelB != null ? (Boolean) ViewModelB.get() : null);
            }
        }
        if ((dirtyFlags & 0x31L) != 0 && getBuildSdkInt() >= 4) {
            this.thumbImage.setContentDescription(ViewModelDMValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener is attached only on the first bind.
            this.thumbImage.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            AppLog.loadThumbnail(this.thumbImage, ViewModelThumb);
        }
        if ((dirtyFlags & 0x34L) != 0) {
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only the first-bind bit, then calls D.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
