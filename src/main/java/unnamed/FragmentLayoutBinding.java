/*
 * Binds the layout-list screen: three section includes, each with a recycler view fed from one of
 * the view model's three lists, plus four buttons whose clicks call the view model. Each list has
 * its own ListRebindCallback. A change to a list sets that list's dirty bit and requests a rebind,
 * so executeBindings passes only the changed lists to LayoutAdapter.setItems. All dirty state
 * lives in dirtyFlags, guarded by synchronizing on the binding. Setters and callbacks only set
 * bits, and executeBindings takes and clears them in one step. A new view model, or the first
 * bind, hands the new lists to the callbacks and replaces the click listeners before any list is
 * pushed.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of fragment_layout. Slots: root [0], sections container [1] holding the three section
 * includes [2]-[4], create [5], share [6], rate [7], settings [8], extra view [9], extra container
 * [10]. Dirty bits: 1, 2 and 4 are the view model's first, second and third layout lists, 8 a new
 * view model, 16 the first bind. A changed list is handed to its section's LayoutAdapter.
 */
public class FragmentLayoutBinding extends LayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final NestedScrollView rootLayout;
    public final LinearLayout sectionsContainer;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16 before
     * any bind runs.
     */
    public long dirtyFlags = -1L;
    /**
     * Each callback ORs in its own bit (1, 2 or 4), matching the masks 25, 26 and 28 that
     * executeBindings tests.
     */
    private final ListRebindCallback firstListener = new ListRebindCallback(() -> listChanged(1L));
    private final ListRebindCallback secondListener = new ListRebindCallback(() -> listChanged(2L));
    private final ListRebindCallback thirdListener = new ListRebindCallback(() -> listChanged(4L));

    public FragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 slots match the constructor's casts, and sIncludes tells mapBindings that slots 2
        // to 4 are include bindings inside slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, null));
    }

    private FragmentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (IncBaseLayoutBinding) bindings[2],
                (IncBaseLayoutFixBinding) bindings[3],
                (IncCustomLayoutBinding) bindings[4],
                (Button) bindings[5], (Button) bindings[6], (Button) bindings[7], (Button) bindings[8],
                (View) bindings[9], (FrameLayout) bindings[10]);
        this.rootLayout = (NestedScrollView) bindings[0];
        // These tags were only there for mapBindings to find the views. Clearing them leaves each
        // view's tag free.
        this.rootLayout.setTag(null);
        this.sectionsContainer = (LinearLayout) bindings[1];
        this.sectionsContainer.setTag(null);
        this.createLayoutButton.setTag(null);
        this.shareButton.setTag(null);
        this.rateButton.setTag(null);
        this.settingsButton.setTag(null);
        this.extraView.setTag(null);
        this.extraContainer.setTag(null);
        // Tagging the root with this binding lets it be looked up again from its root view.
        root.setTag(BindingIds.dataBinding, this);
        // Sets the first-bind bit and requests a rebind, so the first pass wires listeners even
        // when the view model is still null.
        invalidateAll();
    }

    @Override
    public void setViewModel(LayoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is tested inside mask 24 and also in masks 25, 26 and 28, so a new view model
            // re-pushes all three lists.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(8);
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
        LayoutViewModel viewModel = this.viewModel;
        // Mask 24 is 8 or 16: a new view model or the first bind. When the view model is null, the
        // callbacks get null lists and the buttons lose their click listeners.
        if ((flags & 24L) != 0) {
            firstListener.watch(viewModel == null ? null : viewModel.firstLayouts);
            secondListener.watch(viewModel == null ? null : viewModel.secondLayouts);
            thirdListener.watch(viewModel == null ? null : viewModel.thirdLayouts);
            // Each lambda captures the local viewModel, so a button keeps calling the view model
            // it was built with until the next pass under mask 24 replaces the listener.
            createLayoutButton.setOnClickListener(viewModel == null ? null : v -> viewModel.openCreateLayout());
            shareButton.setOnClickListener(viewModel == null ? null : v -> viewModel.shareApp());
            rateButton.setOnClickListener(viewModel == null ? null : v -> viewModel.rateApp());
            settingsButton.setOnClickListener(viewModel == null ? null : v -> viewModel.openSettings());
        }
        // Without a view model no list is pushed, and the adapters keep whatever items they last
        // had.
        if (viewModel != null) {
            // 25 is 1, 8 or 16. For example, if only the second list changes, flags is 2: it
            // matches 26 but neither 25 nor 28, so only the second section is refreshed.
            if ((flags & 25L) != 0) {
                LayoutAdapter.setItems(firstSection.recyclerView, viewModel.firstLayouts);
            }
            if ((flags & 26L) != 0) {
                LayoutAdapter.setItems(secondSection.recyclerView, viewModel.secondLayouts);
            }
            if ((flags & 28L) != 0) {
                LayoutAdapter.setItems(thirdSection.recyclerView, viewModel.thirdLayouts);
            }
        }
        // The includes run their own pending bindings after this binding has finished, so they see
        // any state set above.
        executeBindingsOn(firstSection);
        executeBindingsOn(secondSection);
        executeBindingsOn(thirdSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding or any of the three section includes still has work to do.
        return firstSection.hasPendingBindings() || secondSection.hasPendingBindings()
                || thirdSection.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Any list bits are dropped, because 16 alone
            // already matches every mask below.
            dirtyFlags = 16L;
        }
        // The includes are invalidated too, so they redraw in the same pass.
        firstSection.invalidateAll();
        secondSection.invalidateAll();
        thirdSection.invalidateAll();
        requestRebind();
    }

    /**
     * Marks one layout list dirty, so the next bind hands it to its adapter.
     */
    private void listChanged(long flag) {
        synchronized (this) {
            // Only ORs in the bit. Several list changes before the next frame fold into a single
            // rebind.
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    static {
        // Eleven slots in all. The three section layouts sit inside slot 1, the sections
        // container, and land in slots 2, 3 and 4 in that order, matching the constructor's casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"inc_base_layout", "inc_base_layout_fix", "inc_custom_layout"},
                new int[]{2, 3, 4},
                new int[]{R.layout.inc_base_layout, R.layout.inc_base_layout_fix, R.layout.inc_custom_layout});
    }
}
