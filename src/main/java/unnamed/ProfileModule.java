package unnamed;

/**
 * Dagger module of the preview's layout pages. DaggerAppComponent inlines its provisions.
 */
public class ProfileModule {
}
