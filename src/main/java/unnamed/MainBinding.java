/*
 * Abstract base that holds the two views. A generated subclass maps the layout and passes the
 * views to this constructor, which only stores them.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_main, as MainActivity names it: the toolbar and the five wizard tabs. It
 * binds no variable.
 */
public abstract class MainBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final Toolbar toolbar;

    public MainBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout,
            Toolbar toolbar) {
        // localFieldCount is the number of observed fields, and the subclass decides it.
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
