/*
 * Lets the user capture or pick the cover, author and logo images for a cover page, and stores a
 * resized copy of each through the view model. Each capture callback records a target request code
 * in pendingRequestCode and checks storage and camera permissions; if either is missing it
 * requests them, and onRequestPermissionsResult later calls launchPickerChooser with that stored
 * code. The chooser offers the gallery plus every camera app, and cameras write into a temp file
 * whose URI is kept in photoUri. onActivityResult turns the result into a file path, compresses it
 * into the app's pictures folder and hands the copy to the matching view-model setter.
 * onViewCreated first loads the saved settings into the view model and binds it.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.midelia.photo.pdf.pics2pdf.R;
import com.lowagie.text.PageSize;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CoverPageFragment extends BaseFragment implements CoverPageContract {

    /**
     * Target request code (202 cover, 203 author, 204 logo) to launch once permissions are
     * granted. All three capture methods request permissions under 202, so this field is the only
     * thing that tells them apart.
     */
    public int pendingRequestCode = 0;

    /**
     * URI of the temp file the camera writes to. A gallery result replaces it with the picked
     * item's URI. It must still be set when onActivityResult runs.
     */
    public Uri photoUri = null;
    public String imagePath;

    public CoverPageViewModel viewModel;
    public ConfirmDialogListener dialogListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cover_page;
    }

    @Override
    public ActivityViewModel getViewModel() {
        return viewModel;
    }

    /**
     * File.createTempFile adds a generated number and ".jpg" to the "Cover_<timestamp>_" prefix,
     * so repeated captures within one second still get distinct files. The absolute path is also
     * kept in imagePath.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "Cover_" + timeStamp + "_";
        // App-specific external pictures folder. If it is null, File.createTempFile falls back to
        // the default temp directory.
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        imagePath = image.getAbsolutePath();
        return image;
    }

    public final String getImagePathFromIntent(Intent data) {
        boolean isCamera;
        // A null result intent, or one without a picked item, counts as a camera capture,
        // because the camera writes to EXTRA_OUTPUT; the path then comes from the earlier photoUri.
        if (data == null) {
            isCamera = true;
        } else {
            String action = data.getAction();
            // No data URI, or the image-capture action, means a camera result. Its image is at the
            // photoUri given as EXTRA_OUTPUT.
            isCamera = data.getData() == null || action != null && action.equals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        }

        if (isCamera) {
            return ImageUtils.getRealPathFromUri(requireContext(), photoUri);
        } else {
            // A gallery pick returns the chosen item's URI, and it replaces the temp-file URI
            // before the path is resolved.
            photoUri = data.getData();
            return ImageUtils.getRealPathFromUri(requireContext(), photoUri);
        }
    }

    /**
     * Creates the temp file first; if that throws IOException, the method returns and no chooser
     * is shown.
     */
    public final void launchPickerChooser(int requestCode) {
        try {
            // A content URI from FileProvider lets another app's camera activity write into this
            // app's file.
            photoUri = FileProvider.getUriForFile(requireContext(), "com.midelia.photo.pdf.pics2pdf.provider", createImageFile());
        } catch (IOException ex) {
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<Intent> intentList = new ArrayList<>();
        // Builds one explicit intent per activity that handles ACTION_IMAGE_CAPTURE, each pinned
        // to its package and carrying the same EXTRA_OUTPUT URI.
        List<ResolveInfo> listCam = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            Intent cameraIntent = new Intent(intent);
            cameraIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            cameraIntent.setPackage(packageName);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intentList.add(cameraIntent);
        }

        // The gallery pick is the chooser's main target. The camera intents are added below as
        // initial intents, so the user sees both kinds of source in one list.
        Intent galIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(galIntent, getString(R.string.select_source));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[]{}));
        // The same requestCode comes back in onActivityResult and chooses which image is set.
        startActivityForResult(chooserIntent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, and results arriving after the fragment is detached, are ignored.
        if (resultCode == Activity.RESULT_OK && isAdded()) {
            AnalyticsTracker.show(requireContext(), getString(R.string.pleaseWait));
            // Shows the wait message, then does the path lookup and compression 100 ms later on
            // this thread's Handler.
            new Handler().postDelayed(() -> {
                String imagePath = getImagePathFromIntent(data);

                // When no path could be resolved, nothing is compressed or stored, and the
                // progress message is closed here, as the return skips the dismiss below.
                if (TextUtils.isEmpty(imagePath)) { AnalyticsTracker.dismiss(); return; }
                // Keep the picked file's extension, fall back to ".png" when it has none
                String ext = imagePath.lastIndexOf(".") >= 0 ? imagePath.substring(imagePath.lastIndexOf(".")) : ".png";
                // Builds a fresh target name from the current milliseconds plus the source
                // extension. For example, a source ending in ".jpg" gives "<pictures
                // dir>/<millis>.jpg", so the original file is never overwritten.
                String compressFile = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                        + File.separator + System.currentTimeMillis() + ext;

                // 202 stores a cover image bounded by A4, while 203 and 204 store author and logo
                // images bounded by 100×100. Any other code writes nothing. Exceptions from the
                // setters are swallowed, so the dismiss below is still reached.
                switch (requestCode) {
                    case 202:
                        // PageSize.A4 measures 595 by 842 points, so the cover is bounded to
                        // 595×842.
                        ImageUtils.compressImage(imagePath, compressFile, (int) PageSize.A4.getWidth(), (int) PageSize.A4.getHeight());
                        try {
                            viewModel.setCoverImage(compressFile);
                        } catch (Exception ignored) {
                        }
                        break;
                    case 203:
                        ImageUtils.compressImage(imagePath, compressFile, 100, 100);
                        try {
                            viewModel.setAuthorImage(compressFile);
                        } catch (Exception ignored) {
                        }
                        break;
                    case 204:
                        ImageUtils.compressImage(imagePath, compressFile, 100, 100);
                        try {
                            viewModel.setLogoImage(compressFile);
                        } catch (Exception ignored) {
                        }
                        break;
                }

                // The wait message is closed only while the fragment is visible.
                if (isVisible()) {
                    AnalyticsTracker.dismiss();
                }
            }, 100);
        }
    }

    /**
     * Code 200 covers storage, 201 camera and 202 both. Granting one of the single permissions
     * checks the other and requests it under its own code if missing. Once both are held, the
     * chooser starts with pendingRequestCode. A denial shows either the rationale dialog wired to
     * dialogListener or a plain alert.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200: {
                // An empty grantResults, as when the request is interrupted, takes the denial
                // branches.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!hasPermission(Manifest.permission.CAMERA)) {
                        requestPermissionsFor(new String[]{Manifest.permission.CAMERA}, 201);
                        return;
                    }
                    launchPickerChooser(pendingRequestCode);
                } else if (PermissionHelper.shouldShowRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AppLog.showConfirmDialog(requireContext(), getString(R.string.info),
                            getString(R.string.permission_message),
                            getString(R.string.ok),
                            getString(R.string.cancel),
                            dialogListener);
                } else {
                    AppLog.showConfirmDialog(requireContext(), getString(R.string.alert),
                            getString(R.string.permissionSDCard),
                            getString(R.string.ok),
                            null,
                            null);
                }

                break;
            }
            case 201: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissionsFor(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                        return;
                    }
                    launchPickerChooser(pendingRequestCode);
                } else if (PermissionHelper.shouldShowRationale(context, Manifest.permission.CAMERA)) {
                    AppLog.showConfirmDialog(requireContext(), getString(R.string.info),
                            getString(R.string.permission_message),
                            getString(R.string.ok),
                            getString(R.string.cancel),
                            dialogListener);
                } else {
                    AppLog.showConfirmDialog(requireContext(), getString(R.string.alert), getString(R.string.permissionCamera),
                            getString(R.string.ok),
                            null,
                            null);
                }
                break;
            }
            case 202: {
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Both results must be granted; a refusal of either ends in the dialogs below
                    // rather than a new request. Both permissions are checked again with
                    // hasPermission, and both are requested again if either is missing.
                    if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !hasPermission(Manifest.permission.CAMERA)) {
                        requestPermissionsFor(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 202);
                        return;
                    }
                    launchPickerChooser(pendingRequestCode);
                } else if (PermissionHelper.shouldShowRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AppLog.showConfirmDialog(requireContext(), getString(R.string.info),
                            getString(R.string.permission_message),
                            getString(R.string.ok),
                            getString(R.string.cancel),
                            dialogListener);
                } else {
                    AppLog.showConfirmDialog(requireContext(), getString(R.string.alert),
                            getString(R.string.permissionSDCard),
                            getString(R.string.ok),
                            null,
                            null);
                }

                break;
            }
        }
    }

    /**
     * Copies each non-null saved setting into the view model's observable fields before binding,
     * so the layout shows them on first bind. An empty coverColor keeps the model's default
     * colors. A colour string Color.parseColor cannot read makes it throw.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CoverPageViewModel model = this.viewModel;
        if (!TextUtils.isEmpty(model.repository.getAppSettings().coverColor)) {
            model.color.setValue(Color.parseColor(model.repository.getAppSettings().coverColor));
            // Text color is derived from the cover color through getContrastColor, so the text
            // stays readable on it.
            model.textColor.setValue(CoverPageViewModel.getContrastColor(Color.parseColor(model.repository.getAppSettings().coverColor)));
        }
        if (model.repository.getAppSettings().coverPageDocument != null) {
            model.templateName.setValue(model.repository.getAppSettings().coverPageDocument.name);
        }
        if (model.repository.getAppSettings().coverImage != null) {
            model.coverImage.setValue(model.repository.getAppSettings().coverImage);
        }
        if (model.repository.getAppSettings().authorImage != null) {
            model.authorImage.setValue(model.repository.getAppSettings().authorImage);
        }
        if (model.repository.getAppSettings().logoImage != null) {
            model.logoImage.setValue(model.repository.getAppSettings().logoImage);
        }
        if (model.repository.getAppSettings().docTitle != null) {
            model.title.setValue(model.repository.getAppSettings().docTitle);
        }
        if (model.repository.getAppSettings().docSubTitle != null) {
            model.subtitle.setValue(model.repository.getAppSettings().docSubTitle);
        }
        if (model.repository.getAppSettings().authorName != null) {
            model.author.setValue(model.repository.getAppSettings().authorName);
        }
        if (model.repository.getAppSettings().logoTitle != null) {
            model.description.setValue(model.repository.getAppSettings().logoTitle);
        }

        // The view model is attached before it is set on the binding and the pending bindings are
        // run.
        viewModel.attach(this);

        ((FragmentCoverPageBinding) host).setViewModel(viewModel);
        ((FragmentCoverPageBinding) host).executePendingBindings();
        // Created after binding, so the permission dialogs, which only appear after the view
        // exists, get a non-null listener.
        dialogListener = new AppSettingsAction(this);
    }


    /**
     * Records 202 for the cover. With both permissions already held it launches the chooser
     * directly; otherwise it waits for the permission result.
     */
    @Override
    public void onA4Capture() {
        pendingRequestCode = 202;
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !hasPermission(Manifest.permission.CAMERA)) {
            requestPermissionsFor(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 202);
            return;
        }

        launchPickerChooser(202);
    }

    @Override
    public void onAltCapture() {
        pendingRequestCode = 204;
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !hasPermission(Manifest.permission.CAMERA)) {
            // Asks under code 202, like the other capture methods; pendingRequestCode still holds
            // 204, so the logo setter is the one used.
            requestPermissionsFor(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 202);
            return;
        }

        launchPickerChooser(204);
    }

    @Override
    public void onSmallCapture() {
        // Records 203 so the result is routed to the author image.
        pendingRequestCode = 203;
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !hasPermission(Manifest.permission.CAMERA)) {
            requestPermissionsFor(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 202);
            return;
        }

        launchPickerChooser(203);
    }
}
