/*
 * TextWatcher adapter that forwards only onTextChanged to a Callback, with the same arguments. The
 * before-change and after-change hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * What the bindings of tabs 3 and 4 put on their text fields: it hands each text change to a
 * callback, as a two-way bound text attribute would.
 */
public class TextChangeWatcher implements TextWatcher {

    public interface Callback {
        void onTextChanged(CharSequence text, int start, int before, int count);
    }

    public final Callback callback;

    public TextChangeWatcher(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The arguments mean that before characters starting at start were replaced by count new
        // ones. For example, typing one letter gives before 0 and count 1.
        callback.onTextChanged(text, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
