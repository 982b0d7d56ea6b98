package unnamed;

/**
 * Dagger module of the other apps screen. DaggerAppComponent inlines its provisions.
 */
public class OtherAppModule {
}
