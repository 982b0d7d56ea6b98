package unnamed;

/**
 * The screen a PdfListAdapter shows its rows in; the rows hand it their clicks.
 */
public interface PdfListHost {
}
