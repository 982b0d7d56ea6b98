package unnamed;

/**
 * Dagger module of the smart crop screen. DaggerAppComponent inlines its provisions.
 */
public class SmartCropModule {
}
