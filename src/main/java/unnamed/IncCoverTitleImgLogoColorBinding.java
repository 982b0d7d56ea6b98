/*
 * Collects the views of this cover into an array whose size and slot numbers come from
 * CoverTitleBinding's SLOTS and VIEW_IDS, so all cover layouts share one slot layout and one
 * binding path.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_cover_title_img_logo_color, cover 8: the logo, the title in the cover colour and
 * the full-page image.
 */
public class IncCoverTitleImgLogoColorBinding extends CoverTitleBinding {

    public IncCoverTitleImgLogoColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, SLOTS, null, VIEW_IDS));
    }
}
