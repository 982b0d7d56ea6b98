// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime is not served).
// The app declares no binding adapters that need a component, so it is an empty interface.
package androidx.databinding;

/**
 * Handed to every binding; the app's bindings only pass it on.
 */
public interface DataBindingComponent {
}
