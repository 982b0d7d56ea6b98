package unnamed;

/**
 * Dagger module of the preview's cover page. DaggerAppComponent inlines its provisions.
 */
public class CoverPageModule {
}
