package unnamed;

/**
 * The preview tab as its view model sees it.
 */
public interface PreviewContract {

    /** Picks the header logo with the camera or from the gallery, asking for permissions first. */
    void checkPermissionsAndCapture();
}
