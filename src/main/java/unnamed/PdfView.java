package unnamed;

/**
 * The PDF options tab as its presenter sees it.
 */
public interface PdfView {

    /** Tells the PDF was saved and leaves the wizard. */
    void confirmExit();

    /** The options are stored in the style: make the PDF from it. */
    void onPdfUpdated(PdfStyle style);
}
