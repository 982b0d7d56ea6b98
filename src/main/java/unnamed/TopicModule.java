package unnamed;

/**
 * Dagger module of the cover colour dialog. DaggerAppComponent inlines its provisions.
 */
public class TopicModule {
}
