/*
 * Dagger factory that builds a new PdfRepository on each get call, taking the database from the
 * provider at that moment rather than at construction.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.local.db.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Provides the repository over the Room database.
 */
public final class PdfRepositoryFactory implements Factory<PdfRepository> {
    public final Provider<AppDatabase> databaseProvider;

    public PdfRepositoryFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PdfRepository get() {
        return new PdfRepository(databaseProvider.get());
    }
}
