/*
 * The navigation requests LayoutViewModel forwards to its screen, one method per action.
 */
package unnamed;

/**
 * What tab 0's view model asks of its screen (LayoutFragment).
 */
public interface LayoutView {

    void rateApp();

    void openCreateLayout();

    void shareApp();

    void openSettings();
}
