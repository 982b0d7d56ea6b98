/*
 * Wires three settings rows to click callbacks that forward to the view model's navigator. The
 * constructor maps four slots (the root and three rows), creates one ClickHandler per row with ids
 * 1 to 3, and calls invalidateAll. The next executeBindings sees bit 2 and attaches the handlers.
 * A click then reaches onClick with the handler's id, which picks the navigator method on the
 * current view model.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of inc_other, a group of settings rows: the website, what's new and the other apps.
 * Each row's click goes to the settings screen, the view model's navigator. Dirty bits: 1 is a
 * new view model, 2 a full rebind.
 */
public class IncOtherBinding extends ViewDataBinding implements ClickHandler.Listener {
    public final LinearLayout rootLayout;
    public final TextView websiteRow;
    public final TextView whatsNewRow;
    public final TextView otherAppsRow;
    /**
     * One handler per row, created once and reattached on every full rebind; the number each is
     * built with is the sourceId onClick receives.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public PreferenceViewModel viewModel;
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 2 before any bind.
     */
    public long dirtyFlags = -1L;

    public IncOtherBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private IncOtherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.websiteRow = (TextView) bindings[1];
        this.websiteRow.setTag(null);
        this.whatsNewRow = (TextView) bindings[2];
        this.whatsNewRow.setTag(null);
        this.otherAppsRow = (TextView) bindings[3];
        this.otherAppsRow.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        // Created in the constructor, so the handlers exist before the bind requested by
        // invalidateAll can attach them.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    public void setViewModel(PreferenceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * The source id is the row's: 1 websiteRow, 2 whatsNewRow, 3 otherAppsRow.
     */
    @Override
    public void onClick(int sourceId, View v) {
        // Read once, so a setViewModel during the click can't swap the view model between the null
        // check and the call.
        PreferenceViewModel viewModel = this.viewModel;
        if (viewModel == null || viewModel.getNavigator() == null) {
            return;
        }
        // Ids other than 1 to 3 match no case and do nothing.
        switch (sourceId) {
            case 1:
                viewModel.getNavigator().showWebsite();
                break;
            case 2:
                viewModel.getNavigator().showWhatsNew();
                break;
            case 3:
                viewModel.getNavigator().showOtherApps();
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Copy and clear under the lock, then act on the copy, so flags set while views update
            // wait for the next pass.
            dirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so listeners are attached on a full rebind, the
        // first pass included.
        if ((flags & 2L) != 0) {
            websiteRow.setOnClickListener(mCallback1);
            whatsNewRow.setOnClickListener(mCallback2);
            otherAppsRow.setOnClickListener(mCallback3);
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
