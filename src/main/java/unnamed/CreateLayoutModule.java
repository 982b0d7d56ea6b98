package unnamed;

/**
 * Dagger module of the layout editor. DaggerAppComponent inlines its provisions.
 */
public class CreateLayoutModule {
}
