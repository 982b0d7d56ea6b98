/*
 * Dagger factory: each get() asks AppModule.provideGson() for the instance and throws a
 * NullPointerException if the module returns null.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Gson that the data manager and the screens use.
 */
public final class GsonFactory implements Factory<Gson> {
    public final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
