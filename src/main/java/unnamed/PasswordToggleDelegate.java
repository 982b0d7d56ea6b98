/*
 * Drives the password-toggle end icon of a TextInputLayout. setUp installs the icon and a click
 * handler that switches the EditText between masked and plain text, and registers two listeners.
 * When an EditText attaches, the icon is made visible and checkable, its checked state is synced,
 * and a text watcher is attached. When the end icon changes away from the toggle, the text is
 * masked again and the watcher is removed. hasPasswordTransformation is the one test of masked
 * state that all of these share.
 */
package unnamed;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * End icon that toggles masking of the EditText's text. hasPasswordTransformation is true when the
 * text is masked, and the icon is checked when it is not.
 */
public class PasswordToggleDelegate extends EndIconBehavior {
    /**
     * Re-syncs the icon before every text change, so it stays checked exactly while the text is
     * unmasked.
     */
    public final TextWatcher passwordWatcher;
    public final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener;
    public final TextInputLayout.OnEndIconChangedListener endIconChangeListener;

    public PasswordToggleDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
        this.passwordWatcher = new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                PasswordToggleDelegate.this.endIconView.setChecked(!hasPasswordTransformation(PasswordToggleDelegate.this));
            }
        };
        this.editTextAttachedListener =
                new TextInputLayout.OnEditTextAttachedListener() {
                    @Override
                    public void onEditTextAttached(TextInputLayout textInputLayout) {
                        EditText editText = textInputLayout.getEditText();

                        textInputLayout.setEndIconVisible(true);
                        textInputLayout.setEndIconCheckable(true);

                        PasswordToggleDelegate.this.endIconView.setChecked(!hasPasswordTransformation(PasswordToggleDelegate.this));

                        // Removing the watcher before adding it keeps it from being registered
                        // twice when the same EditText attaches again, since TextView keeps
                        // duplicate watchers.
                        editText.removeTextChangedListener(PasswordToggleDelegate.this.passwordWatcher);
                        editText.addTextChangedListener(PasswordToggleDelegate.this.passwordWatcher);
                    }
                };
        this.endIconChangeListener =
                new TextInputLayout.OnEndIconChangedListener() {
                    @Override
                    public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
                        EditText editText = textInputLayout.getEditText();
                        // When the previous icon was the password toggle, the text is masked again
                        // and the watcher is detached.
                        if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

                            // The watcher is removed later, from the view's message queue, once
                            // this callback has returned, rather than at once.
                            editText.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            editText.removeTextChangedListener(PasswordToggleDelegate.this.passwordWatcher);
                                        }
                                    });
                        }
                    }
                };
    }

    @Override
    public void setUp() {
        textInputLayout.setEndIconDrawable(IntentHelper.getDrawable(context, DrawableIds.design_password_eye));
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(StringIds.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText = textInputLayout.getEditText();
                        if (editText == null) {
                            return;
                        }

                        // Save the current cursor position
                        int selectionEnd = editText.getSelectionEnd();
                        // The current transformation decides the direction: a click on masked text
                        // sets the method to null, and a click on plain text restores
                        // PasswordTransformationMethod.
                        if (hasPasswordTransformation(PasswordToggleDelegate.this)) {
                            // Text is masked, so show it
                            editText.setTransformationMethod(null);
                        } else {
                            // Text is shown, so mask it
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }

                        // And restore the cursor position
                        if (selectionEnd >= 0) {
                            // getSelectionEnd gives -1 when there is no selection, so only a real
                            // cursor position is restored.
                            editText.setSelection(selectionEnd);
                        }
                        textInputLayout.o();
                    }
                });
        textInputLayout.addOnEditTextAttachedListener(editTextAttachedListener);
        textInputLayout.k0.add(endIconChangeListener);

        EditText editText = textInputLayout.getEditText();
        // The text is masked at set-up only when the whole input type equals one of these four
        // password variation values.
        if (editText != null
                && (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) {
            // Mask the text of password input types.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Returns false when no EditText is attached, so a layout without one counts as unmasked; it
     * returns true only for a PasswordTransformationMethod or a subclass of it.
     */
    public static boolean hasPasswordTransformation(PasswordToggleDelegate delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        return editText != null
                && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
