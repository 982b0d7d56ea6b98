/*
 * Registry module that ignores any attached context and always reports itself enabled.
 */
package unnamed;

import android.content.Context;

public abstract class BaseContextHandler extends RegistryModule implements ContextAware {
    @Override
    public void attachContext(Context context, ContextRegistry registry) {
    }

    public boolean isEnabled() {
        return true;
    }
}
