// Stand-in for SmartCropper's crop view (me.pqpo.smartcropperlib.view.CropImageView), which is not
// served by Maven Central. Edge detection is not rebuilt: the four corner points start at the
// picture's corners and the user drags them; crop() cuts the picture to them.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture with four draggable corner points (top-left, top-right, bottom-right,
 * bottom-left, in picture pixels).
 */
public class CropImageView extends ImageView {

    private static final float TOUCH_RADIUS_DP = 24;

    private final PointF[] points = new PointF[4];
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private int dragged = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.CYAN);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.CYAN);
    }

    /**
     * Shows the picture and puts the corner points on its corners.
     */
    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        if (bitmap != null) {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            points[0] = new PointF(0, 0);
            points[1] = new PointF(w, 0);
            points[2] = new PointF(w, h);
            points[3] = new PointF(0, h);
        }
    }

    /**
     * True when there is a picture and the points make a convex quad.
     */
    public boolean canRightCrop() {
        if (bitmap == null) {
            return false;
        }
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            PointF a = points[i];
            PointF b = points[(i + 1) % 4];
            PointF c = points[(i + 2) % 4];
            float cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
            if (cross == 0) {
                return false;
            }
            int turn = cross > 0 ? 1 : -1;
            if (sign != 0 && turn != sign) {
                return false;
            }
            sign = turn;
        }
        return true;
    }

    /**
     * The picture cut to the points: a rectangle is cut out as it is, any other quad is mapped
     * onto a rectangle as wide and tall as its longer sides. Null without a picture.
     */
    public Bitmap crop() {
        if (bitmap == null) {
            return null;
        }
        PointF tl = points[0], tr = points[1], br = points[2], bl = points[3];
        if (tl.y == tr.y && bl.y == br.y && tl.x == bl.x && tr.x == br.x) {
            int left = Math.round(Math.min(tl.x, tr.x));
            int top = Math.round(Math.min(tl.y, bl.y));
            int width = Math.max(1, Math.round(Math.abs(tr.x - tl.x)));
            int height = Math.max(1, Math.round(Math.abs(bl.y - tl.y)));
            return Bitmap.createBitmap(bitmap, left, top,
                    Math.min(width, bitmap.getWidth() - left), Math.min(height, bitmap.getHeight() - top));
        }
        int width = Math.max(1, Math.round(Math.max(distance(tl, tr), distance(bl, br))));
        int height = Math.max(1, Math.round(Math.max(distance(tl, bl), distance(tr, br))));
        Matrix matrix = new Matrix();
        // The library crops in native OpenCV code; this stub draws the picture onto the result
        // through a Matrix perspective mapping.
        matrix.setPolyToPoly(new float[]{tl.x, tl.y, tr.x, tr.y, br.x, br.y, bl.x, bl.y}, 0,
                new float[]{0, 0, width, 0, width, height, 0, height}, 0, 4);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // Only the outline and corner dots are drawn here; the library can also dim the area
        // outside the selection and draw guide lines.
        float[] view = toView();
        Path path = new Path();
        path.moveTo(view[0], view[1]);
        for (int i = 1; i < 4; i++) {
            path.lineTo(view[2 * i], view[2 * i + 1]);
        }
        path.close();
        canvas.drawPath(path, linePaint);
        float radius = linePaint.getStrokeWidth() * 4;
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(view[2 * i], view[2 * i + 1], radius, pointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only corners can be grabbed here; the library also lets edge midpoints be
                // dragged and can show a magnifier while dragging.
                dragged = nearestPoint(event.getX(), event.getY());
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    float[] picture = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                    Matrix inverse = new Matrix();
                    getImageMatrix().invert(inverse);
                    inverse.mapPoints(picture);
                    points[dragged].set(clamp(picture[0], bitmap.getWidth()), clamp(picture[1], bitmap.getHeight()));
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The points in view coordinates, as x0, y0, x1, y1, ... */
    private float[] toView() {
        float[] view = new float[8];
        for (int i = 0; i < 4; i++) {
            view[2 * i] = points[i].x;
            view[2 * i + 1] = points[i].y;
        }
        getImageMatrix().mapPoints(view);
        for (int i = 0; i < 4; i++) {
            view[2 * i] += getPaddingLeft();
            view[2 * i + 1] += getPaddingTop();
        }
        return view;
    }

    /** The index of the point within touch reach of (x, y), or -1. */
    private int nearestPoint(float x, float y) {
        float[] view = toView();
        float reach = TOUCH_RADIUS_DP * getResources().getDisplayMetrics().density;
        int nearest = -1;
        for (int i = 0; i < 4; i++) {
            float d = (float) Math.hypot(view[2 * i] - x, view[2 * i + 1] - y);
            if (d <= reach) {
                reach = d;
                nearest = i;
            }
        }
        return nearest;
    }

    private static float clamp(float value, int max) {
        return Math.max(0, Math.min(max, value));
    }

    private static float distance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
