package unnamed;

/**
 * The screen that asked GeneratePdfAsync for a PDF and is handed the made file (PdfFragment).
 *
 * @param <T> the result type
 */
public interface ResultCallback<T> {
}
