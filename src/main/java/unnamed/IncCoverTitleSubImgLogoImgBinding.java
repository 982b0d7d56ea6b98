/*
 * Fills the shared cover-title slot array, sized by SLOTS and indexed through VIEW_IDS, from the
 * root view; CoverTitleBinding then casts each slot and runs every bind and rebind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_cover_title_sub_img_logo_img, cover 5: title, subtitle, the full-page image, and
 * the logo with its description.
 */
public class IncCoverTitleSubImgLogoImgBinding extends CoverTitleBinding {

    public IncCoverTitleSubImgLogoImgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, SLOTS, null, VIEW_IDS));
    }
}
