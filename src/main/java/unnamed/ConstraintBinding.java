/*
 * Data-binding base for a layout whose root is a ConstraintLayout: the constructor passes the
 * binding arguments to ViewDataBinding and keeps the layout as rootLayout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = layout;
    }
}
