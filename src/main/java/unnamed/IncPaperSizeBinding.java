/*
 * mapBindings fills two tagged slots, with no id map, and PaperSizeBinding's constructor takes the
 * array and does the binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of inc_paper_size.
 */
public class IncPaperSizeBinding extends PaperSizeBinding {

    public IncPaperSizeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
}
