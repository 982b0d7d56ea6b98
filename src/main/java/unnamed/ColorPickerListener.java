/*
 * Callback from CoverColorDialogFragment carrying the chosen colour as a hex string.
 */
package unnamed;

/**
 * Told of the colour picked in CoverColorDialogFragment, as a "#RRGGBB" string.
 */
public interface ColorPickerListener {
    void setStrokeColor(String color);
}
