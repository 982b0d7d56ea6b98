package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the repository as the AppDatabase2 the data manager uses.
 */
public final class AppDatabase2Factory implements Factory<AppDatabase2> {
    public final AppModule module;
    public final Provider<PdfRepository> repositoryProvider;

    public AppDatabase2Factory(AppModule module, Provider<PdfRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AppDatabase2 get() {
        return Preconditions.checkNotNull(module.provideDbHelper(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
