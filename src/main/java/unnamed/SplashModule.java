package unnamed;

/**
 * Dagger module of the splash screen. DaggerAppComponent inlines its provisions.
 */
public class SplashModule {
}
