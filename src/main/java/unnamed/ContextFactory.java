/*
 * Dagger factory for the app-wide Context: each get asks the application provider for the
 * Application and passes it to AppModule.provideContext.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the application as the app-wide Context.
 */
public final class ContextFactory implements Factory<Context> {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        // A null from provideContext throws NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(module.provideContext(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
