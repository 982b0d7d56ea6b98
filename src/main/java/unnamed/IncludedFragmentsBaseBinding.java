/*
 * Holds the six include bindings of the other-apps layout and registers each as contained in this
 * binding. Subclasses pass in the includes already mapped from their slots. The fields are final,
 * so each include is set once and then driven by the subclass's executeBindings,
 * hasPendingBindings and invalidateAll.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of inc_other_app: the six included fragment layouts. Each include runs its bindings
 * through this one.
 */
public abstract class IncludedFragmentsBaseBinding extends ViewDataBinding {
    public final IncFragmentBricksBinding bricksInclude;
    public final IncFragmentPicsTwoPdfBinding picsToPdfInclude;
    public final IncFragmentSnapMarkupBinding snapMarkupInclude;
    public final IncFragmentSnagBricksBinding snagBricksInclude;
    public final IncFragmentSnagIdBinding snagIdInclude;
    public final IncFragmentWebTwoPicsBinding webToPicsInclude;

    public IncludedFragmentsBaseBinding(Object bindingComponent, View root, int localFieldCount,
            IncFragmentBricksBinding bricksInclude, IncFragmentPicsTwoPdfBinding picsToPdfInclude,
            IncFragmentSnapMarkupBinding snapMarkupInclude, IncFragmentSnagBricksBinding snagBricksInclude,
            IncFragmentSnagIdBinding snagIdInclude, IncFragmentWebTwoPicsBinding webToPicsInclude) {
        // localFieldCount is the number of observed local fields the subclass handles;
        // IncOtherAppBinding passes 6, one per include.
        super(bindingComponent, root, localFieldCount);
        this.bricksInclude = bricksInclude;
        // Once registered, the include sends its rebind requests to this binding instead of
        // scheduling its own.
        setContainedBinding(bricksInclude);
        this.picsToPdfInclude = picsToPdfInclude;
        setContainedBinding(picsToPdfInclude);
        this.snapMarkupInclude = snapMarkupInclude;
        setContainedBinding(snapMarkupInclude);
        this.snagBricksInclude = snagBricksInclude;
        setContainedBinding(snagBricksInclude);
        this.snagIdInclude = snagIdInclude;
        setContainedBinding(snagIdInclude);
        this.webToPicsInclude = webToPicsInclude;
        setContainedBinding(webToPicsInclude);
    }
}
