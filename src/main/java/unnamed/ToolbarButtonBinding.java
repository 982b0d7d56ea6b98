/*
 * Abstract binding for the Pro screen. It holds the buy button, the offer image and the toolbar
 * views, plus the TextViewModel, and the generated subclass implements setViewModel and the
 * binding logic.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_pro (ProToolbarBinding is its implementation): the buy button, the offer
 * image and the toolbar, bound to a TextViewModel.
 */
public abstract class ToolbarButtonBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView imageView;
    public final Toolbar toolbar;
    public TextViewModel viewModel;

    public ToolbarButtonBinding(Object bindingComponent, View root, int localFieldCount, Button button,
            ImageView imageView, Toolbar toolbar) {
        // localFieldCount is the number of observable fields the subclass watches. This class
        // passes it through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(TextViewModel viewModel);
}
