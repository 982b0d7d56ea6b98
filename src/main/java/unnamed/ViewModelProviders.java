/*
 * A static helper, never instantiated, that builds a ViewModelProvider bound to a fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The fragments' view model helper.
 */
public final class ViewModelProviders {

    private ViewModelProviders() {
    }

    /** The fragment's ViewModelProvider, creating view models with factory. */
    public static ViewModelProvider createProvider(Fragment fragment, ViewModelProvider.Factory factory) {
        // The fragment serves as the ViewModelStoreOwner, so the factory runs only when its store
        // has no view model for the requested class yet.
        return new ViewModelProvider(fragment, factory);
    }
}
