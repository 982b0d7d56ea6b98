/*
 * Fills a four-slot bindings array from the root with no include or id table, then gives it to
 * CoverPageBinding, which owns all binding logic.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_cover_page.
 */
public class IncCoverPageBinding extends CoverPageBinding {

    public IncCoverPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
}
