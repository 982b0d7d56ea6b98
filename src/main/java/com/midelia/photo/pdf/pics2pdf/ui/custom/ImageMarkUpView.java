/*
 * Lets the user mark up a bitmap with lines, ovals, rectangles, arrows, freestyle strokes,
 * highlights and text. A touch down builds a MarkUpItem and pushes it on undoStack. Its points or
 * Path are the same objects as the view's own fields, so later move events reshape that item in
 * place. onDraw fits the bitmap to the view and then replays undoStack in order, so later items
 * paint over earlier ones. initPaints rebuilds the paints from color and lineStrokeSize, and items
 * keep whatever Paint objects they were given.
 */
package com.midelia.photo.pdf.pics2pdf.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import unnamed.AppLog;
import unnamed.MarkUpItem;

/*
This view provides markup functionalities
 */
public class ImageMarkUpView extends View {

  public List<MarkUpItem> annotations = new ArrayList<>();
  public Paint arrowPaint, linePaint, strokePaint, shapePaint, pathPaint;
  /** The see-through wide paint of the highlight tool. */
  public Paint highlightPaint;
  public MarkUpItem currentItem;
  /**
   * After a touch down these are the same objects the current item, or the topmost text item,
   * holds, so setting them moves that item.
   */
  public PointF startPoint, endPoint;
  public TextPaint textPaint;
  public Path currentPath;
  /**
   * The canvas last passed to onDraw; touch handling reads its size from here.
   */
  public Canvas canvas;
  public Bitmap imageBitmap;
  /**
   * undoStack holds every item in drawing order; redoStack is only ever cleared, on each touch
   * down.
   */
  public Stack<MarkUpItem> undoStack = new Stack<>(), redoStack = new Stack<>();
  // Tool ids: 1 line, 2 oval, 3 text, 4 arrow, 5 rectangle, 6 freestyle, 7 highlight
  public int currentToolId = 6, color = Color.RED;

  public String currentText = "";
  public Paint bitmapPaint = new Paint();

  public int lineStrokeSize = 10;
  /**
   * Degrees applied only to the text item on top of undoStack; that item stores it as its own
   * rotation on each draw.
   */
  public int textRotation = 0;

