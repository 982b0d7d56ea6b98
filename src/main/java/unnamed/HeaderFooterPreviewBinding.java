/*
 * Shared base for header and footer preview includes. Each layout passes in whichever of logo,
 * text and page number it has, and null for the rest. The constructor wires user input straight to
 * the view model: a logo tap asks the navigator to capture, and text edits go to the header or
 * footer handler chosen by the header flag. The view model's image, text and page fields are
 * registered as local fields 0 to 2. Their changes set bits 2, 4 and 8, and executeBindings
 * updates only the matching views.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The base of the preview's header and footer includes: a logo (tap to pick it), a header or
 * footer text, two-way bound, and the page number, each present or null as the layout has it.
 * Dirty bits: 1 the view model, 2 the logo, 4 the text, 8 the page number, 16 a full rebind.
 */
public abstract class HeaderFooterPreviewBinding extends ViewDataBinding {
    public final ImageView logo;
    public final EditText text;
    public final TextView pageNumber;
    /** True for a header include: the text is the header text, else the footer text. */
    public final boolean header;
    public HeaderFooterViewModel viewModel;
    public long dirtyFlags = -1L;

    public HeaderFooterPreviewBinding(Object bindingComponent, View root, boolean header, ImageView logo,
            EditText text, TextView pageNumber) {
        // Three local fields: headerImage, the text field chosen by header, and startPage.
        super(bindingComponent, root, 3);
        this.header = header;
        this.logo = logo;
        this.text = text;
        this.pageNumber = pageNumber;
        if (logo != null) {
            // Reads the viewModel field at click time, so it follows setViewModel without being
            // re-set. Until a view model and navigator exist, a tap does nothing.
            logo.setOnClickListener(v -> {
                if (viewModel != null && viewModel.getNavigator() != null) {
                    viewModel.getNavigator().checkPermissionsAndCapture();
                }
            });
        }
        if (text != null) {
            // Edits made while there is no view model are dropped. Only the changed text and the
            // before and count values reach the view model.
            text.addTextChangedListener(new TextChangeWatcher((s, start, before, count) -> {
                if (viewModel == null) {
                    return;
                }
                if (header) {
                    viewModel.onHeaderTextChanged(s, before, count);
                } else {
                    viewModel.onFooterTextChanged(s, before, count);
                }
            }));
        }
    }

    public void setViewModel(HeaderFooterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Field 0 maps to bit 2 (logo), field 1 to bit 4 (text) and field 2 to bit 8 (page
            // number).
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
        // A new view model or a full rebind re-registers all three fields. With a null view model
        // every registration is dropped.
        if ((flags & 1L) != 0 || (flags & 16L) != 0) {
            updateRegistration(0, vm == null ? null : vm.headerImage);
            // The header flag decides which text field is observed. This must stay the same choice
            // as the one displayed below and the one the text watcher writes to.
            updateRegistration(1, vm == null ? null : header ? vm.headerText : vm.footerText);
            updateRegistration(2, vm == null ? null : vm.startPage);
            // 14 is 2, 4 and 8, which forces all three views to refresh against the newly
            // registered fields.
            flags |= 14L;
        }
        // With no view model the flags are already cleared, so the views keep their last content.
        if (vm == null) {
            return;
        }
        if (logo != null && (flags & 2L) != 0) {
            String path = vm.headerImage.get();
            // An empty or null path shows the platform camera icon as a placeholder. A path that
            // fails to decode gives a null bitmap, which clears the image.
            if (TextUtils.isEmpty(path)) {
                logo.setImageResource(android.R.drawable.ic_menu_camera);
            } else {
                logo.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
        if (text != null && (flags & 4L) != 0) {
            // TextViewBindingAdapter.setText skips text that is unchanged, so echoing the user's
            // own edit back does not reset the cursor or loop through the watcher.
            TextViewBindingAdapter.setText(text, header ? vm.headerText.get() : vm.footerText.get());
        }
        if (pageNumber != null && (flags & 8L) != 0) {
            pageNumber.setText(vm.startPage.get());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no contained bindings, so only this binding's own flags count.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }
}
