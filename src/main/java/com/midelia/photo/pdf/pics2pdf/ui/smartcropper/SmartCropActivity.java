/*
 * Gets an image from the camera, the gallery or an existing file, shows it in a crop view, and
 * writes the cropped result back to the file path it was started with. The open type passed to
 * newIntent picks the source. Each source first checks its permission and, if it is missing, asks
 * for it with its own request code (100 camera, 200 gallery, 300 file); onRequestPermissionsResult
 * uses that code to resume the same step. Camera and gallery results return through
 * onActivityResult under codes 100 and 200. The done item crops, saves a JPEG and finishes with OK
 * or CANCELED.
 */
package com.midelia.photo.pdf.pics2pdf.ui.smartcropper;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import com.midelia.photo.pdf.pics2pdf.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ActivityViewModel;
import unnamed.AppLog;
import unnamed.BaseNativeAdActivity;
import unnamed.ConfirmDialogListener;
import unnamed.CropSettingsAction;
import unnamed.CropViewModel;
import unnamed.IntentHelper;
import unnamed.PermissionHelper;
import androidx.core.app.TaskStackBuilder;
import unnamed.SmartCropBinding;

public class SmartCropActivity extends BaseNativeAdActivity {

    public static final String TAG = SmartCropActivity.class.getSimpleName();
    /**
     * filePath is the source for open type 3, the output target for the camera, and the
     * destination of the saved crop. openType selects 1 camera, 2 gallery or 3 file.
     */
    public static Intent newIntent(Context context, String filePath, int openType) {
        Intent intent = new Intent(context, SmartCropActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("openType", openType);
        return intent;
    }

    public String filePath;
    public int openType;

    /**
     * Listener given to the OK/Cancel rationale dialogs. It is created at the end of setupContent.
     */
    public ConfirmDialogListener settingsAction;

    /**
     * Must be set before bindView, which attaches this activity to it through setupContent.
     */
    public CropViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_crop;
    }

    @Override
    public ActivityViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void bindView(ViewDataBinding binding) {
        setupContent();

    }

    public void setupContent() {
        viewModel.attachView(this);
        ((SmartCropBinding) viewBinding).setViewModel(viewModel);
        ((SmartCropBinding) viewBinding).executePendingBindings();
        filePath = getIntent().getStringExtra("filePath");
        // A missing type defaults to 1 (camera), and an empty path also forces the camera type.
        openType = getIntent().getIntExtra("openType", 1);
        if (TextUtils.isEmpty(filePath))
            openType = 1;

        switch (openType) {
            case 1: // camera
                // When the permission is absent, request code 100 records the pending step;
                // onRequestPermissionsResult runs launchCamera once the permission is granted.
                if (!hasPermission(Manifest.permission.CAMERA)) {
                    requestPermissionsCompat(new String[]{Manifest.permission.CAMERA}, 100);
                } else {
                    launchCamera();
                }
                break;
            case 2: // gallery
                // Gallery picking is gated on the write-storage permission, under request code
                // 200.
                if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissionsCompat(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                } else {
                    pickImage();
                }
                break;
            case 3: //smart
                if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissionsCompat(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                } else {
                    // decodeFile returns null for a missing or undecodable file, and the crop view
                    // then stays empty.
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    if (bitmap != null) {
                        ((SmartCropBinding) viewBinding).content.cropView.setImageToCrop(bitmap);
                    }
                }
                break;
            default:
                break;
        }


        setSupportActionBar(((SmartCropBinding) viewBinding).toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.smart_cropping);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        settingsAction = new CropSettingsAction(this);
    }