  public ImageMarkUpView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initPaints();
  }

  /**
   * The head is a triangle with its apex up, centred on (x, y), rotated to point along start→end;
   * size 50 gives a half-width of 25, so a 50×50 head.
   */
  public final void drawArrow(Canvas canvas,
      MarkUpItem item,
      float x,
      float y,
      int size) {

    int strokeWidth = size / 2;
    // For an arrow dragged straight right, dx > 0 and dy = 0, so getAngle gives -90 and adding 180
    // gives 90, which turns the upward apex clockwise to point right.
    int angle = (int)(getAngle(item.endPoint.x,
        item.endPoint.y,
        item.startPoint.x,
        item.startPoint.y) + 180);

    // draw head
    Path arrowPath = new Path();
    arrowPath.moveTo(x, y - strokeWidth);// A
    arrowPath.lineTo(x - strokeWidth, y + strokeWidth);// B
    arrowPath.lineTo(x + strokeWidth, y + strokeWidth);// C
    arrowPath.lineTo(x, y - strokeWidth);// A
    arrowPath.close();

    canvas.save();
    // Rotating about the tip keeps the head anchored at (x, y) whatever the direction.
    canvas.rotate(angle, x, y);
    canvas.drawPath(arrowPath, item.paint); // Draw path of the head
    canvas.restore();

    // draw tail
    canvas.drawLine(item.startPoint.x, item.startPoint.y, item.endPoint.x, item.endPoint.y, item.paint);
  }

  private static double getAngle(float x1, float y1, float x2, float y2) {

    // Arguments are swapped against the usual (y, x) order and cast to int, so sub-pixel
    // differences are dropped and 0° means pointing along +y.
    double rad = Math.atan2((int) (x1 - x2), (int) (y1 - y2));
    double deg = -rad * (180 / Math.PI);
    return deg;
  }

  /**
   * Each call makes new Paint objects, so items already drawn keep their old width and color.
   */
  public void initPaints() {
    arrowPaint = new Paint();
    arrowPaint.setColor(color);
    arrowPaint.setStrokeWidth(lineStrokeSize);

    linePaint = new Paint();
    linePaint.setColor(color);
    linePaint.setStrokeWidth(lineStrokeSize);

    strokePaint = new Paint();
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(color);
    strokePaint.setAntiAlias(false);
    strokePaint.setStrokeWidth(lineStrokeSize);

    pathPaint = new Paint();
    pathPaint.setColor(color);
    pathPaint.setAntiAlias(true);
    pathPaint.setStyle(Paint.Style.STROKE);
    pathPaint.setStrokeJoin(Paint.Join.ROUND);
    pathPaint.setStrokeCap(Paint.Cap.ROUND);
    pathPaint.setStrokeWidth(lineStrokeSize);

    shapePaint = new Paint();
    shapePaint.setAntiAlias(true);
    shapePaint.setColor(color);

    // Copies pathPaint's round, anti-aliased stroke, then makes it translucent and three times as
    // wide: width 10 becomes 30.
    highlightPaint = new Paint(pathPaint);
    highlightPaint.setAlpha(0x66);
    highlightPaint.setStrokeWidth(lineStrokeSize * 3);
  }

  public void addText(String text, String textSize) {
    if (TextUtils.isEmpty(textSize)) {
      // An empty or null size falls back to 30, giving a 90 font; text that is not an integer
      // makes parseInt throw NumberFormatException.
      textSize = "30";
    }

    int fontSize = Integer.parseInt(textSize) * 3;

    currentText = text;
    startPoint = new PointF();
    endPoint = new PointF();

    // New text starts at the view centre; dragging with tool 3 then moves it.
    startPoint.set(getWidth() / 2, getHeight() / 2);
    endPoint.set(getWidth() / 2, getHeight() / 2);
    currentItem = new MarkUpItem();
    currentItem.toolId = currentToolId;
    currentItem.startPoint = startPoint;
    currentItem.endPoint = endPoint;

    textPaint = new TextPaint();
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(color);
    textPaint.setTextSize(fontSize);
    currentItem.text = text;
    currentItem.textPaint = textPaint;
    undoStack.add(currentItem);
    // Switching to the text tool makes the next touch move this text rather than start a shape.
    currentToolId = 3;
    invalidate();
  }

  @Override
  public void onDraw(Canvas _canvas) {

    try {
      canvas = _canvas;
      if (imageBitmap != null) {
        AppLog.log("data", "custom view bitmap w h =" + imageBitmap.getWidth() + " " + imageBitmap.getHeight());
        // CENTER scaling keeps aspect ratio: a 2000×1000 bitmap in a 1000×1000 view is scaled by
        // 0.5 to 1000×500 and shifted down 250.
        imageRect.set(0f, 0f, imageBitmap.getWidth(), imageBitmap.getHeight());
        viewRect.set(0f, 0f, getWidth(), getHeight());
        imageMatrix.setRectToRect(imageRect, viewRect, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(imageBitmap, imageMatrix, bitmapPaint);
      }

      if (undoStack != null && !undoStack.isEmpty()) {
        Iterator<MarkUpItem> iterator = undoStack.iterator();
        int index = 1;
        while (iterator.hasNext()) {
          MarkUpItem item = iterator.next();
          // Positions are 1-based and recomputed each draw, so only the last item has position ==
          // size.
          item.position = index++;
          switch (item.toolId) {
            case 1: // line
              canvas.drawLine(item.startPoint.x, item.startPoint.y, item.endPoint.x, item.endPoint.y,
                  item.paint);

              break;
            case 2: // oval
              float left = item.startPoint.x;
              float top = item.startPoint.y;
              float right = item.endPoint.x;
              float bottom = item.endPoint.y;

              canvas.drawOval(new RectF(left, top, right, bottom), item.paint);
              break;
            case 5: // rectangle
              canvas.drawRect(item.startPoint.x, item.startPoint.y, item.endPoint.x, item.endPoint.y,
                  item.paint);
              break;
            case 3: // text
              // Text wraps at half the canvas width.
              StaticLayout staticLayout = new StaticLayout(item.text, item.textPaint,
                  canvas.getWidth() / 2, Layout.Alignment.ALIGN_NORMAL, 1, 0,
                  false);
              canvas.save();
              // The top text follows the live textRotation; older text keeps the rotation it last
              // stored.
              if (item.position == undoStack.size()) {
                item.rotation = textRotation;
                canvas.rotate(item.rotation, item.endPoint.x, item.endPoint.y);
              } else {
                canvas.rotate(item.rotation, item.endPoint.x, item.endPoint.y);
              }

              // endPoint becomes the layout's top-left corner, so the text follows the finger
              // during a drag.
              canvas.translate(item.endPoint.x, item.endPoint.y);
              staticLayout.draw(canvas);
              canvas.restore();
              break;
            case 4: // arrow
              drawArrow(canvas, item, item.endPoint.x, item.endPoint.y, 50);
              break;
            case 7: // highlight: drawn like freestyle, with its own paint
            case 6: // freestyle
              canvas.drawPath(item.path, item.paint);
              break;
          }
        }

      }
    } catch (Exception e) {
      e.printStackTrace();
      AppLog.logException("image mark up", e, e.getMessage());
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    try {
      final int action = event.getAction();
      switch (action) {
        case MotionEvent.ACTION_DOWN:
          // The path is pushed before any move, so the stroke grows on screen as lineTo calls add
          // to it.
          if (currentToolId == 6 || currentToolId == 7) {
            currentPath = new Path();
            currentItem = new MarkUpItem();
            currentItem.toolId = currentToolId;
            currentItem.startPoint = startPoint;
            currentItem.paint = currentToolId == 7 ? highlightPaint : pathPaint;
            currentItem.path = currentPath;
            currentItem.endPoint = endPoint;

            undoStack.add(currentItem);
            currentPath.moveTo(event.getX(), event.getY());
            postInvalidate();
          } else if (currentToolId != 3) {
            startPoint = new PointF();
            endPoint = new PointF();

            // Start and end begin equal, so a shape starts with zero size and grows as move events
            // update endPoint.
            startPoint.set(event.getX(), event.getY());
            endPoint.set(event.getX(), event.getY());

            currentItem = new MarkUpItem();
            currentItem.toolId = currentToolId;
            currentItem.startPoint = startPoint;
            currentItem.endPoint = endPoint;
            if (currentToolId == 1) {
              currentItem.paint = arrowPaint;
            }
            if (currentToolId == 4) {
              currentItem.paint = arrowPaint;
            } else {
              currentItem.paint = strokePaint;
            }
            undoStack.add(currentItem);
          } else if (currentToolId == 3) {
            // The topmost text item's own points are taken, so this moves that text and not a
            // shape drawn after it. With no text, new points move nothing.
            startPoint = new PointF();
            endPoint = new PointF();
            // The loop keeps the last match, i.e. the text drawn most recently.
            for (MarkUpItem item : undoStack) {
              if (item.toolId == 3) {
                startPoint = item.startPoint;
                endPoint = item.endPoint;
              }
            }
            startPoint.set(event.getX(), event.getY());
            endPoint.set(event.getX(), event.getY());
          }
          // Any new touch down discards the redo history.
          redoStack.clear();
          break;

        case MotionEvent.ACTION_MOVE:
          if ((event.getX() > 50 || event.getX() < canvas.getWidth()) && (event.getY() > 100 || event.getY() < canvas
              .getHeight())) {
            if (currentToolId == 6 || currentToolId == 7) {
              currentPath.lineTo(event.getX(), event.getY());
              postInvalidate();

            } else {
              // endPoint is shared with the item in undoStack, so this resizes the shape or moves
              // the text without touching the stack.
              endPoint.set(event.getX(), event.getY());
            }
          }
          break;

        case MotionEvent.ACTION_UP:
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
      AppLog.logException("image mark up", e, e.getMessage());
    }
    invalidate();
    // Returning true claims the gesture so move events keep arriving.
    return true;
  }

  public void setCurrentToolId(int currentToolId) {
    this.currentToolId = currentToolId;
    // Resetting here keeps a rotation from carrying over to the next text.
    this.textRotation = 0;
  }

  public Matrix imageMatrix = new Matrix();
  public RectF imageRect = new RectF();
  public RectF viewRect = new RectF();

  public void setImageBitmap(Bitmap bitmap) {
    try {
      imageBitmap = bitmap;
      invalidate();
    } catch (Exception e) {
      e.printStackTrace();
      AppLog.logException("image mark up", e, e.getMessage());
    }
  }

  public void setLineStrokeSize(int lineStrokeSize) {
    // Only items created after this call use the new width.
    this.lineStrokeSize = lineStrokeSize;
    initPaints();
  }
}
