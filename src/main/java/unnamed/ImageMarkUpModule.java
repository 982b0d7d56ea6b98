package unnamed;

/**
 * Dagger module of the photo mark-up screen. DaggerAppComponent inlines its provisions.
 */
public class ImageMarkUpModule {
}
