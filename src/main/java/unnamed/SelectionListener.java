/*
 * Implemented by the owner of a list with selectable rows. One call redraws the checked rows.
 */
package unnamed;

/**
 * Told when a row of a list is selected, so the selected rows are redrawn.
 */
public interface SelectionListener {
    void refreshCheckedItems();
}
