/*
 * Dagger factory that returns AppModule.providePreferenceName on each get call. It fails with a
 * NullPointerException when the module returns null, because the binding is not nullable.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the SharedPreferences file name.
 */
public final class PreferenceNameFactory implements Factory<String> {
    public final AppModule module;

    public PreferenceNameFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNull(module.providePreferenceName(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
