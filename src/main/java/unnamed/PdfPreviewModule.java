package unnamed;

/**
 * Dagger module of the preview tab. DaggerAppComponent inlines its provisions.
 */
public class PdfPreviewModule {
}
