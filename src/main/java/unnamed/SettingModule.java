package unnamed;

/**
 * Dagger module of the settings screen. DaggerAppComponent inlines its provisions.
 */
public class SettingModule {
}
