/*
 * Binds the app settings rows to a PreferenceViewModel: the version text follows the view model's
 * observable versionName, and a tap on the language row asks the view model's navigator to show
 * the language dialog. The dirty bits are set by setViewModel, by a change in versionName and by
 * invalidateAll. executeBindings clears them under the lock and rebinds only what they cover.
 * Before each text update, versionName is registered as observed field 0.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of inc_app, a group of settings rows: the language row and the version text.
 * Dirty bits: 1 is viewModel.versionName, 2 a new view model and 4 a full rebind.
 */
public class IncAppBinding extends ViewDataBinding implements ClickHandler.Listener {
    public final LinearLayout rootLayout;
    public final TextView languageRow;
    public final TextView versionText;
    /**
     * Single click listener for the language row. It routes back into onClick with source id 1,
     * and is attached only on a full rebind.
     */
    public final View.OnClickListener mCallback1;
    public PreferenceViewModel viewModel;
    public long dirtyFlags = -1L;

    public IncAppBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private IncAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.languageRow = (TextView) bindings[1];
        this.languageRow.setTag(null);
        this.versionText = (TextView) bindings[2];
        this.versionText.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        // Created after the views are tagged but before invalidateAll, so the first bind has a
        // listener to attach.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Assigning a view model sets bit 2, which makes the next pass rebind the version text.
     */
    public void setViewModel(PreferenceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void onClick(int sourceId, View v) {
        // Copied to a local so that the null check and the call use the same view model even if
        // setViewModel runs meanwhile.
        PreferenceViewModel viewModel = this.viewModel;
        if (viewModel != null && viewModel.getNavigator() != null) {
            viewModel.getNavigator().showLanguageDialog();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of the registered versionName (field 0, id 0) marks the text
        // dirty. Any other change returns false and triggers no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        PreferenceViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits. Example: setViewModel gives flags 2, and 2 & 7 is nonzero,
        // so versionName is re-registered and its value shown.
        if ((flags & 7L) != 0) {
            ObservableField<String> versionName = viewModel != null ? viewModel.versionName : null;
            // Passing null, when there is no view model, drops the observer on any earlier
            // versionName.
            updateRegistration(0, versionName);
            TextViewBindingAdapter.setText(versionText, versionName != null ? versionName.get() : null);
        }
        // Only invalidateAll sets bit 4, so the listener is attached on the first bind and is not
        // reattached on later text updates.
        if ((flags & 4L) != 0) {
            languageRow.setOnClickListener(mCallback1);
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }
}
