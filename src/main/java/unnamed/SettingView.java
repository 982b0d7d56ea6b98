/*
 * Navigator the settings activity implements. The view model calls one method per tapped row and
 * expects no result.
 */
package unnamed;

/**
 * The settings screen as its view model's navigator: each settings row calls one of these.
 */
public interface SettingView {

    void showLanguageDialog();

    void showWebsite();

    void sendFeedbackEmail();

    void showWhatsNew();

    void showOtherApps();

    void showHelp();

    void showTutorialVideo();
}
