package unnamed;

/**
 * The cover page editor as its view model sees it: each call picks one of the cover's images with
 * the camera or from the gallery.
 */
public interface CoverPageContract {

    /** The full-page cover image. */
    void onA4Capture();

    /** The logo image. */
    void onAltCapture();

    /** The small (author) image. */
    void onSmallCapture();
}
