/*
 * Each get calls AppModule.provideDatabaseName with no arguments and returns the result.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the database file name. The name does not depend on the context it is built with.
 */
public final class DatabaseNameFactory implements Factory<String> {
    public final AppModule module;

    public DatabaseNameFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
    }

    @Override
    public String get() {
        // A null name throws NullPointerException with the given message instead of being
        // returned.
        return Preconditions.checkNotNull(module.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
