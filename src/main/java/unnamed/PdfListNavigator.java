/*
 * Callbacks the PDF list's view model uses to make the screen open the creation wizard, redraw its
 * list or offer a rating prompt.
 */
package unnamed;

/**
 * The PDF list screen as PurchaseViewModel drives it.
 */
public interface PdfListNavigator {

    /** Opens the wizard that makes a new PDF. */
    void openMainScreen();

    /** Shows the list the view model now holds in pdfList. */
    void refreshPdfList();

    void showRatingDialog();
}
