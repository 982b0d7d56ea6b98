/*
 * Runs the crop screen from the app's photo tab, using UploadFragmentTest's helpers to list a
 * picture, open its edit dialog, set up a camera and answer permission requests. The file case
 * edits a listed 300×200 picture in place and checks the file on disk. The camera case starts the
 * scan, answers the capture with a 400×300 photo and checks it comes back listed. Permission tests
 * check the request codes, the alerts after a denial and that granting lets the flow go on.
 * Corners are dragged in picture coordinates and turned into view touches by dragCorner.
 */
package com.midelia.photo.pdf.pics2pdf.ui.smartcropper;

import static com.midelia.photo.pdf.pics2pdf.AppTestSupport.alertMessage;
import static com.midelia.photo.pdf.pics2pdf.AppTestSupport.clickAlertButton;
import static com.midelia.photo.pdf.pics2pdf.AppTestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.UploadFragmentTest.answer;
import static unnamed.UploadFragmentTest.deny;
import static unnamed.UploadFragmentTest.edit;
import static unnamed.UploadFragmentTest.installCamera;
import static unnamed.UploadFragmentTest.openPhotoTab;
import static unnamed.UploadFragmentTest.pick;
import static unnamed.UploadFragmentTest.picture;
import static unnamed.UploadFragmentTest.takePhoto;
import static unnamed.UploadFragmentTest.touch;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;
import com.midelia.photo.pdf.pics2pdf.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import me.pqpo.smartcropperlib.view.CropImageView;
import unnamed.SmartCropBinding;

