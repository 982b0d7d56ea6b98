/*
 * Hands CoverTitleBinding an array that mapBindings fills from the root using the inherited SLOTS
 * count and VIEW_IDS table; every view binding and rebind is inherited.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_cover_title_sub_color, cover 6: the title over the subtitle in the cover colour.
 */
public class IncCoverTitleSubColorBinding extends CoverTitleBinding {

    public IncCoverTitleSubColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, SLOTS, null, VIEW_IDS));
    }
}
