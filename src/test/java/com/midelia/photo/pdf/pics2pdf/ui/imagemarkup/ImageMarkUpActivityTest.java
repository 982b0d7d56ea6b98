/*
 * Robolectric tests of the mark-up editor that reach it through the real wizard and then act as a
 * user: choosing tools by their buttons, dragging with synthetic touch events, and using the size,
 * colour and text dialogs. Each MarkUpItem the view adds lands on undoStack, so the tests read the
 * top of that stack to check tool id, points and paint. They also inspect redoStack, the
 * annotations list and the Canvas calls recorded by Robolectric's shadow. The last checks cover
 * Done rewriting the picture and the crop round-trip through CropImageActivity.
 */
package com.midelia.photo.pdf.pics2pdf.ui.imagemarkup;

import static com.midelia.photo.pdf.pics2pdf.AppTestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.UploadFragmentTest.edit;
import static unnamed.UploadFragmentTest.openPhotoTab;
import static unnamed.UploadFragmentTest.pick;
import static unnamed.UploadFragmentTest.picture;
import static unnamed.UploadFragmentTest.touch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.custom.ImageMarkUpView;
import com.midelia.photo.pdf.pics2pdf.ui.main.MainActivity;
import com.midelia.photo.pdf.pics2pdf.ui.smartcropper.SmartCropActivityTest;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import me.pqpo.smartcropperlib.view.CropImageView;
import unnamed.ActivityImageMarkupBinding;
import unnamed.MarkUpItem;

