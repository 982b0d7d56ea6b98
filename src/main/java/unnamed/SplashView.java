/*
 * Navigator for the entry screen, with a single step: open the PDF list.
 */
package unnamed;

/**
 * The entry screen as SplashPresenter drives it.
 */
public interface SplashView {

    void navigateToPdfList();
}
