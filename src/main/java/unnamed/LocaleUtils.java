/*
 * Static language lookup for callers without a data manager; the class cannot be instantiated.
 */
package unnamed;

import android.content.Context;

/**
 * Language helpers for code that has no data manager.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /** The saved language code, or the device's language while none is saved. */
    public static String getSavedLanguage(Context context) {
        // A new holder over the AppModule.PREF_NAME preferences is made on every call, and nothing
        // is cached.
        return new ContextStringHolder(context, AppModule.PREF_NAME).getLanguageCode();
    }
}
