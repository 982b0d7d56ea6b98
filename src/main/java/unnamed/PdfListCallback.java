package unnamed;

/**
 * The PDF list screen as the host of its adapter.
 */
public interface PdfListCallback extends PdfListHost {
}
