/*
 * Maps this cover's views through CoverTitleBinding's VIEW_IDS table into an array of SLOTS
 * entries, then passes that array to the superclass, which binds them all.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_cover_title_sub_img, cover 2: title, subtitle and the full-page image.
 */
public class IncCoverTitleSubImgBinding extends CoverTitleBinding {

    public IncCoverTitleSubImgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, SLOTS, null, VIEW_IDS));
    }
}
