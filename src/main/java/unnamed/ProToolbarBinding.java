/*
 * Binds a TextViewModel's three observable strings to a toolbar button, a title and a subtitle,
 * and sends button clicks to the view model's navigator. Field changes, setViewModel and
 * invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits, re-registers listeners on the fields it reads and updates only the views whose
 * bits are set. All flag access is synchronized on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midelia.photo.pdf.pics2pdf.R;

public class ProToolbarBinding extends ToolbarButtonBinding implements ClickHandler.Listener {
    /**
     * Views located by resource id rather than by tag, mapped to binding slots 4 and 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View.OnClickListener mCallback1;
    /**
     * Bit 1 means tertiaryText changed, 2 primaryText, 4 secondaryText, 8 a new view model and 16
     * a full refresh.
     */
    public long mDirtyFlags;

    public ProToolbarBinding(DataBindingComponent comp, View root) {
        // Six slots: 0 root layout, 1 title, 2 subtitle, 3 button, 4 toolbar, 5 image.
        this(comp, root, ViewDataBinding.mapBindings(comp, root, 6, null, sViewsWithIds));
    }

    private ProToolbarBinding(DataBindingComponent comp, View root, Object[] bindings) {
        // The 3 is how many observable fields this binding watches, matching local ids 0 to 2 in
        // onFieldChange.
        super(comp, root, 3,
                (Button) bindings[3],
                (ImageView) bindings[5],
                (Toolbar) bindings[4]);
        // Every bit is set here, but invalidateAll() below overwrites this with 16.
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        // Source id 1 is passed back to onClick, which ignores it because the button is the only
        // clickable view.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks a field dirty. Returning true tells the base class a rebind is
        // needed; false means the change is ignored.
        if (localFieldId == 0) {
            ObservableField data = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags = 1L | this.mDirtyFlags;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 1) {
            ObservableField data2 = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags = 2L | this.mDirtyFlags;
                }
                return true;
            }
            return false;
        } else if (localFieldId != 2) {
            return false;
        } else {
            ObservableField data3 = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags = 4L | this.mDirtyFlags;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(TextViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        // Notifies property id 8, then schedules executeBindings to pick up bit 8.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View v) {
        TextViewModel viewModel = this.viewModel;
        // A non-null navigator must be a ProView, or the cast throws.
        if ((viewModel != null ? 1 : 0) != 0 && viewModel.getNavigator() != null) {
            ((ProView) viewModel.getNavigator()).launchPurchaseFlow();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        ObservableField appInfo;
        ObservableField appInfo2;
        ObservableField appInfo3;
        String str;
        String str2;
        String str3;
        synchronized (this) {
            j = this.mDirtyFlags;
            // The flags are cleared while holding the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        TextViewModel viewModel = this.viewModel;
        String str4 = null;
        // Mask 31 matches any bit. Each view's mask is 16|8 plus its own field bit: 25 for the
        // button, 26 for the title, 28 for the subtitle. For example, a tertiaryText change gives
        // j = 1, so only the button text is reread and set.
        if ((31 & j) != 0) {
            if ((j & 25) != 0) {
                // A null view model unregisters the field and leaves the text null, which blanks
                // the view.
                if (viewModel != null) {
                    appInfo3 = viewModel.tertiaryText;
                } else {
                    appInfo3 = null;
                }
                // The index given matches the localFieldId that onFieldChange maps to bit 1. Indices 1 and 2
                // below pair with bits 2 and 4 in the same way.
                updateRegistration(0, appInfo3);
                if (appInfo3 != null) {
                    Object obj = appInfo3.get();
                    str3 = (String) obj;
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            if ((j & 26) != 0) {
                if (viewModel != null) {
                    appInfo2 = viewModel.primaryText;
                } else {
                    appInfo2 = null;
                }
                updateRegistration(1, appInfo2);
                if (appInfo2 != null) {
                    Object obj2 = appInfo2.get();
                    str2 = (String) obj2;
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((j & 28) != 0) {
                if (viewModel != null) {
                    appInfo = viewModel.secondaryText;
                } else {
                    appInfo = null;
                }
                updateRegistration(2, appInfo);
                if (appInfo != null) {
                    Object obj3 = appInfo.get();
                    str4 = (String) obj3;
                }
            }
            str = str4;
        } else {
            str3 = null;
            str = null;
            str2 = null;
        }
        if ((25 & j) != 0) {
            TextViewBindingAdapter.setText(this.button, str3);
        }
        // The listener is set only on a full refresh, first through the constructor's
        // invalidateAll.
        if ((16 & j) != 0) {
            this.button.setOnClickListener(this.mCallback1);
        }
        if ((26 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str2);
        }
        if ((j & 28) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them, since bit 16 already falls within every
            // view's mask.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.proGif, 5);
    }
}
