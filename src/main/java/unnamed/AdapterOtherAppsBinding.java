/*
 * Fills one row from a ShareInfo. setData stores it, sets bit 1 and schedules a rebind.
 * executeBindings drains the flags under the lock and, on either bit, copies title, subTitle and
 * description into the three text views together. The constructor maps four tagged slots, root
 * first, and ends with invalidateAll, so a row shown before setData has empty texts.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of adapter_other_apps, one row of the other apps: the app's title, subtitle and
 * description. Dirty bits: 1 is new data, 2 a full rebind.
 */
public class AdapterOtherAppsBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public ShareInfo data;
    /**
     * Begins at -1 so every bit is set until invalidateAll in the constructor replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public AdapterOtherAppsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, then title, subtitle and description at 1 to 3, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AdapterOtherAppsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    public void setData(ShareInfo data) {
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field notifications never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Clearing under the lock lets a setData that lands after this point schedule a fresh
            // pass rather than being dropped.
            dirtyFlags = 0;
        }
        if ((flags & 3L) != 0) {
            // One local reference for all three texts; a null data clears every text, so a reused
            // row never keeps the previous app's strings.
            ShareInfo data = this.data;
            TextViewBindingAdapter.setText(titleText, data != null ? data.title : null);
            TextViewBindingAdapter.setText(subtitleText, data != null ? data.subTitle : null);
            TextViewBindingAdapter.setText(descriptionText, data != null ? data.description : null);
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
