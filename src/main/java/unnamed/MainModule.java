package unnamed;

/**
 * Dagger module of the wizard screen. DaggerAppComponent inlines its provisions.
 */
public class MainModule {
}
