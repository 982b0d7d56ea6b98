package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * File, image and locale helpers.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** Reads a bundled asset as UTF-8 text. */
    public static String readAssetAsString(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * Applies the saved language to the context's resources and returns a context that uses it.
     * Until a language is saved the context is returned unchanged.
     */
    public static Context applySavedLanguage(Context context) {
        PreferenceHelper preferences = new ContextStringHolder(context, AppModule.PREF_NAME);
        if (!preferences.isLanguageSelected()) {
            return context;
        }
        Locale locale = new Locale(preferences.getLanguageCode());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    /** The saved language code, or the device's language while none is saved. */
    public static String getLanguageCode(Context context) {
        return LocaleUtils.getSavedLanguage(context);
    }
}
