package unnamed;

/**
 * Dagger module of the web page screen. DaggerAppComponent inlines its provisions.
 */
public class WebViewModule {
}
