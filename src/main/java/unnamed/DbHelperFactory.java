/*
 * Each get takes a PdfRepository from repositoryProvider and passes it through
 * AppModule.provideDbHelper.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the repository as the DbHelper the data manager uses.
 */
public final class DbHelperFactory implements Factory<DbHelper> {
    public final AppModule module;
    public final Provider<PdfRepository> repositoryProvider;

    public DbHelperFactory(AppModule module, Provider<PdfRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DbHelper get() {
        // A null from provideDbHelper throws NullPointerException with this message, so no caller
        // ever receives a null DbHelper.
        return Preconditions.checkNotNull(module.provideDbHelper(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
