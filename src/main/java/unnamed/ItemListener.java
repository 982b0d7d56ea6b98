package unnamed;

/**
 * Told when a row of a list asks to edit its item (PhotoAdapter's edit button).
 *
 * @param <T> the item type
 */
public interface ItemListener<T> {
    /**
     * With isDouble the user chooses between mark-up and smart crop; otherwise mark-up opens.
     */
    void showPhotoEditDialog(String photoPath, boolean isDouble);
}
