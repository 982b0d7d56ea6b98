/*
 * Declares the values kept between runs: one-time seeding flags for languages, documents and other
 * apps; the theme number and name; the language code; the saved PdfStyle JSON; an enabled flag;
 * and the purchase flag. Each value has a getter and a setter. PreferenceHelperFactory supplies
 * the implementation that the rest of the app receives.
 */
package unnamed;

/**
 * The settings the app keeps between runs.
 */
public interface PreferenceHelper {

    boolean isLanguagesSeeded();

    void setLanguagesSeeded(boolean languagesSeeded);

    boolean isDocumentsSeeded();

    void setDocumentsSeeded(boolean documentsSeeded);

    boolean isOtherAppsSeeded();

    void setOtherAppsSeeded(boolean otherAppsSeeded);

    int getPreferredTheme();

    void setPreferredTheme(int theme);

    String getThemeName();

    void setThemeName(String name);

    /** The saved language code, or the device's language while none is saved. */
    String getLanguageCode();

    void setLanguageCode(String language);

    /** True once a language code has been saved. */
    boolean isLanguageSelected();

    /** The PdfStyle JSON saved when the editor stopped; empty when none is saved. */
    String getPdfStyleJson();

    void savePdfStyle(String json);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    /** The Pro purchase flag; false until a purchase or restore sets it. */
    boolean isPurchased();

    void setPurchased(boolean purchased);
}