/**
 * Smart crop (SmartCropActivity), from the launcher: a listed photo's edit dialog opens it on the
 * file (open type 3); tab 2's scan button opens it on the camera (open type 1).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartCropActivityTest {

    /** Tab 2 with a 300×200 red picture listed. */
    private static MainActivity openWithPicture() throws Exception {
        MainActivity main = openPhotoTab();
        // A 300×200 solid red file in the cache folder; the crop test's corner points and result
        // size depend on that size.
        pick(main, picture(main.getCacheDir(), "a.jpg", 300, 200, Color.RED));
        return main;
    }

    public static CropImageView cropView(SmartCropActivity crop) {
        // Reads the crop view through the screen's binding.
        return ((SmartCropBinding) crop.viewBinding).content.cropView;
    }

    /** Drags the corner shown at picture point (fromX, fromY) to picture point (toX, toY). */
    public static void dragCorner(CropImageView view, float fromX, float fromY, float toX, float toY) {
        float[] points = {fromX, fromY, toX, toY};
        // mapPoints turns the picture points into view points in place, through the matrix the
        // view draws with; with a 2× scale, picture point (300, 0) becomes (600, 0).
        view.getImageMatrix().mapPoints(points);
        // The padding is added because touches arrive in view coordinates while the image matrix
        // places the picture inside the padding.
        int left = view.getPaddingLeft(), top = view.getPaddingTop();
        // One DOWN at the corner, one MOVE to the target and an UP there make the whole drag.
        touch(view, MotionEvent.ACTION_DOWN, points[0] + left, points[1] + top);
        touch(view, MotionEvent.ACTION_MOVE, points[2] + left, points[3] + top);
        touch(view, MotionEvent.ACTION_UP, points[2] + left, points[3] + top);
    }

    @Test
    public void doneCropsTheFileToTheDraggedCornersOrAlertsWhenTheyCannotCrop() throws Exception {
        SmartCropActivity crop = (SmartCropActivity) edit(openWithPicture(), R.id.btnSmartCrop);
        String path = crop.filePath;
        // The file's time is kept to prove that a refused crop does not rewrite it.
        long saved = new File(path).lastModified();

        // Moving the top-left corner to (200, 150) gives corners the screen refuses: it alerts,
        // stays open and leaves the file untouched.
        dragCorner(cropView(crop), 0, 0, 200, 150);
        shadowOf(crop).clickMenuItem(R.id.action_done);
        assertEquals("cannot crop correctly", alertMessage());
        assertFalse(crop.isFinishing());
        assertEquals(saved, new File(path).lastModified());
        clickAlertButton(AlertDialog.BUTTON_POSITIVE);

        // The top-left corner goes back to (0, 0) and both right corners move to x = 150, leaving
        // the rectangle (0, 0) to (150, 200), so the saved file is 150 wide and 200 tall.
        dragCorner(cropView(crop), 200, 150, 0, 0);
        dragCorner(cropView(crop), 300, 0, 150, 0);
        dragCorner(cropView(crop), 300, 200, 150, 200);
        shadowOf(crop).clickMenuItem(R.id.action_done);
        // Done finishes with OK and writes the result over the same path.
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(path);
        assertEquals(150, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
    }

    @Test
    public void theScanButtonTakesAPhotoToCropAndListsIt() throws Exception {
        MainActivity main = openPhotoTab();
        // Storage and camera are granted first, so no permission request stops the flow.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        installCamera(main);
        main.findViewById(R.id.btn_scan).performClick();
        // The scan is started for a result with openType 1 and launched by hand, since the shadow
        // only records the start.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(1, scan.getIntExtra("openType", 0));
        SmartCropActivity crop = (SmartCropActivity) AppTestSupport.launch(scan);
        // The capture is answered with a 400×300 picture, which the crop view then shows.
        takePhoto(crop, 400, 300);
        assertNotNull(cropView(crop).getDrawable());

        // Done with no drag keeps the whole photo, so the listed file is still 400 wide.
        shadowOf(crop).clickMenuItem(R.id.action_done);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Handing OK back to the main screen with the same scan intent makes the tab list the
        // file; idleFor gives it time.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, null);
        idleFor(200);
        List<PhotoItem> photos = main.uploadFragment.viewModel.getPictures();
        assertEquals(1, photos.size());
        // The first listed photo gets order 1, not 0.
        assertEquals(1, photos.get(0).order);
        assertEquals(400, BitmapFactory.decodeFile(photos.get(0).filePath).getWidth());
        // The file at crop.filePath is gone, so the listed item points at another file.
        assertFalse("the camera file is removed", new File(crop.filePath).exists());
        assertEquals(1, main.uploadFragment.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theCameraCaseAsksForTheCameraWithCode100() throws Exception {
        MainActivity main = openPhotoTab();
        // Here the scan is clicked with no camera permission, so the crop screen asks for it when
        // it starts.
        main.findViewById(R.id.btn_scan).performClick();
        installCamera(main);
        SmartCropActivity crop = (SmartCropActivity) AppTestSupport.launch(shadowOf(main).getNextStartedActivityForResult().intent);
        // Request code 100, with CAMERA alone.
        assertEquals(100, shadowOf(crop).getLastRequestedPermission().requestCode);
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(shadowOf(crop).getLastRequestedPermission().requestedPermissions));
        // A first denial without rationale shows the permissionCamera text.
        deny(crop);
        assertEquals(crop.getString(R.string.permissionCamera), alertMessage());
        clickAlertButton(AlertDialog.BUTTON_POSITIVE);

        // With the rationale flag on, a denial gets the other message, and its OK opens the app's
        // details in system settings.
        shadowOf(crop.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        deny(crop);
        assertEquals(crop.getString(R.string.permission_message), alertMessage());
        clickAlertButton(AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(crop).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // Once granted, the answer starts the capture; cancelling it ends the crop screen with
        // RESULT_CANCELED.
        shadowOf(crop.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer(crop, PackageManager.PERMISSION_GRANTED);
        Intent capture = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(crop).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }

    /** Started with no file, the camera case has nowhere for a photo to go: no camera starts and the screen stays. */
    @Test
    public void withNoFileTheCameraCaseStartsNoCamera() throws Exception {
        MainActivity main = openPhotoTab();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        installCamera(main);
        // The started queue is cleared first so the null check below only sees what the crop
        // screen starts.
        shadowOf(main).clearNextStartedActivities();
        // A bare intent, with no extras at all.
        SmartCropActivity crop = (SmartCropActivity) AppTestSupport.launch(new Intent(main, SmartCropActivity.class));
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertFalse(crop.isFinishing());
    }

    @Test
    public void theFileCaseAsksForStorageWithCode300() throws Exception {
        MainActivity main = openWithPicture();
        // Storage is denied before the edit, so the file case asks for it when the screen starts.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SmartCropActivity crop = (SmartCropActivity) edit(main, R.id.btnSmartCrop);
        assertEquals(300, shadowOf(crop).getLastRequestedPermission().requestCode);
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(shadowOf(crop).getLastRequestedPermission().requestedPermissions));
        // Until storage is granted the crop view cannot crop.
        assertFalse(cropView(crop).canRightCrop());
        deny(crop);
        assertEquals(crop.getString(R.string.permissionSDCard), alertMessage());
        clickAlertButton(AlertDialog.BUTTON_POSITIVE);

        shadowOf(crop.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting and answering the request makes the view able to crop.
        answer(crop, PackageManager.PERMISSION_GRANTED);
        assertTrue(cropView(crop).canRightCrop());
    }
}
