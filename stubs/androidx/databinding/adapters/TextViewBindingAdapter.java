// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (the data binding adapters
// library is not served): only setText, which the bindings call for android:text.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text only when it differs from the shown one; null counts as empty.
     */
    public static void setText(TextView view, CharSequence text) {
        // Compares characters only, so a Spanned with the same letters but new spans is not set,
        // unlike the library's adapter.
        if (TextUtils.equals(text == null ? "" : text, view.getText())) {
            return;
        }
        view.setText(text);
    }
}
