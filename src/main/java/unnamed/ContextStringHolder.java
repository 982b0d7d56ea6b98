/*
 * Stores the app's flags and settings in one private SharedPreferences file: seeding markers for
 * languages, documents and other apps, the theme, the language, the PDF style JSON, an enabled
 * switch and a purchase flag. Every getter reads one key with a fixed default. Every setter writes
 * one key through apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a get right after a set already sees the new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * PreferenceHelper on the SharedPreferences file with the given name.
 */
public class ContextStringHolder implements PreferenceHelper {

    private static final String KEY_LANGUAGES_SEEDED = "languages_seeded";
    private static final String KEY_DOCUMENTS_SEEDED = "documents_seeded";
    private static final String KEY_OTHER_APPS_SEEDED = "other_apps_seeded";
    private static final String KEY_PREFERRED_THEME = "preferred_theme";
    private static final String KEY_THEME_NAME = "theme_name";
    private static final String KEY_LANGUAGE_CODE = "language_code";
    private static final String KEY_PDF_STYLE = "pdf_style";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_PURCHASED = "purchased";

    /**
     * Opened in MODE_PRIVATE, so only this app can read it. Every holder built with the same file
     * name works on the same stored values.
     */
    public final SharedPreferences prefs;

    public ContextStringHolder(Context context, String prefFileName) {
        this.prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isLanguagesSeeded() {
        return prefs.getBoolean(KEY_LANGUAGES_SEEDED, false);
    }

    @Override
    public void setLanguagesSeeded(boolean languagesSeeded) {
        prefs.edit().putBoolean(KEY_LANGUAGES_SEEDED, languagesSeeded).apply();
    }

    @Override
    public boolean isDocumentsSeeded() {
        return prefs.getBoolean(KEY_DOCUMENTS_SEEDED, false);
    }

    @Override
    public void setDocumentsSeeded(boolean documentsSeeded) {
        prefs.edit().putBoolean(KEY_DOCUMENTS_SEEDED, documentsSeeded).apply();
    }

    @Override
    public boolean isOtherAppsSeeded() {
        return prefs.getBoolean(KEY_OTHER_APPS_SEEDED, false);
    }

    @Override
    public void setOtherAppsSeeded(boolean otherAppsSeeded) {
        prefs.edit().putBoolean(KEY_OTHER_APPS_SEEDED, otherAppsSeeded).apply();
    }

    @Override
    public int getPreferredTheme() {
        // Returns 0 when no theme has been saved.
        return prefs.getInt(KEY_PREFERRED_THEME, 0);
    }

    @Override
    public void setPreferredTheme(int theme) {
        prefs.edit().putInt(KEY_PREFERRED_THEME, theme).apply();
    }

    @Override
    public String getThemeName() {
        // Returns null when no name has been saved.
        return prefs.getString(KEY_THEME_NAME, null);
    }

    @Override
    public void setThemeName(String name) {
        prefs.edit().putString(KEY_THEME_NAME, name).apply();
    }

    @Override
    public String getLanguageCode() {
        // The default is read from the device locale on each call, so an unsaved code follows
        // locale changes. isLanguageSelected tells a saved code apart from this default.
        return prefs.getString(KEY_LANGUAGE_CODE, Locale.getDefault().getLanguage());
    }

    @Override
    public void setLanguageCode(String language) {
        prefs.edit().putString(KEY_LANGUAGE_CODE, language).apply();
    }

    @Override
    public boolean isLanguageSelected() {
        // Tests contains, not the value, so a saved code equal to the device language still counts
        // as chosen.
        return prefs.contains(KEY_LANGUAGE_CODE);
    }

    @Override
    public String getPdfStyleJson() {
        // Returns an empty string, not null, when no style is saved.
        return prefs.getString(KEY_PDF_STYLE, "");
    }

    @Override
    public void savePdfStyle(String json) {
        prefs.edit().putString(KEY_PDF_STYLE, json).apply();
    }

    @Override
    public boolean isEnabled() {
        return prefs.getBoolean(KEY_ENABLED, false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    @Override
    public boolean isPurchased() {
        return prefs.getBoolean(KEY_PURCHASED, false);
    }

    @Override
    public void setPurchased(boolean purchased) {
        prefs.edit().putBoolean(KEY_PURCHASED, purchased).apply();
    }
}
