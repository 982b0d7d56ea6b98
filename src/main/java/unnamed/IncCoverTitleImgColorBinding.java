/*
 * Lets mapBindings collect this layout's views into the slots named by CoverTitleBinding's
 * VIEW_IDS, with the array sized by SLOTS; the inherited constructor then casts and binds them.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_cover_title_img_color, cover 7: the title in the cover colour over the full-page
 * image.
 */
public class IncCoverTitleImgColorBinding extends CoverTitleBinding {

    public IncCoverTitleImgColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, SLOTS, null, VIEW_IDS));
    }
}
