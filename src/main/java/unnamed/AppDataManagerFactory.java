/*
 * Dagger factory that holds providers for the context, database helper, preferences and Gson. On
 * each get() it asks every provider once and passes the four results to a new AppDataManager.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds the data manager from the context, the database, the preferences and Gson.
 */
public final class AppDataManagerFactory implements Factory<AppDataManager> {
    public final Provider<Context> contextProvider;
    public final Provider<DbHelper> dbHelperProvider;
    public final Provider<PreferenceHelper> preferencesProvider;
    public final Provider<Gson> gsonProvider;

    /** The scheduler provider factory is accepted for DaggerAppComponent's sake and not used. */
    public AppDataManagerFactory(Provider<Context> contextProvider, Provider<DbHelper> dbHelperProvider,
            Provider<PreferenceHelper> preferencesProvider, Provider<Gson> gsonProvider, SchedulerProviderFactory unused) {
        this.contextProvider = contextProvider;
        this.dbHelperProvider = dbHelperProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AppDataManager get() {
        // Each call builds a new manager; the providers are read in constructor-argument order.
        return new AppDataManager(contextProvider.get(), dbHelperProvider.get(), preferencesProvider.get(), gsonProvider.get());
    }
}
