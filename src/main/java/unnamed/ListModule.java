package unnamed;

/**
 * Dagger module of the document options tab. DaggerAppComponent inlines its provisions.
 */
public class ListModule {
}
