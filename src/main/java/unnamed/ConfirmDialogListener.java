/*
 * Two levels of default methods. AppLog calls onConfirm or onCancel, which fall through to
 * onPositive or onNegative, and both of those do nothing by default.
 */
package unnamed;

/**
 * Told which button of an AppLog dialog was chosen. The dialog calls onConfirm or onCancel;
 * onPositive and onNegative are the other names some screens override, and are what onConfirm and
 * onCancel run unless overridden.
 */
public interface ConfirmDialogListener {

    /** The positive button. */
    default void onConfirm() {
        // Overriding onConfirm replaces this call, so onPositive then never runs.
        onPositive();
    }

    /** The negative button, or the dialog cancelled with Back or a touch outside. */
    default void onCancel() {
        onNegative();
    }

    default void onPositive() {
    }

    default void onNegative() {
    }
}
