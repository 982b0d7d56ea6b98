package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The paper size panel of tab 1 (inc_paper_size), as FragmentDocumentBinding names it.
 */
public abstract class PaperSizeBinding extends DocumentPanelBinding {

    public PaperSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}
