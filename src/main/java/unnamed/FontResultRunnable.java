/*
 * Runnable that passes the typeface given at construction to the callback's onFontLoaded when it
 * runs.
 */
package unnamed;

import android.graphics.Typeface;

public class FontResultRunnable implements Runnable {
    public final FontResultCallback callback;
    public final Typeface typeface;

    public FontResultRunnable(FontRequest request, FontResultCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    public void run() {
        this.callback.onFontLoaded(this.typeface);
    }
}
