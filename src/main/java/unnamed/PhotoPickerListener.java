/*
 * Each method hands one step that needs the screen, such as a picker, the camera, a dialog or a
 * redraw, from the view model to the fragment.
 */
package unnamed;

/**
 * What UploadViewModel asks of the photo tab (UploadFragment).
 */
public interface PhotoPickerListener {
    /** Opens the picker, asking for storage first when needed. */
    void requestStoragePermissionAndPick();

    /** Takes a photo, asking for the camera and storage first when needed. */
    void checkCameraPermissionAndCapture();

    /** Takes a photo through the smart crop screen. */
    void cropCapturedPhoto();

    /** Asks before the selected photos are deleted. */
    void showDeleteConfirm();

    /**
     * Shows the given text to the user.
     */
    void showAlert(String message);

    /** Redraws the whole list. */
    void refreshAdapter();
}
