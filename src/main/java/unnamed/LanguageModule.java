package unnamed;

/**
 * Dagger module of the language screen. DaggerAppComponent inlines its provisions.
 */
public class LanguageModule {
}
