/*
 * Binds a LinearLayout holding six included fragment layouts and keeps their rebinds in step.
 * mapBindings fills seven slots using INCLUDES. The constructor hands the six include bindings to
 * IncludedFragmentsBaseBinding, then calls invalidateAll, which marks this binding and every
 * include dirty. A change an include reports through onFieldChange sets that include's bit.
 * executeBindings clears all bits and runs every include, and hasPendingBindings stays true while
 * this binding or any include still has work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;

public class IncOtherAppBinding extends IncludedFragmentsBaseBinding {

    /**
     * Built in the static block below; it tells mapBindings which slots of the root layout are
     * filled by which included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    // one dirty bit per included binding; 128 requests a full rebind
    public long dirtyFlags;
    /**
     * Slot 0 of the mapped bindings, the layout that holds all six includes.
     */
    public final LinearLayout rootLayout;


    /**
     * mapBindings gets 7 slots: slot 0 for the root layout and slots 1-6 for the six includes.
     */
    public IncOtherAppBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    /**
     * The include arguments go in the superclass's parameter order (bricks, pics-to-pdf,
     * snap-markup, snag-bricks, snag-id, web-to-pics), which differs from slot order, so each cast
     * names its slot index explicitly.
     */
    private IncOtherAppBinding(DataBindingComponent dataBindingComponent, View root, Object[] object) {
        // The 6 is the number of observed local fields, and it matches cases 0-5 in onFieldChange.
        // The array indices must match the slot numbers given to setIncludes below.
        super(dataBindingComponent, root, 6, (IncFragmentBricksBinding) object[2],
                (IncFragmentPicsTwoPdfBinding) object[6], (IncFragmentSnapMarkupBinding) object[1],
                (IncFragmentSnagBricksBinding) object[3], (IncFragmentSnagIdBinding) object[4],
                (IncFragmentWebTwoPicsBinding) object[5]);
        // All bits start set. invalidateAll() at the end of the constructor then replaces this with 128.
        this.dirtyFlags = -1L;
        rootLayout = (LinearLayout) object[0];
        // Clears the layout's plain view tag now that mapBindings has found the view.
        rootLayout.setTag(null);
        // Stores this binding on the root view under a keyed tag, so the binding can be looked up
        // from the view.
        root.setTag(BindingIds.dataBinding, this);
        // Must run after super(), because it calls invalidateAll on the include fields the
        // superclass assigns.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets bit 1 << localFieldId. For example, id 3 (pics-to-pdf) sets 0x8 and id 5
        // sets 0x20. Unknown ids change nothing and return false.
        switch (localFieldId) {
            // Local field ids follow their own order, not the slot order: 0 snag-id (bit 0x1), 1
            // snap-markup (0x2), 2 snag-bricks (0x4), 4 bricks (0x10).
            case 0:
                return onChangeSnagIdInclude((IncFragmentSnagIdBinding) object, fieldId);
            case 1:
                return onChangeSnapMarkupInclude((IncFragmentSnapMarkupBinding) object, fieldId);
            case 2:
                return onChangeSnagBricksInclude((IncFragmentSnagBricksBinding) object, fieldId);
            case 3:
                return onChangePicsToPdfInclude((IncFragmentPicsTwoPdfBinding) object, fieldId);
            case 4:
                return onChangeBricksInclude((IncFragmentBricksBinding) object, fieldId);
            case 5:
                return onChangeWebToPicsInclude((IncFragmentWebTwoPicsBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are cleared under the lock before the includes are processed. A change flagged
        // after this point stays set for the next pass.
        synchronized (this) {
            // Zeroing the whole word drops every include bit at once, including the 128 left by
            // invalidateAll.
            this.dirtyFlags = 0;
        }
        // Every include runs on each pass, whichever bits were set; executeBindingsOn runs the
        // include's own pending bindings.
        executeBindingsOn(this.snapMarkupInclude);
        executeBindingsOn(this.bricksInclude);
        executeBindingsOn(this.snagBricksInclude);
        executeBindingsOn(this.snagIdInclude);
        executeBindingsOn(this.webToPicsInclude);
        executeBindingsOn(this.picsToPdfInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked first. The includes are then checked in the same order as executeBindings(),
        // and the first one reporting true ends the scan.
        synchronized (this) {
            // Bit 128 alone, as left by invalidateAll, is enough to report true before any include
            // is asked.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked outside this binding's lock, so no two binding locks are held at
        // once.
        if (this.snapMarkupInclude.hasPendingBindings()) {
            return true;
        }
        if (this.bricksInclude.hasPendingBindings()) {
            return true;
        }
        if (this.snagBricksInclude.hasPendingBindings()) {
            return true;
        }
        if (this.snagIdInclude.hasPendingBindings()) {
            return true;
        }
        if (this.webToPicsInclude.hasPendingBindings()) {
            return true;
        }
        if (this.picsToPdfInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, dropping any single-include bits. The includes are
            // then given the same call.
            this.dirtyFlags = 128;
        }
        // Each include resets itself to a full rebind as well; as contained bindings, they send
        // their rebind requests through this binding.
        this.snapMarkupInclude.invalidateAll();
        this.bricksInclude.invalidateAll();
        this.snagBricksInclude.invalidateAll();
        this.snagIdInclude.invalidateAll();
        this.webToPicsInclude.invalidateAll();
        this.picsToPdfInclude.invalidateAll();
        // One request here covers all six includes, since their bindings run from this binding's
        // executeBindings.
        requestRebind();
    }

    static {
        // Sized 7 to match the slot count the constructor gives mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 is the root layout that holds the includes. The three arrays must line up
        // element by element: name, slot in the bindings array, layout resource.
        INCLUDES.setIncludes(0, new String[]{"inc_fragment_snap_markup", "inc_fragment_bricks",
                        "inc_fragment_snag_bricks", "inc_fragment_snag_id",
                        "inc_fragment_web_two_pics", "inc_fragment_pics_two_pdf"},
                new int[]{1, 2, 3, 4, 5, 6},
                new int[]{R.layout.inc_fragment_snap_markup, R.layout.inc_fragment_bricks,
                        R.layout.inc_fragment_snag_bricks, R.layout.inc_fragment_snag_id,
                        R.layout.inc_fragment_web_two_pics, R.layout.inc_fragment_pics_two_pdf});

        // No standalone view ids are mapped, so only the root and the include slots are filled.
        VIEW_IDS = null;
    }

    // fieldId 0 means the whole included binding changed
    private boolean onChangeSnagBricksInclude(IncFragmentSnagBricksBinding binding, int fieldId) {
        // Any fieldId other than 0 is not handled here and leaves dirtyFlags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps bits already set by other includes; only executeBindings clears them.
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangePicsToPdfInclude(IncFragmentPicsTwoPdfBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeSnapMarkupInclude(IncFragmentSnapMarkupBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeSnagIdInclude(IncFragmentSnagIdBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeWebToPicsInclude(IncFragmentWebTwoPicsBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeBricksInclude(IncFragmentBricksBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }
}
