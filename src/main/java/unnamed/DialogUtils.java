package unnamed;

/**
 * Static helpers.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** The scheduler provider each injected view model gets. */
    public static DispatcherProvider provideSchedulerProvider(AppModule module) {
        return module.provideSchedulerProvider();
    }
}
