/*
 * Builds the preview pager and handles choosing a header image. On view creation it reads the
 * current PdfStyle through the presenter's data manager and adds a cover page when the cover
 * Document qualifies. It then splits the picture files that still exist into layout pages by the
 * layout's image slot count and hands all pages to the pager adapter. For the header image,
 * checkPermissionsAndCapture obtains storage and camera permission, and launchCamera offers a
 * chooser of gallery and camera apps. onActivityResult then passes the result, after a short
 * delay, to onImagePicked, which copies the image and gives the copy to the presenter. The pager's
 * current page is mirrored into presenter.startPage.
 */
package unnamed;

import android.Manifest.permission;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Preview screen. Builds pager pages from the document's cover page and its layout, and lets the
 * user capture or pick the header image.
 */
public class PdfPreviewFragment extends BaseFragment implements PreviewContract, ViewPager.OnPageChangeListener {

    /**
     * Must be assigned before onViewCreated, which uses it without a null check; its data manager
     * is also the source for building the pages.
     */
    public HeaderFooterViewModel presenter;

    /**
     * Holds the camera target set by launchCamera; getImagePath overwrites it with the picked
     * image's URI when a gallery result arrives.
     */
    public Uri photoUri = null;
    /**
     * Created in onViewCreated and handed to the rationale dialog when storage permission is
     * refused.
     */
    public ConfirmDialogListener permissionListener;
    /**
     * Must exist before onViewCreated, where its fragments list is filled before it is set on the
     * pager.
     */
    public PreviewPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview;
    }

    @Override
    public ActivityViewModel getPresenter() {
        return presenter;
    }

    /**
     * Set by createTempImageFile. Returned by getImagePath for camera results, so it must survive
     * from launching the camera until the result arrives.
     */
    public String currentPhotoPath = null;

    public final File createTempImageFile() throws IOException {
        // The default locale only affects how the timestamp is written; createTempFile adds its
        // own unique part, so two calls in the same second do not collide.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = StringUtils.concat("Cover_",
                timeStamp, "_");

        // Creates an image file in the app-specific pictures directory.
        File image = File.createTempFile(
                imageFileName,           /* prefix */
                ".jpg",                  /* suffix */
                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)  /* directory */
        );

        // Keep the path of the new file.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Handles a picked or captured image: copies it into the app's pictures directory
     * and hands the copy to the presenter.
     *
     * @param requestCode is the code for the corresponding requesting activity.
     */
    public void onImagePicked(final Intent data, int requestCode) {
        // For a camera result the path is the file made by createTempImageFile; for a gallery pick
        // it is resolved from the returned URI.
        String path = getImagePath(data);

        // An empty path skips the copy but still reaches the dismiss call below.
        if (!TextUtils.isEmpty(path)) {
            String absolutePath = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            // The copy is named by the current time plus the source's extension, so /a/b/img.jpeg
            // becomes <dir>/<millis>.jpeg. The last dot anywhere in the path is used, and a path
            // with no dot gets .png.
            String mediaFile = absolutePath + File.separator + System.currentTimeMillis() + (path.lastIndexOf(".") >= 0 ? path.substring(path.lastIndexOf(".")) : ".png");

            // Only results of request 1231, the code used by checkPermissionsAndCapture, are
            // copied and passed on.
            if (requestCode == 1231) {
                // The image is written under the new name before the presenter is called, so the
                // presenter only ever receives the copy, never the source.
                ImageUtils.compressImage(path, mediaFile, 100, 100);
                try {
                    // Exceptions are swallowed so the progress indicator below is still dismissed.
                    presenter.setHeaderImage(mediaFile);
                } catch (Exception ignored) {
                }
            }
        }
        // The progress indicator shown by onActivityResult is dismissed whether or not an image
        // was handled, but only while the fragment is visible.
        if (isVisible())
            AnalyticsTracker.dismiss();
    }

    /**
     * The chooser's result comes back to onActivityResult under the given request code.
     */
    public final void launchCamera(int requestCode) {
        try {
            // The file is created first because the camera needs a content URI to write to;
            // creating it also sets currentPhotoPath for getImagePath.
            File photoFile = createTempImageFile();
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws.
            photoUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.midelia.photo.pdf.pics2pdf.provider",
                    photoFile);
        } catch (IOException e) {
            // If the target file cannot be created, nothing is launched.
            return;
        }

        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = activity.getPackageManager();
        // Only apps that can handle image capture are listed; if there are none, the chooser
        // offers the gallery alone.
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);

        // One explicit intent per camera app, each told to write the full image to photoUri.
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            // Setting both component and package pins each intent to a single app, so the chooser
            // shows one entry per camera app.
            intent.setPackage(packageName);
            // EXTRA_OUTPUT makes the camera save the full image at photoUri, so the result intent
            // carries no picked item and getImagePath falls back to currentPhotoPath.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            cameraIntents.add(intent);
        }

        final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        final Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.select_source));

        // The chooser offers gallery picking, with the camera apps added as extra initial choices.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));

        // Started from the fragment, so the result reaches this fragment's onActivityResult.
        startActivityForResult(chooserIntent, requestCode);
    }

    @Override
    public void checkPermissionsAndCapture() {

        // Both permissions are needed; the request uses the same code 1231, so the answer arrives
        // in the 1231 branch of onRequestPermissionsResult.
        if (hasPermission(permission.WRITE_EXTERNAL_STORAGE) && hasPermission(permission.CAMERA))
            launchCamera(1231);
        else
            requestRuntimePermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA}, 1231);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions are 0-based, while the displayed page number is 1-based.
        presenter.startPage.set(String.valueOf(position + 1));

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Returns the image path of the selected image.
     *
     * @param data {@link Intent} after picking an image.
     * @return {@link String} image path of the image.
     */
    public final String getImagePath(Intent data) {
        // A null intent, one without a picked item, or the capture action counts as a camera
        // result. The path then comes from currentPhotoPath, not from the intent.
        boolean isCamera = (data == null || data.getData() == null ||
                (data.getAction() != null &&
                        data.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE)));

        // currentPhotoPath is null if no camera file was made, and onImagePicked then only
        // dismisses the progress indicator.
        if (isCamera) return currentPhotoPath;
        else {
            // The gallery URI replaces the camera URI in photoUri.
            photoUri = data.getData();
            // The URI is resolved to a file path because the copy step in onImagePicked works on
            // paths.
            return ImageUtils.getRealPathFromUri(requireContext(), photoUri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, and results that arrive after the fragment is detached, are ignored,
        // so no progress indicator is shown for them.
        if (resultCode == Activity.RESULT_OK && isAdded()) {
            AnalyticsTracker.show(requireContext(), getString(R.string.pleaseWait));
            // Runs on this thread's looper 100 ms after the progress indicator is shown.
            new Handler().postDelayed(() -> onImagePicked(data, requestCode), 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check covers an interrupted request, which delivers an empty result; indexes
        // 0 and 1 follow the order of the requested array, storage first, then camera.
        if (requestCode == 1231) {
            // Both grant results must be granted; a refusal of either ends in the dialogs below.
            // Both permissions are then re-checked and requested again if either is still missing.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)

                if (hasPermission(permission.WRITE_EXTERNAL_STORAGE) && hasPermission(permission.CAMERA))
                    launchCamera(requestCode);
                else
                    requestRuntimePermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA}, 1231);
            else if (PermissionHelper.shouldShowRationale(this.activity, permission.WRITE_EXTERNAL_STORAGE))
                AppLog.showConfirmDialog(requireContext(), getString(R.string.info), getString(R.string.permission_message), getString(R.string.ok), getString(R.string.cancel), permissionListener);
            else
                AppLog.showConfirmDialog(requireContext(), getString(R.string.alert), getString(R.string.permissionSDCard), getString(R.string.ok), null, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is attached and bound to the layout before any page is built from its
        // data.
        presenter.attachView(this);
        ((FragmentPreviewBinding) binding).setViewModel(presenter);
        ((FragmentPreviewBinding) binding).executePendingBindings();

        // The data manager calls below return their results directly, so every query here runs
        // synchronously on the calling thread.
        ActivityViewModel viewModel = this.presenter;
        List<Fragment> pages = new ArrayList<>();
        PdfStyle details = viewModel.dataManager.getAppSettings();
        // Without a cover Document no cover page is added, but layout pages are still built.
        Document document = details.coverPageDocument;
        if (document != null) {
            // The test reads detailViewType, so viewType 4 with detailViewType 0 adds no cover
            // page; when a cover page is added, it is always the pager's first page.
            int type = document.viewType;
            // A cover page is shown only for document types 1, 4, 5 and 6 with a nonzero
            // coverPage.
            if ((type == 1 || type == 4 || type == 5 || type == 6) && document.detailViewType != 0) {
                pages.add(new CoverPageFragment());
            }
        }
        // Up to the first row's columns, any null or empty result means no layout page at all;
        // past that point, missing pictures still give one empty page.
        Layout layout = details.layout;
        if (layout != null) {
            LayoutRowList layoutWithRows = viewModel.dataManager.getLayoutRows(layout.layoutId);
            if (layoutWithRows != null) {
                List<LayoutRow> rows = layoutWithRows.rows;
                if (rows != null && !rows.isEmpty()) {
                    // Only the first row is checked for columns before any layout page is built.
                    RowColumns firstRow = viewModel.dataManager.getRowColumns(rows.get(0).rowId);
                    // A layout whose first row has no columns yields no layout page, even if later
                    // rows have columns.
                    if (firstRow != null) {
                        List<LayoutColumn> columns = firstRow.columns;
                        if (columns != null && !columns.isEmpty()) {
                            List<PhotoItem> images = details.pictures;
                            if (images != null && !images.isEmpty()) {
                                // Only images whose file still exists are placed on pages.
                                List<PhotoItem> existingImages = new ArrayList<>();
                                for (PhotoItem image : images) {
                                    // A blank path, or a file deleted since it was chosen, drops
                                    // that picture, so later pictures move forward to fill its
                                    // slot.
                                    if (!TextUtils.isEmpty(image.filePath) && new File(image.filePath).exists()) {
                                        existingImages.add(image);
                                    }
                                }
                                // This count can be zero even though the pictures list was not
                                // empty.
                                int imageCount = existingImages.size();

                                // Number of image slots (column type 1) in the layout.
                                int imageSlots = 0;
                                // The layout's rows are queried again for each slot count rather
                                // than reused.
                                LayoutRowList rowsForImages = viewModel.dataManager.getLayoutRows(layout.layoutId);
                                if (rowsForImages != null && rowsForImages.rows != null && !rowsForImages.rows.isEmpty()) {
                                    for (LayoutRow row : rowsForImages.rows) {
                                        RowColumns rowColumns = viewModel.dataManager.getRowColumns(row.rowId);
                                        if (rowColumns != null && rowColumns.columns != null && !rowColumns.columns.isEmpty()) {
                                            for (LayoutColumn column : rowColumns.columns) {
                                                // Only colType 1 columns count here. Example: rows
                                                // with column types [1,2] and [1,1] give 3 image
                                                // slots and 1 text slot.
                                                if (column.colType == 1) {
                                                    imageSlots++;
                                                }
                                            }
                                        }
                                    }
                                }

                                // Number of text slots (column type 2) in the layout.
                                int textSlots = 0;
                                LayoutRowList rowsForText = viewModel.dataManager.getLayoutRows(layout.layoutId);
                                if (rowsForText != null && rowsForText.rows != null && !rowsForText.rows.isEmpty()) {
                                    for (LayoutRow row : rowsForText.rows) {
                                        RowColumns rowColumns = viewModel.dataManager.getRowColumns(row.rowId);
                                        if (rowColumns != null && rowColumns.columns != null && !rowColumns.columns.isEmpty()) {
                                            for (LayoutColumn column : rowColumns.columns) {
                                                // Text slots are counted across all rows the same
                                                // way, so the example above gives 1.
                                                if (column.colType == 2) {
                                                    textSlots++;
                                                }
                                            }
                                        }
                                    }
                                }

                                if (imageSlots > 0) {
                                    // Example: 7 images and 3 slots gives 3 pages, the last
                                    // holding 1 image. If every image file is missing, the count
                                    // is 0 and no layout page is added.
                                    int pageCount = Double.valueOf(Math.ceil((float) imageCount / imageSlots)).intValue();
                                    // The index runs across pages, so each page continues where
                                    // the previous one stopped.
                                    int imageIndex = 0;
                                    // With 7 images and 3 slots, page 0 takes images 0 to 2, page
                                    // 1 takes 3 to 5, and page 2 takes only 6.
                                    for (int page = 0; page < pageCount; page++) {
                                        ArrayList<PhotoItem> pageImages = new ArrayList<>();
                                        // Stops filling slots once the images run out.
                                        for (int slot = 0; slot < imageSlots && imageIndex != existingImages.size(); slot++, imageIndex++) {
                                            pageImages.add(existingImages.get(imageIndex));
                                        }
                                        pages.add(LayoutPageFragment.newInstance(layout, pageImages, page, imageSlots, textSlots));
                                    }
                                } else {
                                    // A layout without image slots still gets one empty page.
                                    pages.add(LayoutPageFragment.newInstance(layout, new ArrayList<>(), 0, 0, 0));
                                }
                            } else {
                                // A layout with columns but no pictures at all still shows one
                                // empty page.
                                pages.add(LayoutPageFragment.newInstance(layout, new ArrayList<>(), 0, 0, 0));
                            }
                        }
                    }
                }
            }
        }
        // Pages are added to the adapter before it is attached to the pager.
        for (Fragment fragment : pages) {
            // The order is kept: the cover page first, then layout pages in page order.
            adapter.fragments.add(fragment);
        }
        ((FragmentPreviewBinding) binding).viewPager.setAdapter(adapter);
        ((FragmentPreviewBinding) binding).viewPager.addOnPageChangeListener(this);

        // This listener is passed to the rationale dialog when permission is refused.
        permissionListener = new AppSettingsAction(this);

        // This local copy shadows the field for the null check below.
        Activity activity = this.activity;
        if (activity != null) {
            // Hides the soft keyboard if some view currently has focus.
            View focusedView = activity.getCurrentFocus();
            if (focusedView != null) {
                // The keyboard is hidden through the focused view's window token; with no focused
                // view, the keyboard is left as it is.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null)
                    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }
}
