/*
 * Opens the wizard from the launcher, picks the first layout and moves to tab 2. The tests then
 * act as the gallery picker, the camera app and the user's finger to check adding, scaling,
 * numbering, reordering, deleting and editing photos, and the dialogs shown when permissions are
 * refused. Results go back through the Robolectric shadow's receiveResult and through
 * onRequestPermissionsResult, with idleFor pauses before assertions read the view model, the
 * RecyclerView or the latest dialog. The public static helpers are also called from the preview
 * tests.
 */
package unnamed;

import static com.midelia.photo.pdf.pics2pdf.AppTestSupport.alertMessage;
import static com.midelia.photo.pdf.pics2pdf.AppTestSupport.clickAlertButton;
import static com.midelia.photo.pdf.pics2pdf.AppTestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;
import com.midelia.photo.pdf.pics2pdf.ui.imagemarkup.ImageMarkUpActivity;
import com.midelia.photo.pdf.pics2pdf.ui.main.MainActivity;
import com.midelia.photo.pdf.pics2pdf.ui.smartcropper.SmartCropActivity;
import com.midelia.photo.pdf.pics2pdf.ui.smartcropper.SmartCropActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Tab 2 of the wizard (UploadFragment), from the launcher: add photos with the picker and the
 * camera, reorder them by dragging, delete the selected ones, edit one, and the permission denials.
 * The screen is 800dp tall so that a drag stays inside the list (no auto-scroll).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class UploadFragmentTest {

    /** From the launcher: the wizard, the first layout on tab 0, then tab 2. */
    public static MainActivity openPhotoTab() throws Exception {
        // Starts the app and opens the wizard, which begins on tab 0 with the layout list.
        MainActivity main = AppTestSupport.openWizard(AppTestSupport.startApp());
        // Waits so the layout rows exist; getChildAt(0) returns null for a list with no laid-out
        // rows.
        idleFor(100);
        ((LayoutBinding) main.layoutFragment.viewDataBinding).firstSection.recyclerView.getChildAt(0).performClick();
        // Tab 2 is the photo tab that every test here works on.
        main.selectTab(2);
        idleFor(100);
        return main;
    }

    /** A picture written by Bitmap.compress: PNG for a .png name, else JPEG. */
    public static File picture(File dir, String name, int width, int height, int color) throws Exception {
        // The whole bitmap is one colour, so its pixel size is all the tests read from the file.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            // Any name not ending in .png, such as a.jpg, is written as JPEG at quality 100; an
            // existing file of that name is overwritten.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Picks the files with the tab's picker (storage granted) and lets them be listed. */
    public static Intent pick(MainActivity main, File... files) throws InterruptedException {
        // Storage is granted first so the gallery tap goes straight to the picker, unlike the
        // refused case in deniedPermissionsShowTheirDialogs.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.btn_gallery).performClick();
        // The picker intent is taken from the started-for-result queue and returned at the end, so
        // callers can check its extras.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        // Needs at least one file: files[0] becomes the clip's first item with an empty label, the
        // rest are added in order, and that order becomes the order of the photos.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, data);
        // the pictures are compressed on an I/O thread; the progress closes when they are listed
        AppTestSupport.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return picker;
    }

    /** Taps the first row's edit button, then the dialog's button; launches the screen it starts. */
    public static Activity edit(MainActivity main, int button) throws Exception {
        // Only the first row is edited; the button id chooses the editor, such as mark-up or smart
        // crop.
        main.uploadFragment.binding.recyclerView.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // The editor is created from the intent the app started for result; callers later hand
        // that intent to receiveResult to deliver the editor's result.
        Activity editor = AppTestSupport.launch(shadowOf(main).getNextStartedActivityForResult().intent);
        idleFor(100);
        return editor;
    }

    /** Lets a camera app answer ACTION_IMAGE_CAPTURE. */
    public static void installCamera(Activity activity) {
        // Registers a handler for a bare ACTION_IMAGE_CAPTURE intent so a package manager lookup
        // finds a camera.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "camera";
        info.activityInfo.name = "camera.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), info);
    }

    /** Plays the camera the activity started: writes a picture where it asks and answers OK. */
    public static void takePhoto(Activity activity, int width, int height) throws Exception {
        // Must follow a tap that started the capture intent; otherwise the next assertion fails.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // The picture goes to the EXTRA_OUTPUT URI the app supplied, opened through the content
        // resolver.
        try (OutputStream out = activity.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Answers OK with no data, so the app can find the shot only through the URI it gave.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        idleFor(200);
    }

    public static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, the coordinates are relative to the receiving
        // view, and there are no meta keys; the event is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static List<PhotoItem> photos(MainActivity main) {
        return main.uploadFragment.viewModel.getPictures();
    }

    @Test
    public void addsUpToThirtyPickedPhotosAndACameraPhotoScaledAndNumbered() throws Exception {
        MainActivity main = openPhotoTab();
        File[] files = new File[31];
        // A 3000 by 2000 JPEG first, then 30 small PNGs, 31 files in all.
        files[0] = picture(main.getCacheDir(), "big.jpg", 3000, 2000, Color.RED);
        for (int i = 1; i < files.length; i++) {
            files[i] = picture(main.getCacheDir(), "p" + i + ".png", 30, 20, Color.GREEN);
        }
        // The picker was asked to allow multiple selection.
        assertTrue(pick(main, files).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        File pictures = main.getExternalFilesDir("Pictures");
        // Only 30 of the 31 picked files are kept, numbered 1 to 30 and copied into the app's
        // Pictures directory.
        assertEquals(30, photos(main).size());
        for (int i = 0; i < 30; i++) {
            assertEquals(i + 1, photos(main).get(i).order);
            assertEquals(pictures, new File(photos(main).get(i).filePath).getParentFile());
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the size: with inJustDecodeBounds the decoder fills outWidth and outHeight
        // and returns no bitmap.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photos(main).get(0).filePath, bounds);
        // The long side becomes 1600: 2000 × 1600 / 3000 = 1066.7, which rounds to 1067.
        assertEquals(1600, bounds.outWidth);
        assertEquals(1067, bounds.outHeight);

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        installCamera(main);
        main.findViewById(R.id.btn_camera).performClick();
        // A 2000 by 3000 shot; here the long side is the height, so the height is the one that
        // becomes 1600.
        takePhoto(main, 2000, 3000);
        // The camera photo is still added after the 30 picked ones, as number 31.
        assertEquals(31, photos(main).size());
        PhotoItem shot = photos(main).get(30);
        assertEquals(31, shot.order);
        BitmapFactory.decodeFile(shot.filePath, bounds);
        assertEquals(1600, bounds.outHeight);
        assertEquals(pictures, new File(shot.filePath).getParentFile());
        assertEquals("the camera original is removed", 31, pictures.list().length);

        RecyclerView list = main.uploadFragment.binding.recyclerView;
        assertEquals(31, list.getAdapter().getItemCount());
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.order_text)).getText().toString());
        // The tab's list equals the pictures in the app settings, so adding also reaches the
        // settings.
        assertEquals(photos(main), main.viewModel.dataManager.getAppSettings().pictures);
    }

    @Test
    public void pickedPhotosAreCompressedOffTheMainThread() throws Exception {
        MainActivity main = openPhotoTab();
        // Stands in for the I/O scheduler, so work sent there waits until triggerActions.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            main.findViewById(R.id.btn_gallery).performClick();
            // A single picture returned through setData instead of a clip.
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picture(main.getCacheDir(), "a.jpg", 30, 20, Color.RED))));
            idleFor(200);
            // the main thread is free and the progress shows until the I/O thread has the picture
            assertTrue(photos(main).isEmpty() && ShadowDialog.getLatestDialog().isShowing());
            // Runs the queued I/O work; the idle after it lets the result reach the main thread.
            io.triggerActions();
            idleFor(100);
            assertEquals(1, photos(main).size());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restores the default scheduler handlers so later tests are not left with the test
            // scheduler.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void dragReordersAndTheSelectedPhotosGoAfterConfirmation() throws Exception {
        MainActivity main = openPhotoTab();
        File dir = main.getCacheDir();
        // Three photos, a, b and c, listed in that order.
        pick(main, picture(dir, "a.jpg", 30, 20, Color.RED), picture(dir, "b.jpg", 30, 20, Color.GREEN), picture(dir, "c.jpg", 30, 20, Color.BLUE));
        String a = photos(main).get(0).filePath, b = photos(main).get(1).filePath, c = photos(main).get(2).filePath;

        // A long press on the first row, then a drag past the second row's bottom.
        RecyclerView list = main.uploadFragment.binding.recyclerView;
        View first = list.getChildAt(0);
        // x is the row's horizontal centre and y its vertical centre, both relative to the list.
        float x = first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // The finger stays down for 1000 ms so the press counts as a long press and the drag
        // begins.
        idleFor(1000);
        // Five moves, each a fifth of the row height plus 30, with a pause after each; for a
        // 100-pixel row starting at y 50, the finger goes to 76, 102, 128, 154 and 180.
        for (int step = 1; step <= 5; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x, y + step * (first.getHeight() + 30) / 5f);
            idleFor(50);
        }
        touch(list, MotionEvent.ACTION_UP, x, y + first.getHeight() + 30);
        idleFor(100);
        // a and b have swapped: a is now second, and its order and shown number follow.
        assertEquals(b, photos(main).get(0).filePath);
        assertEquals(a, photos(main).get(1).filePath);
        assertEquals(2, photos(main).get(1).order);
        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.order_text)).getText().toString());

        // With nothing selected, delete only shows the selection prompt.
        main.findViewById(R.id.btn_delete).performClick();
        assertEquals(main.getString(R.string.upload_select_to_delete), alertMessage());
        clickAlertButton(AlertDialog.BUTTON_POSITIVE);
        // Tapping rows 0 and 2 selects b and c.
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        main.findViewById(R.id.btn_delete).performClick();
        assertEquals(main.getString(R.string.deletePhoto), alertMessage());
        // Cancelling the confirmation keeps all three photos.
        clickAlertButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, photos(main).size());
        main.findViewById(R.id.btn_delete).performClick();
        clickAlertButton(AlertDialog.BUTTON_POSITIVE);
        // Once confirmed, a remains, renumbered 1, and the files of b and c are gone from disk.
        assertEquals(1, photos(main).size());
        assertEquals(a, photos(main).get(0).filePath);
        assertEquals(1, photos(main).get(0).order);
        assertFalse(new File(b).exists() || new File(c).exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void editDialogOpensMarkUpAndSmartCropAndTheListShowsTheEditedPicture() throws Exception {
        MainActivity main = openPhotoTab();
        pick(main, picture(main.getCacheDir(), "a.jpg", 300, 200, Color.RED));
        String path = photos(main).get(0).filePath;
        RecyclerView list = main.uploadFragment.binding.recyclerView;

        // Choosing mark-up closes the edit dialog and opens the editor on the same file.
        ImageMarkUpActivity editor = (ImageMarkUpActivity) edit(main, R.id.btnPhotoMarkUp);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(path, editor.filePath);
        shadowOf(editor).clickMenuItem(R.id.action_done);
        // The editor's result code is forwarded to the main activity by hand, with no data.
        shadowOf(main).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), null);
        idleFor(100);
        // The mark-up saved over the same path with a new size, and the row's thumbnail has that
        // size, so the list shows the edited file.
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(saved.getWidth(), thumbnail(list).getWidth());
        assertEquals(saved.getHeight(), thumbnail(list).getHeight());
        assertTrue(saved.getWidth() != 300 || saved.getHeight() != 200);

        SmartCropActivity cropper = (SmartCropActivity) edit(main, R.id.btnSmartCrop);
        assertEquals(3, cropper.openType);
        assertEquals(path, cropper.filePath);
        // Both right corners are dragged to x 40, narrowing the crop to 40 pixels, which the
        // thumbnail then shows.
        SmartCropActivityTest.dragCorner(SmartCropActivityTest.cropView(cropper), saved.getWidth(), 0, 40, 0);
        SmartCropActivityTest.dragCorner(SmartCropActivityTest.cropView(cropper), saved.getWidth(), saved.getHeight(), 40, saved.getHeight());
        shadowOf(cropper).clickMenuItem(R.id.action_done);
        shadowOf(main).receiveResult(cropper.getIntent(), shadowOf(cropper).getResultCode(), null);
        idleFor(100);
        assertEquals(40, thumbnail(list).getWidth());
    }

    private static Bitmap thumbnail(RecyclerView list) {
        // The first row's image view must hold a BitmapDrawable; otherwise the cast fails.
        return ((BitmapDrawable) ((ImageView) list.getChildAt(0).findViewById(R.id.photo_image)).getDrawable()).getBitmap();
    }

    @Test
    public void deniedPermissionsShowTheirDialogs() throws Exception {
        MainActivity main = openPhotoTab();
        // A camera app is registered, so the camera button's failure comes only from the denied
        // permission.
        installCamera(main);

        main.findViewById(R.id.btn_gallery).performClick();
        // The gallery asks for storage alone.
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        deny(main);
        assertEquals(main.getString(R.string.permissionSDCard), alertMessage());
        clickAlertButton(AlertDialog.BUTTON_POSITIVE);

        // Storage granted but the camera denied: no camera, the camera alert.
        main.findViewById(R.id.btn_camera).performClick();
        // The camera asks for storage and then the camera.
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // The shadow application also records storage as granted, to match the answer given next.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer(main, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        // The queued started activity is a permission request, not a capture intent, so no camera
        // was opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(main.getString(R.string.permissionCamera), alertMessage());
        clickAlertButton(AlertDialog.BUTTON_POSITIVE);

        // With a rationale to show, the dialog's OK opens the app's settings page.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // With a rationale set for storage, denying both gives the rationale message, and its OK
        // opens the settings page for this package.
        main.findViewById(R.id.btn_camera).performClick();
        deny(main);
        assertEquals(main.getString(R.string.permission_message), alertMessage());
        clickAlertButton(AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    /** Answers the last permission request with the given results. */
    public static void answer(Activity activity, int... results) {
        // Calls the callback directly with the last request's code and permissions; the results
        // must match those permissions in number and order.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions, results);
        // Pauses so any dialog the callback opens is showing before the caller asserts on it.
        idleFor(100);
    }

    /** Denies every permission of the last request. */
    public static void deny(Activity activity) {
        // One DENIED per requested permission, however many were asked for.
        int[] results = new int[shadowOf(activity).getLastRequestedPermission().requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        answer(activity, results);
    }
}
