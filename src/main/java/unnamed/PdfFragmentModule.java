package unnamed;

/**
 * Dagger module of the PDF options tab. DaggerAppComponent inlines its provisions.
 */
public class PdfFragmentModule {
}
