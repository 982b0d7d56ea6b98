/*
 * Dagger factory that returns AppModule.provideSchedulerProvider on each get call. It throws a
 * NullPointerException if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the scheduler provider. DaggerAppComponent hands this factory to AppDataManagerFactory, which does not need it.
 */
public final class SchedulerProviderFactory implements Factory<DispatcherProvider> {
    public final AppModule module;

    public SchedulerProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DispatcherProvider get() {
        // Each call asks the module again. Whether the same instance comes back depends on
        // AppModule.
        return Preconditions.checkNotNull(module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