/**
 * The mark-up editor (ImageMarkUpActivity with ImageMarkUpView), from the launcher: tab 2, a
 * 300×200 picture listed, its edit dialog's Mark up (request 103).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageMarkUpActivityTest {

    /**
     * Set by openMarkUp, which every test calls first.
     */
    private ImageMarkUpActivity editor;
    private ImageMarkUpView view;

    private void openMarkUp() throws Exception {
        MainActivity main = openPhotoTab();
        // A 300×200 red picture written to the cache folder and picked into the wizard's photo
        // list.
        pick(main, picture(main.getCacheDir(), "a.jpg", 300, 200, Color.RED));
        // The cast fails with ClassCastException if the button started some other screen.
        editor = (ImageMarkUpActivity) edit(main, R.id.btnPhotoMarkUp);
        view = ((ActivityImageMarkupBinding) editor.viewDataBinding).layoutEditor.imageMarkUpView;
        // The full 300-pixel width shows the editor loaded the picture without downscaling it.
        assertEquals(300, view.imageBitmap.getWidth());
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        // Moving the looper clock lets the click's posted work, such as an opening dialog, settle
        // before the next step.
        idleFor(100);
    }

    /** Draws the view once, as the screen does, then drags a finger over it. */
    private MarkUpItem drag(float x0, float y0, float x1, float y1) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
        // Returns the top of undoStack, which is the item the gesture added. When a gesture only
        // moves an existing item, the top is whatever item was added last, not necessarily the one
        // moved.
        return view.undoStack.peek();
    }

    @Test
    public void toolsDrawTheirShapesInTheChosenSizeAndColourAndDoneWritesThePicture() throws Exception {
        openMarkUp();
        click(R.id.lnr_rectangle);
        // The drag runs from (10,10) to (50,60), so the rectangle's end point x is the release x,
        // 50.
        MarkUpItem rectangle = drag(10, 10, 50, 60);
        assertEquals(5, rectangle.toolId);
        assertEquals(50, rectangle.endPoint.x, 0);
        // Rectangles are outlines, drawn with STROKE rather than FILL.
        assertEquals(Paint.Style.STROKE, rectangle.paint.getStyle());
        click(R.id.lnr_pen);
        assertEquals(6, drag(20, 20, 80, 90).toolId);

        click(R.id.lnr_size);
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.stroke_line_3).performClick();
        click(R.id.lnr_color);
        DialogFragment colours = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("CoverColorDailogFragment");
        ArrayList<View> swatch = new ArrayList<>();
        // Swatches are found by their content description, the hex colour string.
        colours.requireView().findViewsWithText(swatch, "#3F51B5", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatch.get(0).performClick();
        idleFor(100);
        // The editor keeps the chosen colour as its hex string.
        assertEquals("#3F51B5", editor.strokeColor);

        click(R.id.lnr_arrow);
        MarkUpItem arrow = drag(30, 30, 90, 30);
        assertEquals(4, arrow.toolId);
        assertEquals(Color.parseColor("#3F51B5"), arrow.paint.getColor());
        // Items drawn after the size pick get width 15; the highlight's 45 below is three times
        // that.
        assertEquals(15, arrow.paint.getStrokeWidth(), 0);
        click(R.id.lnr_highlight);
        MarkUpItem highlight = drag(40, 40, 100, 40);
        assertEquals(7, highlight.toolId);
        // An alpha of 0x66 makes the highlight translucent.
        assertEquals(0x66, highlight.paint.getAlpha());
        assertEquals(45, highlight.paint.getStrokeWidth(), 0);
        // The rectangle drawn before the colour change keeps the first colour, so each item holds
        // its own Paint.
        assertEquals(Color.parseColor("#e92158"), rectangle.paint.getColor());

        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        // The rectangle, pen, arrow and highlight are recorded as one rectangle, one line and
        // three paths. The third path carries the 0x66 alpha, like the highlight drawn last.
        assertEquals(1, shadow.getRectPaintHistoryCount());
        assertEquals(1, shadow.getLinePaintHistoryCount());
        assertEquals(3, shadow.getPathPaintHistoryCount());
        assertEquals(0x66, shadow.getDrawnPathPaint(2).getAlpha());

        File source = new File(editor.filePath);
        // Done rewrites the file at the editor's path and finishes with RESULT_OK.
        shadowOf(editor).clickMenuItem(R.id.action_done);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        // Bytes 1 to 3 of the PNG signature spell PNG, so this shows the file was written in PNG
        // format.
        assertEquals("PNG", new String(java.nio.file.Files.readAllBytes(source.toPath()), 1, 3, "US-ASCII"));
        // The written width matches the view's width, so the output is the rendered view size
        // rather than the original picture's.
        assertEquals(view.getWidth(), bounds.outWidth);
        // The cache folder, where the test picture itself was written, is left empty.
        assertEquals(0, editor.getCacheDir().list().length);
    }

    @Test
    public void textTakesItsSizeAndRotatesAndUndoAndRedoDoWhatTheirNamesSay() throws Exception {
        openMarkUp();
        click(R.id.lnr_rectangle);
        MarkUpItem first = drag(10, 10, 50, 60);
        MarkUpItem second = drag(20, 20, 70, 80);
        // Two rectangles are on undoStack; undo moves the second to redoStack and leaves one.
        click(R.id.lnr_undo);
        assertEquals(1, view.undoStack.size());
        assertSame(second, view.redoStack.peek());
        // The second undo empties undoStack. The redo after it brings back the first rectangle,
        // which sits on top of redoStack because it was undone last.
        click(R.id.lnr_undo);
        click(R.id.lnr_redo);
        assertEquals(1, view.undoStack.size());
        assertSame(first, view.undoStack.peek());
        // The last redo restores the second rectangle and leaves redoStack empty.
        click(R.id.lnr_redo);
        assertSame(second, view.undoStack.peek());
        assertTrue(view.redoStack.isEmpty());

        click(R.id.lnr_text);
        Dialog dialog = (Dialog) ShadowDialog.getLatestDialog();
        // With the text box empty, Yes leaves the dialog open and adds nothing.
        dialog.findViewById(R.id.buttonYes).performClick();
        assertTrue("no text, nothing added", dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editText_EnterText)).setText("hi");
        ((Spinner) dialog.findViewById(R.id.spinner_SelectTextSize)).setSelection(10);
        // Spinner position 10 is chosen here; the resulting text size is asserted as 75 below.
        idleFor(100);
        dialog.findViewById(R.id.buttonYes).performClick();
        // Yes with text closes the dialog and pushes a text item, whose toolId is 3.
        assertFalse(dialog.isShowing());
        MarkUpItem text = view.undoStack.peek();
        assertEquals(3, text.toolId);
        assertEquals("hi", text.text);
        assertEquals(75, text.textPaint.getTextSize(), 0);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_text_options).getVisibility());
        // After two rotate taps, the text item's rotation reads 60.
        click(R.id.lnr_rotate);
        click(R.id.lnr_rotate);
        // A drag that starts and ends at (60,70), with the text tool still active, moves the
        // text's end point there.
        drag(60, 70, 60, 70);
        assertEquals(60, text.rotation);
        assertEquals(60, text.endPoint.x, 0);
    }

    /** The text tool moves the text's own points, not those of a shape drawn after it. */
    @Test
    public void theTextToolMovesTheTextNotTheShapeDrawnLast() throws Exception {
        openMarkUp();
        click(R.id.lnr_text);
        Dialog dialog = (Dialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_EnterText)).setText("hi");
        dialog.findViewById(R.id.buttonYes).performClick();
        MarkUpItem text = view.undoStack.peek();
        click(R.id.lnr_rectangle);
        MarkUpItem rectangle = drag(10, 10, 50, 60);
        // Switches back to the text tool, id 3 as the text item's toolId shows, without opening
        // the dialog, so no new text is added.
        view.setCurrentToolId(3);
        // A drag from (80,90) to (100,120); the text's end point must follow to (100,120).
        drag(80, 90, 100, 120);
        assertEquals(100, text.endPoint.x, 0);
        assertEquals(120, text.endPoint.y, 0);
        // The rectangle, on top of undoStack, keeps x from 10 to 50, so the move did not go to the
        // last item added.
        assertEquals(10, rectangle.startPoint.x, 0);
        assertEquals(50, rectangle.endPoint.x, 0);
    }

    @Test
    public void cropGoesThroughTheCropperAndShowsTheCroppedPicture() throws Exception {
        openMarkUp();
        click(R.id.lnr_rectangle);
        drag(10, 10, 50, 60);
        // Crop starts the cropper for a result instead of cropping in place.
        click(R.id.lnr_crop);
        Intent cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        Bundle bundle = cropIntent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        // The picture is passed as a content Uri, not as a file path.
        assertEquals("content", ((Uri) bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE")).getScheme());

        Activity cropper = AppTestSupport.launch(cropIntent);
        idleFor(100);
        // Child 0 of the content root holds the crop view first and a view group second.
        ViewGroup root = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        CropImageView cropView = (CropImageView) root.getChildAt(0);
        int width = view.getWidth(), height = view.getHeight();
        // Moves the top-right and bottom-right corners from x equal to width to x = 100, giving a
        // crop 100 wide at full height.
        SmartCropActivityTest.dragCorner(cropView, width, 0, 100, 0);
        SmartCropActivityTest.dragCorner(cropView, width, height, 100, height);
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        // Delivers the cropper's result code and intent to the editor as the answer to cropIntent.
        shadowOf(editor).receiveResult(cropIntent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // A cropped picture drops all marks, clearing both the undo history and the annotations.
        assertTrue(view.undoStack.isEmpty());
        assertTrue(view.annotations.isEmpty());
        // 100 by the full height, matching the corners dragged above.
        assertEquals(100, view.imageBitmap.getWidth());
        assertEquals(height, view.imageBitmap.getHeight());
    }
}
