package unnamed;

/**
 * Dagger module of the PDF list and PDF viewer screens. DaggerAppComponent inlines its provisions.
 */
public class PdfListModule {
}
