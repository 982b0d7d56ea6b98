package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    public LocaleListImpl impl;

    static {
        // Builds an empty list once when the class is loaded.
        forLocales();
    }

    public LocaleListWrapper(LocaleListImpl impl) {
        this.impl = impl;
    }

    /**
     * Create a list from one or more existing locales, in order of preference.
     * Uses the platform LocaleList on API 24 and newer.
     * @param list the locales with the most preferred first
     */
    public static LocaleListWrapper forLocales(Locale... list) {
        // The platform LocaleList class exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new LocaleListWrapper(new ModernLocaleList(new LocaleList(list)));
        }
        return new LocaleListWrapper(new LegacyLocaleList(list));
    }

    /**
     * Parses a single language tag whose parts are separated by "-" or "_".
     * @param languageString the language tag
     * @return The Locale built from the language, country and variant parts.
     */
    public static Locale forLanguageTag(String languageString) {
        // "-" is checked before "_". "en-US_x" splits on "-" only, so "US_x" becomes the country.
        if (languageString.contains("-")) {
            // A limit of -1 keeps trailing empty parts, so "en-" gives language "en" and country
            // "". Parts after the third are dropped.
            final String[] subStrings = languageString.split("-", -1);
            if (subStrings.length > 2) {
                return new Locale(subStrings[0], subStrings[1], subStrings[2]);
            } else if (subStrings.length > 1) {
                return new Locale(subStrings[0], subStrings[1]);
            } else if (subStrings.length == 1) {
                return new Locale(subStrings[0]);
            }
        } else if (languageString.contains("_")) {
            final String[] subStrings = languageString.split("_", -1);
            if (subStrings.length > 2) {
                return new Locale(subStrings[0], subStrings[1], subStrings[2]);
            } else if (subStrings.length > 1) {
                return new Locale(subStrings[0], subStrings[1]);
            } else if (subStrings.length == 1) {
                return new Locale(subStrings[0]);
            }
        } else {
            return new Locale(languageString);
        }
        throw new IllegalArgumentException(StringUtils.concat("Can not parse language tag: [", languageString, "]"));

    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal exactly when their impl objects are equal.
        return other instanceof LocaleListWrapper && impl.equals(((LocaleListWrapper) other).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }
}
