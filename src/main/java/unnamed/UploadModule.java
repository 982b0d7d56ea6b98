package unnamed;

/**
 * Dagger module of the photos tab. DaggerAppComponent inlines its provisions.
 */
public class UploadModule {
}
