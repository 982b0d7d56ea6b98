package unnamed;

/**
 * Dagger module of the Pro screen. DaggerAppComponent inlines its provisions.
 */
public class ProModule {
}
