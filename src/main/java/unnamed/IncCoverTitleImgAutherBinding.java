/*
 * Fills the bindings array from the root using CoverTitleBinding's SLOTS count and VIEW_IDS table;
 * views absent from this layout stay unfilled, and all binding logic is inherited.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_cover_title_img_auther, cover 4: title, the full-page image and the author.
 */
public class IncCoverTitleImgAutherBinding extends CoverTitleBinding {

    public IncCoverTitleImgAutherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, SLOTS, null, VIEW_IDS));
    }
}
