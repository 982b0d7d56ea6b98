/*
 * Maps the cover-title views into an array sized by CoverTitleBinding's SLOTS, using its VIEW_IDS
 * table, and leaves all binding behaviour to that superclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_cover_title, cover 1: the title alone.
 */
public class IncCoverTitleBinding extends CoverTitleBinding {

    public IncCoverTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, SLOTS, null, VIEW_IDS));
    }
}
