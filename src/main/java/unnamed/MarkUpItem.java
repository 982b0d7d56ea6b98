/*
 * Plain data holder with no behaviour; the view fills its public fields and reads them directly.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextPaint;

/**
 * One mark drawn by ImageMarkUpView: its tool, its points (a shape from startPoint to endPoint, a
 * text at endPoint), its paint and, for the pen, its path.
 */
public class MarkUpItem {
    /**
     * The tool that made the mark, which decides which of the other fields are used.
     */
    public int toolId;
    public PointF startPoint;
    public PointF endPoint;
    public Paint paint;
    public Path path;
    public String text;
    public TextPaint textPaint;
    /** 1-based place in the drawing order, set while drawing. */
    public int position;
    /** The text's rotation in degrees. */
    public int rotation;
}