    /**
     * The camera writes straight into filePath, so nothing starts unless that file already exists
     * (with no filePath there is no file). Nothing starts either when no app handles the capture
     * intent.
     */
    public final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = filePath == null ? null : new File(filePath);
        if (file != null && file.exists()) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "com.midelia.photo.pdf.pics2pdf.provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            // EXTRA_OUTPUT makes the camera write the full-size photo to that URI rather than
            // return a thumbnail in the result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // resolveActivity skips the launch when no app handles image capture, where
            // startActivityForResult would throw ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 100);
            }
        }
    }

    public final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null unless a branch decodes an image, and only a decoded image is shown at the
        // end.
        Bitmap bitmap = null;
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // The camera result is read back from filePath, where EXTRA_OUTPUT told the
                    // camera to write it.
                    bitmap = BitmapFactory.decodeFile(filePath);
                    if (bitmap != null) {
                        try {
                            ExifInterface ei = new ExifInterface(filePath);
                            // A missing EXIF orientation reads as normal, meaning no rotation.
                            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL);
                            int rotationDegree = 0;
                            // Only the three rotation tags set an angle. Every other value, flips
                            // included, leaves 0.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotationDegree = 90;
                                    break;

                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotationDegree = 180;
                                    break;

                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotationDegree = 270;
                                    break;
                            }
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotationDegree);
                            // A rotation of 90 or 270 swaps the dimensions, so a 4000×3000 capture
                            // comes out 3000×4000. If anything in this block throws, bitmap keeps
                            // the unrotated decode, because it is reassigned only after
                            // createBitmap returns.
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                    bitmap.getHeight(), matrix, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLog.logException(TAG, e, e.getMessage());
                        }
                    }
                } else {
                    // No photo was taken, so there is nothing to crop. The screen closes and
                    // reports cancel to the caller.
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case 200:
                // All three checks are needed: a cancelled pick can return a null intent or an
                // intent with no data URI.
                if (data != null && data.getData() != null && resultCode == RESULT_OK) {
                    ContentResolver contentResolver = getContentResolver();
                    // try-with-resources closes the stream even when decoding fails. A
                    // FileNotFoundException from openInputStream falls into the IOException catch
                    // and leaves bitmap null.
                    try (InputStream inputStream = contentResolver.openInputStream(data.getData())) {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                        AppLog.logException(TAG, e, e.getMessage());
                    }
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            default:
                break;
        }

        // One display step serves both the camera path and the gallery path.
        if (bitmap != null) {
            ((SmartCropBinding) viewBinding).content.cropView.setImageToCrop(bitmap);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_image_markup, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                Intent upIntent = IntentHelper.getParentActivityIntent(this);
                if (upIntent != null) {
                    upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (shouldUpRecreateTask(upIntent)) {
                        // This activity is NOT part of this app's task, so create a new task
                        // when navigating up, with a synthesized back stack.
                        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                        // Add all of this activity's parents to the back stack
                        taskStackBuilder.addNextIntentWithParentStack(upIntent);
                        // Navigate up to the closest parent
                        taskStackBuilder.startActivities();
                    } else {
                        // This activity is part of this app's task, so simply
                        // navigate up to the logical parent activity.
                        navigateUpTo(upIntent);
                    }
                    return true;
                }
                return false;
            case R.id.action_done:
                // canRightCrop gates cropping. When it fails, an alert is shown and the screen
                // stays open.
                if (((SmartCropBinding) viewBinding).content.cropView.canRightCrop()) {
                    Bitmap bitmap = ((SmartCropBinding) viewBinding).content.cropView.crop();
                    if (bitmap != null) {
                        // The crop replaces the file at filePath, so the caller reads the result
                        // from the same path it passed in.
                        File file = new File(filePath);
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            // JPEG at quality 100, the highest setting. FileOutputStream truncates
                            // the file, so any earlier contents are replaced.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            setResult(RESULT_OK);
                        } catch (IOException e) {
                            e.printStackTrace();
                            AppLog.logException(TAG, e, e.getMessage());
                            // An image that could not be written is no result.
                            setResult(RESULT_CANCELED);
                        }
                    } else {
                        setResult(RESULT_CANCELED);
                    }
                    // Finishes whatever the outcome, with OK only when the write succeeded.
                    finish();
                } else {
                    AppLog.showAlertDialog(this, getString(R.string.alert),
                            "cannot crop correctly", getString(R.string.ok),
                            null, null);
                }
                break;
        }
        // The done item also reaches this line through break, so the base class sees it as well.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // An empty grantResults, as when the request is interrupted, counts as a denial.
                // After a grant the permission is checked again; if it still reads as missing, the
                // request is repeated instead of starting the camera.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!hasPermission(Manifest.permission.CAMERA)) {
                        requestPermissionsCompat(new String[]{Manifest.permission.CAMERA}, 100);
                        break;
                    }
                    launchCamera();
                } else {
                    // Follows the same rationale split as the storage cases: an OK/Cancel dialog
                    // with settingsAction while a rationale is still due, otherwise a plain alert.
                    if (PermissionHelper.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))  {
                        AppLog.showAlertDialog(this, getString(R.string.info),
                                getString(R.string.permission_message), getString(R.string.ok),
                                getString(R.string.cancel), settingsAction);
                    } else {
                        AppLog.showAlertDialog(this, getString(R.string.alert),
                                getString(R.string.permissionCamera), getString(R.string.ok),
                                null, null);
                    }
                }
                break;
            case 200:
                // A grant resumes the gallery pick, with the same re-check and re-request as the
                // camera case.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissionsCompat(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                    } else {
                        pickImage();
                    }
                } else {
                    // The rationale flag is false after the user chooses "don't ask again", so the
                    // plain alert is shown instead of the OK/Cancel dialog that carries the
                    // settings action.
                    if (PermissionHelper.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))  {
                        AppLog.showAlertDialog(this, getString(R.string.info),
                                getString(R.string.permission_message),  getString(R.string.ok),
                                getString(R.string.cancel), settingsAction);
                    } else {
                        AppLog.showAlertDialog(this, getString(R.string.alert),
                                getString(R.string.permissionSDCard), getString(R.string.ok),
                                null, null);
                    }
                }
                break;
            case 300:
                // Request code 300 resumes open type 3, the direct file decode.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissionsCompat(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                    } else {
                        // The same decode as open type 3 in setupContent, run now that storage
                        // access is granted.
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        if (bitmap != null) {
                            ((SmartCropBinding) viewBinding).content.cropView.setImageToCrop(bitmap);
                        }
                    }
                } else {
                    if (PermissionHelper.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))  {
                        AppLog.showAlertDialog(this, getString(R.string.info),
                                getString(R.string.permission_message),  getString(R.string.ok),
                                getString(R.string.cancel), settingsAction);
                    } else {
                        AppLog.showAlertDialog(this, getString(R.string.alert),
                                getString(R.string.permissionSDCard), getString(R.string.ok),
                                null, null);
                    }
                }
                break;
        }
    }
}
