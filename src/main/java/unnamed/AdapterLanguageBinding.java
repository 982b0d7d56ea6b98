/*
 * Keeps one CheckedTextView in step with a LanguageItem. setLanguageDto stores the item, marks bit
 * 1 and schedules a rebind. executeBindings then takes the flags under the lock and copies the
 * item's name into nameText. The constructor maps two tagged slots from the root and ends with
 * invalidateAll, so the first pass always runs.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of adapter_language, one row of the language screen: the language's name.
 * Dirty bits: 1 is a new languageDto, 2 a full rebind.
 */
public class AdapterLanguageBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final CheckedTextView nameText;
    public LanguageItem languageDto;
    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows it to exactly 2;
     * hasPendingBindings reports true until a pass clears it.
     */
    public long dirtyFlags = -1L;

    public AdapterLanguageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the layout's binding tags, root at 0 and the
        // name view at 1; no id lookup table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private AdapterLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (CheckedTextView) bindings[1];
        this.nameText.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    public void setLanguageDto(LanguageItem languageDto) {
        this.languageDto = languageDto;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field notification can
        // ever ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the same lock as the setter means a setLanguageDto
            // arriving after this point sets a fresh bit and schedules another pass instead of
            // being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 3 runs on a new item or a full rebind; a null languageDto clears the text rather
        // than leaving the previous language's name.
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(nameText, languageDto != null ? languageDto.name : null);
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
