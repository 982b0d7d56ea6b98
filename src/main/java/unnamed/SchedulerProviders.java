/*
 * Static wrapper that forwards to AppModule.provideSchedulerProvider. The private constructor
 * prevents instances.
 */
package unnamed;

/**
 * Static helpers.
 */
public final class SchedulerProviders {

    private SchedulerProviders() {
    }

    /** The scheduler provider each injected view model gets. */
    public static DispatcherProvider provideSchedulerProvider(AppModule module) {
        return module.provideSchedulerProvider();
    }
}
