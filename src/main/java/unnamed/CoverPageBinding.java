/*
 * Adds the cover panel's two colour views on top of DocumentPanelBinding, which gets the same
 * bindings array first. Both views lose the tag the layout gave them for mapBindings.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/**
 * The cover page panel of tab 1 (inc_cover_page), as FragmentDocumentBinding names it: the cover
 * templates [1], the cover colour button [2] and the swatch of the chosen colour [3].
 */
public abstract class CoverPageBinding extends DocumentPanelBinding {
    public final Button colorButton;
    public final View colorView;

    public CoverPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.colorButton = (Button) bindings[2];
        this.colorButton.setTag(null);
        this.colorView = (View) bindings[3];
        this.colorView.setTag(null);
    }
}
