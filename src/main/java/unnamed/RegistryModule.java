/*
 * Abstract module whose registerComponents leaves the Glide Registry unchanged unless a subclass
 * overrides it.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class RegistryModule implements GlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
