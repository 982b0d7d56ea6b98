/*
 * Dagger factory that builds the helper on each get call. It takes a value from
 * preferencesProvider, passes it to AppModule.providePreferencesHelper, and throws a
 * NullPointerException if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the SharedPreferences helper.
 */
public final class PreferenceHelperFactory implements Factory<PreferenceHelper> {
    public final AppModule module;
    public final ContextNameProvider preferencesProvider;

    public PreferenceHelperFactory(AppModule module, ContextNameProvider preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PreferenceHelper get() {
        return Preconditions.checkNotNull(module.providePreferencesHelper(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
