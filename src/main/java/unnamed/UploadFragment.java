/*
 * Fragment that collects pictures into a grid, either from the Matisse gallery picker or from a
 * camera capture, asking for storage and camera permissions first when needed. Each chosen picture
 * goes through ImageUtils.compressImage into a new file in the app's external pictures directory.
 * It is then wrapped in a PhotoItem whose order continues from the adapter's current size, and
 * passed to the view model's addPictures. The grid shows the view model's pictures list, which
 * setItems refills from the view model's LiveData. Picture work starts with a progress dialog, and
 * that dialog is hidden once the pictures have been handled. A native ad loads only when the
 * repository reports no purchase.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.imagemarkup.ImageMarkUpActivity;
import com.midelia.photo.pdf.pics2pdf.ui.smartcropper.SmartCropActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.PhotoSettings;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

public class UploadFragment extends BaseFragment<FragmentUploadBinding, UploadViewModel> implements PhotoPickerListener, ItemListener<PhotoItem>, SelectionListener {

    public final String source = "picker";
    /**
     * viewModelFactory, adapter and layoutManager are never assigned in this class, so they must
     * be set before onViewCreated uses them.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public PhotoAdapter adapter;
    public UploadViewModel viewModel;
    public GridLayoutManager layoutManager;
    /**
     * Path of the temporary file made by createImageFile, which the camera or the crop screen
     * writes into. It is cleared to an empty string once the capture is handled, or once the file
     * of a cancelled capture is deleted.
     */
    public String photoPath;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public ItemTouchHelper itemTouchHelper;

    /**
     * Holds the edit dialog last built by showPhotoEditDialog, so that each of its buttons can
     * dismiss it.
     */
    public AlertDialog dialog = null;
    public ConfirmDialogListener rationaleListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upload;
    }

    @Override
    public UploadViewModel createViewModel() {
        // Each call reassigns the viewModel field. onViewCreated and launchMatisse also call this
        // method just to reach the repository.
        viewModel = ViewModelProviders.createProvider(this, viewModelFactory).get(UploadViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.attachView(this);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        // The animation is loaded here but applied to the grid only after the adapter and
        // decorations are in place.
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_from_bottom);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter.setListener(this);
        // The adapter shows the view model's pictures list itself, which setItems refills.
        adapter.setItems(viewModel.getPictures());
        // Touch handling is built from the same adapter that the grid shows, so it acts on the
        // list the adapter holds.
        itemTouchHelper = new ItemTouchHelper(new TouchCallback(adapter));
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new ItemSpaceDecoration(2, 5, 5, 5, true));
        binding.recyclerView.setNestedScrollingEnabled(false);
        ViewUtils.setNestedScrollingEnabled(binding.recyclerView, false);
        binding.recyclerView.setLayoutAnimation(animation);
        // The observer is tied to the view's lifecycle, so emissions stop when the view is
        // destroyed. Each emission replaces the list's contents through setItems.
        viewModel.getItemsLiveData().observe(this.getViewLifecycleOwner(), this::setItems);
        // This listener is handed to the rationale dialogs that onRequestPermissionsResult shows
        // when a permission is denied.
        rationaleListener = new AppSettingsAction(this);

        // When the repository reports a purchase, no ad loader is created and the ad container is
        // hidden.
        if (!createViewModel().repository.isPurchased()) {
            nativeAdLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", requireActivity());
            nativeAdLoader.setNativeAdListener(new NativeAdListenerImpl(this));
            nativeAdLoader.loadAd();
        } else binding.adContainer.setVisibility(View.GONE);
    }

    /**
     * The name is "Photo_", a timestamp (year, month, day, hour, minute, second), an underscore,
     * the random part that createTempFile adds, and ".jpg". The path is stored in photoPath, which
     * handleCapturedPhoto and the cancel branch of onActivityResult read later.
     */
    public final File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = StringUtils.join("Photo_", timeStamp, "_");
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        photoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void requestStoragePermissionAndPick() {

        // Without storage permission, this returns at once. The answer arrives in
        // onRequestPermissionsResult under code 100, which then launches the picker.
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissionsCompat(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return;
        }
        launchMatisse();

    }

    @Override
    public void checkCameraPermissionAndCapture() {
        // Both permissions are needed. If either is missing, both are requested again under code
        // 101.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.CAMERA)) {
            launchCamera();
            return;
        }
        requestPermissionsCompat(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 101);
    }

    /**
     * A purchase turns off the picker's ads through a static flag, and nothing here sets it back.
     * The picker allows up to 30 items of five image types, and its result comes back under code
     * 1000.
     */
    public final void launchMatisse() {
        if (createViewModel().repository.isPurchased()) {
            PhotoSettings.showAds = false;
        }
        Matisse.from(this)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP), true)
                .countable(true)
                .maxSelectable(30)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker's code 1000 matches no case of the switch below, so its result is handled
        // only here. isAdded is checked before requireContext and getString, which need an
        // attached fragment.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && isAdded()) {
            List<String> pictures = Matisse.obtainPathResult(data);
            if (pictures != null && isVisible() && isAdded()) {
                AnalyticsTracker.showProgress(requireContext(), getString(R.string.pleaseWait));
                // The pictures are decoded and compressed on an I/O thread, so the main thread and
                // the progress dialog keep running; handleMultipleImages hands the result back.
                viewModel.dispatcherProvider.io().scheduleDirect(() -> handleMultipleImages(pictures));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // In cases 100, 101 and 105, the work is posted 100 ms later onto the looper of the thread
        // running onActivityResult, after the progress dialog is shown. It runs there, not on the
        // I/O thread.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK && isVisible()) {
                    AnalyticsTracker.showProgress(requireContext(), getString(R.string.pleaseWait));
                    new Handler().postDelayed(() -> handleGalleryResult(data), 100);
                }
                break;
            // Code 101 is the camera capture and 105 is the crop from cropCapturedPhoto; both
            // write into the file at photoPath. On cancel, that file is deleted, and photoPath is
            // cleared only if the delete succeeds.
            case 101:
            case 105:
                if (resultCode == Activity.RESULT_OK && isVisible()) {
                    AnalyticsTracker.showProgress(requireContext(), getString(R.string.pleaseWait));
                    new Handler().postDelayed(this::handleCapturedPhoto, 100);
                } else if (!TextUtils.isEmpty(photoPath) && new File(photoPath).delete()) {
                    photoPath = "";
                }
                break;
            // Codes 103 and 104 come from the markup and smart-crop screens opened by
            // showPhotoEditDialog.
            case 104:
            case 103:
                // Picture Updated
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.refreshAdapter(getContext());
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // grantResults[0] is the camera result: the fragment library hands the answers
                // back from a map, camera first, whatever the order requested with code 101.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Camera is granted but storage is still missing, so storage alone is asked
                    // for again under code 101. The answer comes back to this same case.
                    if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissionsCompat(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                        return;
                    }
                    launchCamera();
                } else {
                    // On denial, when the system says a rationale should be shown, the dialog
                    // offers a Cancel button and passes rationaleListener. Otherwise a one-button
                    // alert explains the denied permission.
                    if (PermissionHelper.shouldShowRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AppLog.showDialog(requireContext(), getString(R.string.info), getString(R.string.permission_message), getString(R.string.ok), getString(R.string.cancel), rationaleListener);
                    } else {
                        AppLog.showDialog(requireContext(), getString(R.string.alert), getString(R.string.permissionCamera), getString(R.string.ok), null, null);
                    }
                }
                break;
            case 100:
                // A grant finishes the flow that requestStoragePermissionAndPick began by
                // launching the picker. A denial shows the same two dialogs as the camera case,
                // with the storage message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchMatisse();
                } else {
                    if (PermissionHelper.shouldShowRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AppLog.showDialog(requireContext(), getString(R.string.info), getString(R.string.permission_message), getString(R.string.ok), getString(R.string.cancel), rationaleListener);
                    } else {
                        AppLog.showDialog(requireContext(), getString(R.string.alert), getString(R.string.permissionSDCard), getString(R.string.ok), null, null);
                    }
                }
                break;
        }
    }

    /**
     * Runs on the I/O thread scheduled in onActivityResult. Orders continue from the adapter's
     * current size: with 3 items shown and 2 pictures picked, the new items get orders 4 and 5. A
     * picture that fails does not use up an order number.
     */
    public void handleMultipleImages(List<String> pictures) {
        int count, length, maxOrder;
        maxOrder = adapter != null && adapter.getItems() != null ? adapter.getItems().size() : 0;
        count = 0;
        length = pictures.size();
        AppLog.debug("UploadFragment", StringUtils.concat("Max Image ", length));
        ArrayList<PhotoItem> newImages = new ArrayList<>();
        while (count < length) {
            try {
                String sourcePath = pictures.get(count);
                // A source path with no dot makes substring throw, and the catch below skips that
                // picture. The new file name is the current time in milliseconds and the picture's
                // index, so pictures saved in the same millisecond keep their own files.
                String destinationPath = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + System.currentTimeMillis() + "_" + count + sourcePath.substring(sourcePath.lastIndexOf("."));
                // The compressed copy goes to destinationPath; the picked source file is only
                // read.
                ImageUtils.compressImage(sourcePath, destinationPath, 1200, 1600);
                PhotoItem item = new PhotoItem();
                item.setPath(destinationPath);
                item.setOrder(++maxOrder);
                newImages.add(item);
            } catch (Exception ex) {
                AppLog.error("UploadFragment", ex, "While Multiple Image Select");
            }
            count++;
        }
        // Back on the main thread: nothing is posted when every picture failed, and the progress
        // is hidden only while visible, matching the guarded show in onActivityResult.
        viewModel.dispatcherProvider.ui().scheduleDirect(() -> {
            if (!newImages.isEmpty()) viewModel.addPictures(newImages);
            if (isVisible()) AnalyticsTracker.hideProgress();
        });
    }

    /**
     * Runs on the main thread through the Handler post in onActivityResult, and handles either
     * ClipData holding several pictures or a single data Uri. Each Uri is turned into a file path
     * before compression, and order numbers continue from the adapter's size as in
     * handleMultipleImages.
     */
    public void handleGalleryResult(Intent data) {
        if (data != null) {
            int maxOrder, maxImages;
            Uri uri;
            String sourcePath, destinationPath;
            maxOrder = adapter != null && adapter.getItems() != null ? adapter.getItems().size() : 0;
            PhotoItem item;
            if (data.getClipData() != null) {
                maxImages = data.getClipData().getItemCount();
                AppLog.debug("UploadFragment", StringUtils.concat("Max Image ", maxImages));
                ArrayList<PhotoItem> newImages = new ArrayList<>();
                int count = 0;
                while (count < maxImages) {
                    try {
                        uri = data.getClipData().getItemAt(count).getUri();
                        sourcePath = ImageUtils.getRealPathFromUri(requireContext(), uri);
                        // Unlike handleMultipleImages, the file name here is the time in
                        // milliseconds and the source extension, with no index.
                        destinationPath = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + System.currentTimeMillis() + sourcePath.substring(sourcePath.lastIndexOf("."));
                        ImageUtils.compressImage(sourcePath, destinationPath, 1200, 1600);
                        item = new PhotoItem();
                        item.setPath(destinationPath);
                        item.setOrder(++maxOrder);
                        newImages.add(item);
                    } catch (Exception ex) {
                        AppLog.error("UploadFragment", ex, ex.getMessage());
                    }
                    count++;
                }
                // Pictures that failed are skipped, and the view model is called only when at
                // least one picture succeeded.
                if (!newImages.isEmpty()) viewModel.addPictures(newImages);
            } else if (data.getData() != null) {
                ArrayList<PhotoItem> newImages = new ArrayList<>();
                try {
                    uri = data.getData();
                    sourcePath = ImageUtils.getRealPathFromUri(requireContext(), uri);
                    destinationPath = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + System.currentTimeMillis() + sourcePath.substring(sourcePath.lastIndexOf("."));
                    ImageUtils.compressImage(sourcePath, destinationPath, 1200, 1600);
                    item = new PhotoItem();
                    item.setPath(destinationPath);
                    item.setOrder(++maxOrder);
                    newImages.add(item);
                } catch (Exception ex) {
                    AppLog.error("UploadFragment", ex, ex.getMessage());
                }
                // This branch calls addPictures even when the try block failed and left the list
                // empty.
                viewModel.addPictures(newImages);
            } else {
                AppLog.debug("UploadFragment", "No Image in result");
            }
        }
        // The progress is hidden whether or not the data held a picture, as long as the fragment
        // is visible.
        if (isVisible()) AnalyticsTracker.hideProgress();
    }

    /**
     * Compresses the captured temporary file into a new timestamped file, deletes the temporary
     * file, and adds the copy as one PhotoItem after the current items.
     */
    public void handleCapturedPhoto() {
        if (!TextUtils.isEmpty(photoPath)) {
            int maxOrder = adapter != null && adapter.getItems() != null ? adapter.getItems().size() : 0;
            // getExternalFilesDir returns null when shared storage is unavailable, so it is
            // checked before building the path.
            if (isVisible() && requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) != null && requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() != null) {
                String path = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + System.currentTimeMillis() + photoPath.substring(photoPath.lastIndexOf("."));
                ImageUtils.compressImage(photoPath, path, 1200, 1600);
                new File(photoPath).delete();
                ArrayList<PhotoItem> newImages = new ArrayList<>();
                PhotoItem item = new PhotoItem();
                item.setPath(path);
                item.setOrder(++maxOrder);
                newImages.add(item);
                viewModel.addPictures(newImages);
            }
            // photoPath is cleared even when the fragment was not visible. In that case the
            // temporary file stays on disk and no picture is added.
            photoPath = "";
        }
        if (isVisible()) AnalyticsTracker.hideProgress();
    }

    @Override
    public void refreshAdapter() {
        // Rebinds every visible grid cell, not just the ones that changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteConfirm() {
        // Only the positive button deletes, through the view model's deleteItems; the negative
        // button does nothing.
        AppLog.showDialog(requireContext(), getString(R.string.alert), getString(R.string.deletePhoto), getString(R.string.ok), getString(R.string.cancel), new ConfirmDialogListener() {
            @Override
            public void onPositive() {
                viewModel.deleteItems();
            }

            @Override
            public void onNegative() {

            }
        });
    }

    @Override
    public void showAlert(String message) {
        AppLog.showDialog(requireContext(), getString(R.string.alert), message, getString(R.string.ok), null, null);

    }

    /**
     * Creates an empty temporary file, recording its path in photoPath, and passes that path to
     * SmartCropActivity. Its result comes back under code 105 and is handled like a camera
     * capture.
     */
    @Override
    public void cropCapturedPhoto() {
        try {
            File image = createImageFile();
            startActivityForResult(SmartCropActivity.newIntent(getContext(), image.getAbsolutePath(), 1), 105);
        } catch (IOException ex) {
            ex.printStackTrace();
            AppLog.error("UploadFragment", ex, ex.getMessage());
        }

    }

    /**
     * Nothing happens when no app can handle the capture intent, or when the temporary file cannot
     * be created.
     */
    public final void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ignored) {
            }
            if (photoFile != null) {
                // The FileProvider authority must match a provider declared in the app manifest,
                // or getUriForFile throws. The content Uri lets the camera app write into the
                // fragment's temporary file.
                Uri photoURI = FileProvider.getUriForFile(requireContext(), "com.midelia.photo.pdf.pics2pdf.provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 101);
            }
        }
    }

    @Override
    public void showPhotoEditDialog(String photoPath, boolean isDouble) {
        // When isDouble is true, a dialog offers markup (code 103) or smart crop (code 104). When
        // it is false, markup opens directly with code 103.
        if (isDouble) {
            View view = getLayoutInflater().inflate(R.layout.dialog_photo_edit, null);

            AppCompatButton btnMarkUp = view.findViewById(R.id.btnPhotoMarkUp);
            btnMarkUp.setOnClickListener(b -> {
                startActivityForResult(ImageMarkUpActivity.getStartIntent(getContext(), photoPath), 103);
                if (dialog != null) this.dialog.dismiss();
            });

            AppCompatButton btnCrop = view.findViewById(R.id.btnSmartCrop);
            btnCrop.setOnClickListener(b -> {
                startActivityForResult(SmartCropActivity.newIntent(getContext(), photoPath, 3), 104);
                if (dialog != null) this.dialog.dismiss();
            });

            AppCompatImageView btnClose = view.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(b -> {
                if (dialog != null) this.dialog.dismiss();
            });

            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setView(view);
            dialog = builder.create();
            // The dialog window's background is made transparent, so only the inflated layout's
            // own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } else
            startActivityForResult(ImageMarkUpActivity.getStartIntent(getContext(), photoPath), 103);

    }

    @Override
    public void refreshCheckedItems() {
        // Only positions whose item is selected are redrawn, so the rest of the grid keeps its
        // current views.
        if (adapter.getItems() != null) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                PhotoItem item = adapter.getItems().get(i);
                if (item.isSelected()) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Empties and refills the view model's pictures list in place. The adapter holds that same
     * list, so no new list is handed to it, and this method does not notify the adapter itself.
     */
    public void setItems(@NonNull List<PhotoItem> items) {
        viewModel.getPictures().clear();
        viewModel.getPictures().addAll(items);
    }

}
