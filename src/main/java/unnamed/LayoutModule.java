package unnamed;

/**
 * Dagger module of the page layout tab. DaggerAppComponent inlines its provisions.
 */
public class LayoutModule {
}
