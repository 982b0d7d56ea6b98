/*
 * Binds the preview tab: a page pager, a page indicator and four header and footer includes, with
 * the view model's alignment values picking which header and which footer are shown. The view
 * model's headerAlignment, footerAlignment and startPage are registered as local fields 0 to 2. A
 * change to one arrives in onFieldChange and sets bit 2 << id, so executeBindings refreshes just
 * that part. A new view model, or invalidation, re-registers the fields, passes the view model to
 * all four includes and forces all three view updates. The includes then run their own bindings,
 * after visibility has been set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * Binding of fragment_preview, tab 3: the page pager, the page indicator, and the header and
 * footer previews. headerAlignment picks the header include (1 logo, 2 logo and text, 0 none) and
 * footerAlignment the footer include (1 page number, 2 text and page number, 0 none).
 * Dirty bits: 1 the view model, 2 headerAlignment, 4 footerAlignment, 8 startPage, 16 a full
 * rebind.
 */
public class FragmentPreviewBinding extends ViewDataBinding {
    /**
     * Seven slots: the root at 0, the includes at 1, 2, 4 and 5, the pager at 3 and the indicator
     * at 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final IncHeaderLogo1Binding headerLogo;
    public final IncHeaderLogoTextBinding headerLogoText;
    public final ViewPager viewPager;
    public final IncFooterPageNoBinding footerPageNo;
    public final IncFooterTextPageNoBinding footerTextPageNo;
    public final TextView pageIndicator;
    public HeaderFooterViewModel viewModel;
    public long dirtyFlags = -1L;

    static {
        // All four includes sit directly in the root, and their slot numbers match the
        // constructor's casts.
        INCLUDES.setIncludes(0, new String[]{"inc_header_logo_1", "inc_header_logo_text",
                        "inc_footer_page_no", "inc_footer_text_page_no"},
                new int[]{1, 2, 4, 5},
                new int[]{R.layout.inc_header_logo_1, R.layout.inc_header_logo_text,
                        R.layout.inc_footer_page_no, R.layout.inc_footer_text_page_no});
        VIEW_IDS.put(R.id.view_pager, 3);
        VIEW_IDS.put(R.id.page_indicator, 6);
    }

    public FragmentPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private FragmentPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, registered in executeBindings as headerAlignment (0),
        // footerAlignment (1) and startPage (2).
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.headerLogo = (IncHeaderLogo1Binding) bindings[1];
        setContainedBinding(headerLogo);
        this.headerLogoText = (IncHeaderLogoTextBinding) bindings[2];
        setContainedBinding(headerLogoText);
        this.viewPager = (ViewPager) bindings[3];
        this.footerPageNo = (IncFooterPageNoBinding) bindings[4];
        setContainedBinding(footerPageNo);
        this.footerTextPageNo = (IncFooterTextPageNoBinding) bindings[5];
        setContainedBinding(footerTextPageNo);
        this.pageIndicator = (TextView) bindings[6];
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(HeaderFooterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Field 0 maps to bit 2, field 1 to bit 4 and field 2 to bit 8. For example, a
            // footerAlignment change gives 2L << 1 = 4, so only the footer visibilities are
            // recomputed. Returning true asks for a rebind.
            dirtyFlags |= 2L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        HeaderFooterViewModel vm = viewModel;
        // 17 is 1 or 16: a new view model or a full rebind.
        if ((flags & 17L) != 0) {
            // Moves each field listener to the new view model's field, or drops it when the view
            // model is null.
            updateRegistration(0, vm == null ? null : vm.headerAlignment);
            updateRegistration(1, vm == null ? null : vm.footerAlignment);
            updateRegistration(2, vm == null ? null : vm.startPage);
            headerLogo.setViewModel(vm);
            headerLogoText.setViewModel(vm);
            footerPageNo.setViewModel(vm);
            footerTextPageNo.setViewModel(vm);
            // 14 is 2, 4 and 8. All three view updates are forced, since the newly registered
            // fields may hold different values.
            flags |= 14L;
        }
        // Read on every pass. With no view model both values are 0, which hides all four includes.
        int header = vm == null ? 0 : vm.headerAlignment.get();
        int footer = vm == null ? 0 : vm.footerAlignment.get();
        if ((flags & 2L) != 0) {
            // At most one header include is visible: 1 shows the logo only, 2 shows logo and text,
            // and any other value hides both. The footer below follows the same rule.
            headerLogo.getRoot().setVisibility(header == 1 ? View.VISIBLE : View.GONE);
            headerLogoText.getRoot().setVisibility(header == 2 ? View.VISIBLE : View.GONE);
        }
        if ((flags & 4L) != 0) {
            footerPageNo.getRoot().setVisibility(footer == 1 ? View.VISIBLE : View.GONE);
            footerTextPageNo.getRoot().setVisibility(footer == 2 ? View.VISIBLE : View.GONE);
        }
        if ((flags & 8L) != 0) {
            // Without a view model the text is set to null, which leaves the indicator empty.
            pageIndicator.setText(vm == null ? null : vm.startPage.get());
        }
        executeBindingsOn(headerLogo);
        executeBindingsOn(headerLogoText);
        executeBindingsOn(footerPageNo);
        executeBindingsOn(footerTextPageNo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return headerLogo.hasPendingBindings() || headerLogoText.hasPendingBindings()
                || footerPageNo.hasPendingBindings() || footerTextPageNo.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 16, which the 17 mask above turns into a full refresh.
            dirtyFlags = 16L;
        }
        headerLogo.invalidateAll();
        headerLogoText.invalidateAll();
        footerPageNo.invalidateAll();
        footerTextPageNo.invalidateAll();
        requestRebind();
    }
}
