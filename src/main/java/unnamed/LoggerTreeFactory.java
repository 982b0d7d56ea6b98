/*
 * Dagger factory for the logger tree. Every get calls the module's provideLoggerTree and throws a
 * NullPointerException with the given message if that returns null.
 */
package unnamed;

import timber.log.Timber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the logger tree that the application plants.
 */
public final class LoggerTreeFactory implements Factory<Timber.Tree> {
    public final AppModule module;

    public LoggerTreeFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Timber.Tree get() {
        return Preconditions.checkNotNull(module.provideLoggerTree(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
