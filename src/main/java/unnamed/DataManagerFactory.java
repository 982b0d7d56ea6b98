/*
 * Each get asks dataManagerProvider for an AppDataManager and hands it to
 * AppModule.provideDataManager.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the data manager as the AppDataSource the view models take.
 */
public final class DataManagerFactory implements Factory<AppDataSource> {
    public final AppModule module;
    public final Provider<AppDataManager> dataManagerProvider;

    public DataManagerFactory(AppModule module, Provider<AppDataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AppDataSource get() {
        // If the module returns null, this throws NullPointerException with this message, so no
        // view model ever receives null.
        return Preconditions.checkNotNull(module.provideDataManager(dataManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
