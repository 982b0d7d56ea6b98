/*
 * Builds the bindings array from the root through CoverTitleBinding's shared SLOTS size and
 * VIEW_IDS id table, then hands it to that superclass, which performs every bind and rebind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_cover_title_img_auther_img, cover 3: title, the full-page image, and the author's
 * image and name.
 */
public class IncCoverTitleImgAutherImgBinding extends CoverTitleBinding {

    public IncCoverTitleImgAutherImgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, SLOTS, null, VIEW_IDS));
    }
}
