/*
 * Measures text width with an anti-aliased TextPaint and caches the result until something marks
 * it dirty. applyFont sets up the paint from a Font2 and starts font loading. fontCallback marks
 * the cache dirty and asks the listener to redraw when a font arrives or fails to load. The
 * listener is held through a WeakReference, so this object never keeps it alive, and every use
 * checks it for null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class TextMeasure {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public Font2 font;
    public float cachedWidth;
    /**
     * Starts true so that the first measureText call computes a width.
     */
    public boolean dirty = true;
    public final TypefaceCallback fontCallback = new TypefaceCallback() {
        @Override
        public void onFontRetrievalFailed(int reason) {
            TextMeasure.this.dirty = true;
            StateListener listener = TextMeasure.this.listenerRef.get();
            if (listener != null) {
                listener.invalidate();
            }

        }

        @Override
        public void onFontApplied(Typeface fontFace, boolean fallbackDueToTimeout) {
            // When the applied font is only a fallback after a timeout, the cached width stays as
            // it is and no redraw is requested.
            if (!fallbackDueToTimeout) {
                TextMeasure.this.dirty = true;
                StateListener listener = TextMeasure.this.listenerRef.get();
                if (listener != null) {
                    listener.invalidate();
                }
            }

        }
    };
    public WeakReference<StateListener> listenerRef = new WeakReference<StateListener>(null);

    public TextMeasure(StateListener listener) {
        this.listenerRef = new WeakReference<StateListener>(listener);
    }

    /**
     * Once computed, the width is returned for any text until dirty is set again; null text
     * measures as 0.
     */
    public float measureText(String text) {
        if (!this.dirty) {
            return this.cachedWidth;
        } else {
            this.cachedWidth = text == null ? 0.0F : this.paint.measureText((CharSequence) text, 0, text.length());
            this.dirty = false;
            return this.cachedWidth;
        }
    }

    public void applyFont(Font2 newFont, Context context) {
        // Applying the same font object again does nothing, not even a redraw.
        if (this.font != newFont) {
            this.font = newFont;
            if (this.font != null) {
                this.font.prepare();
                // Sets the font's metrics, using its textSize, on the paint before the typeface is
                // requested.
                this.font.applyMetrics(this.paint, this.font.textSize);
                FontRequestCallback fontRequestCallback = new FontRequestCallback(this.font, this.paint, this.fontCallback);
                this.font.requestFont(context, fontRequestCallback);
                StateListener listener = this.listenerRef.get();
                if (listener != null) {
                    // Copies the listener's current drawable state into the paint before loadInto
                    // uses the paint.
                    this.paint.drawableState = listener.getState();
                }

                this.font.loadInto(context, this.paint, this.fontCallback);
                this.dirty = true;
            }

            // Also runs when the new font is null, so clearing the font still redraws and
            // re-reports the state, though the cached width is not marked dirty.
            StateListener listener = this.listenerRef.get();
            if (listener != null) {
                listener.invalidate();
                listener.onStateChange(listener.getState());
            }

        }
    }

    public interface StateListener {
        void invalidate();

        boolean onStateChange(int[] state);

        int[] getState();
    }
}
