/*
 * Binds one cover template to a CoverPageViewModel in both directions. The constructor installs
 * text watchers and click listeners once; they read the current viewModel at event time, so edits
 * made before refreshFrom are dropped. executeBindings pushes the model's texts, images and cover
 * colour back into whichever views the template has. refreshFrom marks bit 1 without scheduling
 * anything, while invalidateAll marks bit 2 and requests a pass.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midelia.photo.pdf.pics2pdf.R;

/**
 * The base of the eight cover templates (inc_cover_title and its variants), one per cover page
 * that GeneratePdfAsync draws. A template holds the views of its cover, each null when it has
 * none: the title, subtitle, author and description fields, the full-page, small and logo images
 * (tap one to pick it), and a block in the cover colour whose texts take the contrast colour.
 * FragmentCoverPageBinding hands it the view model with refreshFrom before each pass.
 */
public abstract class CoverTitleBinding extends ViewDataBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final EditText title;
    public final EditText subtitle;
    public final EditText author;
    public final EditText description;
    public final ImageView coverImage;
    public final ImageView smallImage;
    public final ImageView logoImage;
    public final View colorBlock;
    public CoverPageViewModel viewModel;
    /**
     * Bit 1 comes from refreshFrom and bit 2 from invalidateAll; executeBindings rebinds
     * everything whichever is set.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is left to the root. A template without one of these ids leaves that slot null.
        VIEW_IDS.put(R.id.cover_title, 1);
        VIEW_IDS.put(R.id.cover_subtitle, 2);
        VIEW_IDS.put(R.id.cover_author, 3);
        VIEW_IDS.put(R.id.cover_description, 4);
        VIEW_IDS.put(R.id.cover_image, 5);
        VIEW_IDS.put(R.id.small_image, 6);
        VIEW_IDS.put(R.id.logo_image, 7);
        VIEW_IDS.put(R.id.cover_color_block, 8);
    }

    /** The number of slots a template's mapBindings fills. */
    public static final int SLOTS = 9;

    public CoverTitleBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        title = (EditText) bindings[1];
        subtitle = (EditText) bindings[2];
        author = (EditText) bindings[3];
        description = (EditText) bindings[4];
        coverImage = (ImageView) bindings[5];
        smallImage = (ImageView) bindings[6];
        logoImage = (ImageView) bindings[7];
        colorBlock = (View) bindings[8];
        // The number picks the view model setter; anything other than 1 to 3 goes to the
        // description.
        watch(title, 1);
        watch(subtitle, 2);
        watch(author, 3);
        watch(description, 4);
        // 1 picks the full-page image, 2 the small image, and any other number the logo.
        onClick(coverImage, 1);
        onClick(smallImage, 2);
        onClick(logoImage, 3);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    private void watch(EditText field, int which) {
        if (field == null) {
            return;
        }
        field.addTextChangedListener(new TextChangeWatcher((text, start, before, count) -> {
            // Read at each change, not at install time, so a later refreshFrom takes effect
            // without new listeners.
            CoverPageViewModel vm = viewModel;
            if (vm == null) {
                return;
            }
            if (which == 1) {
                vm.onTitleChanged(text);
            } else if (which == 2) {
                vm.onSubtitleChanged(text);
            } else if (which == 3) {
                vm.onAuthorChanged(text);
            } else {
                vm.onDescriptionChanged(text);
            }
        }));
    }

    private void onClick(ImageView image, int which) {
        if (image == null) {
            return;
        }
        image.setOnClickListener(v -> {
            CoverPageContract contract = viewModel == null ? null : viewModel.getNavigator();
            // With no view model or no attached contract, the tap is ignored.
            if (contract == null) {
                return;
            }
            if (which == 1) {
                contract.onA4Capture();
            } else if (which == 2) {
                contract.onSmallCapture();
            } else {
                contract.onAltCapture();
            }
        });
    }

    /** Takes the view model and marks every value for the next pass, without a rebind. */
    public void refreshFrom(CoverPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the null check, so a pass with no view model still leaves the binding
            // clean and the views unchanged.
            dirtyFlags = 0;
        }
        CoverPageViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        setText(title, vm.title.getValue(), vm);
        setText(subtitle, vm.subtitle.getValue(), vm);
        setText(author, vm.author.getValue(), vm);
        setText(description, vm.description.getValue(), vm);
        setImage(coverImage, vm.coverImage.getValue());
        setImage(smallImage, vm.authorImage.getValue());
        setImage(logoImage, vm.logoImage.getValue());
        // A null colour leaves the block's current background.
        if (colorBlock != null && vm.color.getValue() != null) {
            colorBlock.setBackgroundColor(vm.color.getValue());
        }
    }

    private void setText(EditText field, String value, CoverPageViewModel vm) {
        if (field == null) {
            return;
        }
        // The adapter leaves the field alone when the text is equal. Writing back what the user
        // just typed therefore neither loops through the watcher nor moves the cursor.
        TextViewBindingAdapter.setText(field, value);
        // Only fields whose direct parent is the colour block take the contrast colour; a field
        // nested deeper keeps its own.
        if (colorBlock != null && field.getParent() == colorBlock && vm.textColor.getValue() != null) {
            field.setTextColor(vm.textColor.getValue());
            field.setHintTextColor(vm.textColor.getValue());
        }
    }

    /**
     * Every change of the view model (each typed letter too) rebinds the templates, so a picture
     * is decoded only when its path differs from the one the view shows (kept in its tag).
     */
    private static void setImage(ImageView image, String path) {
        // A null path never matches, so it always falls through to the placeholder. A path equal
        // to the tag returns at once; a new path is decoded.
        if (image == null || path != null && path.equals(image.getTag())) {
            return;
        }
        image.setTag(path);
        if (TextUtils.isEmpty(path)) {
            image.setImageResource(android.R.drawable.ic_menu_gallery);
        } else {
            // decodeFile returns null when the file is missing or unreadable, which leaves the
            // view empty. The path stays in the tag, so the file is not decoded again until the
            // path changes.
            image.setImageBitmap(BitmapFactory.decodeFile(path));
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
            // Assigned rather than ORed; since any set bit rebinds every view, bit 1 adds nothing
            // here.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
