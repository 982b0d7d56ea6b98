/*
 * Hosts a photo editor that loads the image file named in the start intent, lets the user draw
 * marks over it, crop it and save it back. setupEditor runs once the data binding exists: it loads
 * the bitmap upright by its EXIF orientation and wires the view model, toolbar and tool spinner.
 * Tool, color, stroke and text choices are pushed into the ImageMarkUpView held by the binding,
 * which keeps the annotations and the undo and redo stacks. Cropping and saving both snapshot the
 * view as drawn, so marks are flattened into the pixels. Done writes that snapshot over the
 * original file and empties the cache directory.
 */
package com.midelia.photo.pdf.pics2pdf.ui.imagemarkup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.custom.ImageMarkUpView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import dagger.android.DispatchingAndroidInjector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import unnamed.ActivityImageMarkupBinding;
import dagger.android.AndroidInjector;
import unnamed.ActivityViewModel;
import unnamed.AppLog;
import unnamed.BaseNativeAdActivity;
import unnamed.ColorPickerListener;
import androidx.core.content.ContextCompat;
import unnamed.CoverColorDialogFragment;
import dagger.android.HasAndroidInjector;
import unnamed.ImageMarkUpContract;
import unnamed.ImageUtils;
import unnamed.IntentHelper;
import unnamed.MarkupViewModel;
import unnamed.StringUtils;
import androidx.core.app.TaskStackBuilder;
import unnamed.TextSizeSelectedListener;
import unnamed.ToolAdapter;
import unnamed.ToolSelectedListener;

/**
 * Serves as navigator for MarkupViewModel and as the color picker's listener. The editing methods
 * reach the editor only through the cast viewDataBinding, so they must not run before
 * onBindingCreated.
 */
public class ImageMarkUpActivity extends BaseNativeAdActivity implements ImageMarkUpContract, ColorPickerListener, HasAndroidInjector {

    public static final String TAG = ImageMarkUpActivity.class.getSimpleName();

    @Inject
    public DispatchingAndroidInjector<Object> fragmentInjector;
    @Inject
    public MarkupViewModel presenter;

    /**
     * Sizes offered in the text dialog, 21 values from 15 to 35; the dialog preselects index 5,
     * which is "20".
     */
    public String[] textSizes = new String[]{"15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28",
            "29", "30", "31", "32", "33", "34", "35"};

    /**
     * Path of the image being edited, read from the start intent. Done overwrites this file, even
     * after a crop has loaded a different file into the view.
     */
    public String filePath;
    /**
     * Current stroke color as a hex string. It seeds the view's paint, the color icon tint and the
     * picker's starting choice, and it only changes through setStrokeColor.
     */
    public String strokeColor = "#e92158";

    /**
     * The extra key must match the one setupEditor reads.
     */
    public static Intent getStartIntent(Context context, String filePath) {
        Intent intent = new Intent(context, ImageMarkUpActivity.class);
        intent.putExtra("filePath", filePath);

        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_markup;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    /**
     * Editor setup waits for this callback because every step casts and uses viewDataBinding.
     */
    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        setupEditor();
    }

    @Override
    public ActivityViewModel getViewModel() {
        return presenter;
    }

    public void setupEditor() {

        // The navigator is set before binding so that actions raised by the view model reach this
        // activity's contract methods.
        presenter.setNavigator(this);

        ((ActivityImageMarkupBinding) viewDataBinding).setViewModel(presenter);
        ((ActivityImageMarkupBinding) viewDataBinding).executePendingBindings();

        // loadImage needs the binding's view. If the extra is missing or the file is unreadable,
        // the failure is logged and the view is given no bitmap.
        filePath = getIntent().getStringExtra("filePath");
        loadImage(filePath);

        ImageMarkUpView imageEditor = ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView;
        // The color is set on the view before initPaints, the same order setStrokeColor uses, and
        // the color icon is tinted to match.
        imageEditor.color = Color.parseColor(strokeColor);
        imageEditor.initPaints();
        IntentHelper.setTintList(((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imgColor, ColorStateList.valueOf(Color.parseColor(strokeColor)));

        setSupportActionBar(((ActivityImageMarkupBinding) viewDataBinding).toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.photo_editor);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.spinnerTools.setAdapter(new ToolAdapter());
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.spinnerTools.setOnItemSelectedListener(new ToolSelectedListener(this));

        // Arrow is marked as the starting tool in the toolbar; this call only changes backgrounds
        // and hides the text options.
        highlightToolLayout(((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.lnrArrow);
    }

    /**
     * Decodes the whole file, then builds a rotated copy so the picture shows upright. For
     * example, a 4000x3000 photo tagged ORIENTATION_ROTATE_90 is rotated 90 degrees into a
     * 3000x4000 bitmap. Flipped and transposed tags fall to the default case and get no rotation.
     */
    public final void loadImage(String filePath) {
        try {
            // decodeFile returns null when the file cannot be decoded; getWidth below then throws,
            // and the catch block logs it.
            final Bitmap bitmap = BitmapFactory.decodeFile(filePath);

            int rotate;
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                default:
                    rotate = 0;
                    break;
            }

            Matrix mat = new Matrix();
            mat.postRotate(rotate);
            // Passing true turns on filtering, which smooths pixels as the matrix rotates them;
            // with rotate 0 the size is unchanged.
            Bitmap correctBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);

            ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView.setImageBitmap(correctBmp);

        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logError(TAG, e, e.getMessage());
        }
    }

    /**
     * Moves the most recently undone annotation back onto the undo stack and repaints; with an
     * empty redo stack nothing happens.
     */
    @Override
    public void redo() {
        ImageMarkUpView view = ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView;

        if (view.undoStack.size() > -1) {
            if (view.redoStack.size() > 0) {
                view.undoStack.push(view.redoStack.pop());
                view.invalidate();
            }
        }
    }

    /**
     * Pops the newest entry off the undo stack onto the redo stack, where redo can restore it, and
     * repaints; an empty undo stack is ignored.
     */
    @Override
    public void undo() {
        ImageMarkUpView view = ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView;

        if (view.undoStack.size() > 0) {
            view.redoStack.add(view.undoStack.pop());
            view.invalidate();
        }
    }

    @Override
    public void showTextDialog() {
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.layoutTextOptions.setVisibility(View.GONE);

        // Views are looked up after show; findViewById on a Dialog works once setContentView has
        // installed the layout.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_for_issue_img_edit);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();

        // One-slot holder shared by the size listener and the Yes handler; onTextConfirmed reads
        // size[0] when Yes is pressed.
        String[] size = new String[1];
        EditText text = dialog.findViewById(R.id.editText_EnterText);
        Spinner dropdown = dialog.findViewById(R.id.spinner_SelectTextSize);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, textSizes);
        dropdown.setAdapter(adapter);
        // Index 5 of textSizes is "20".
        dropdown.setSelection(5);

        dropdown.setOnItemSelectedListener(new TextSizeSelectedListener(this, size));
        Button buttonYes = dialog.findViewById(R.id.buttonYes);
        Button buttonNo = dialog.findViewById(R.id.buttonNo);
        // No dismisses without adding text, while Yes leaves the dialog open when the field is
        // empty.
        buttonNo.setOnClickListener(v -> {
            dialog.dismiss();
        });
        buttonYes.setOnClickListener(v -> {
            onTextConfirmed(text, size, dialog, v);
        });
    }

    @Override
    public void showColorPicker() {

        // The fragment gets this activity as its listener and the current hex color to start from;
        // the tag names it in the fragment manager.
        CoverColorDialogFragment fragment = new CoverColorDialogFragment();
        fragment.listener = this;
        fragment.color = strokeColor;
        fragment.show(getSupportFragmentManager(), "CoverColorDailogFragment");
    }

    /**
     * Empty strings are ignored. Any other value goes to Color.parseColor, which throws
     * IllegalArgumentException for an unknown format before strokeColor is assigned, so a bad
     * value leaves the old color stored.
     */
    @Override
    public void setStrokeColor(String color) {
        if (!TextUtils.isEmpty(color)) {

            ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.layoutTextOptions.setVisibility(View.GONE);

            ImageMarkUpView imageEditor = ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView;
            imageEditor.color = Color.parseColor(color);
            imageEditor.initPaints();
            IntentHelper.setTintList(((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imgColor, ColorStateList.valueOf(Color.parseColor(color)));

            strokeColor = color;
        }
    }

    @Override
    public void selectRectangleTool() {
        // Tool ids passed to the view: 3 text, 4 arrow, 5 rectangle, 6 pen, 7 highlight. Crop opens the cropper.
        highlightToolLayout(((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.lnrRectangle);
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView.setCurrentToolId(5);
    }

    @Override
    public void selectPenTool() {
        highlightToolLayout(((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.lnrPen);
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView.setCurrentToolId(6);
    }

    @Override
    public void selectArrowTool() {
        highlightToolLayout(((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.lnrArrow);
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView.setCurrentToolId(4);
    }

    @Override
    public void selectCropTool() {
        // Crop has no drawing tool id: it highlights its row and starts the cropper at once.
        highlightToolLayout(((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.lnrCrop);
        cropImage();
    }

    @Override
    public void selectHighlightTool() {
        highlightToolLayout(((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.lnrHighlight);
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView.setCurrentToolId(7);
    }

    @Override
    public void cropImage() {

        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.layoutTextOptions.setVisibility(View.GONE);

        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView.setDrawingCacheEnabled(true);
        // The drawing cache renders the view as it looks now, image plus marks. copy makes a
        // separate bitmap that survives destroyDrawingCache, and the cache is then switched off
        // again.
        Bitmap screen = ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView.getDrawingCache(true).copy(Bitmap.Config.ARGB_8888, false);
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView.destroyDrawingCache();
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView.setDrawingCacheEnabled(false);

        // Timestamped names keep each crop source distinct in the cache directory, and Done
        // deletes these files.
        File imgCropFile = new File(getCacheDir(), StringUtils.newBuilder("temp").append(System.currentTimeMillis()).append(".jpg").toString());
        String cropFilePath = imgCropFile.getAbsolutePath();

        try (FileOutputStream fos = new FileOutputStream(cropFilePath) ) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logError(TAG, e, e.getMessage());
        }

        File fileCrop = new File(cropFilePath);
        Uri cropUri;
        // If the write failed and no file exists, the cropper is not started.
        if (fileCrop.exists()) {
            // Up to API 23 a file Uri is passed; from API 24 a content Uri from FileProvider under
            // this authority is used instead.
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                cropUri = Uri.fromFile(fileCrop);
            } else {
                cropUri = FileProvider.getUriForFile(this, "com.midelia.photo.pdf.pics2pdf.provider", fileCrop);
            }

            CropImageOptions options = new CropImageOptions();
            options.validate();
            options.validate();

            // CropImageActivity reads its source Uri and options from a nested bundle stored under
            // CROP_IMAGE_EXTRA_BUNDLE, so both go there rather than straight onto the intent.
            Intent intent = new Intent();
            intent.setClass(this, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, cropUri);
            bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options);
            intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);

            // onActivityResult checks for this request code.
            startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * Turns text in 30-degree steps. For example, 300 becomes 330, and 330 becomes 360, which
     * resets to 30, so the angle cycles from 30 to 330.
     */
    @Override
    public void rotateImage() {
        ImageMarkUpView imageEditor = ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView;
        imageEditor.textRotation += 30;
        if (imageEditor.textRotation >= 360) {
            imageEditor.textRotation = 30;
        }
        imageEditor.invalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the cropper's result is handled; the result extra is read only when data is
        // present.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = null;
            if (data != null) {
                result = data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT);
            }

            if (resultCode == RESULT_OK) {
                ImageMarkUpView imageEditor = ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView;
                // The cropped bitmap was taken from the drawn view, so earlier marks are already
                // in its pixels. Clearing the stacks and annotations keeps them from being drawn
                // twice and leaves nothing for undo to remove.
                imageEditor.undoStack.clear();
                imageEditor.redoStack.clear();
                imageEditor.annotations.clear();
                // The cropped image loads from the cropper's output path, while filePath still
                // names the original file, which Done later overwrites.
                String imagePath = ImageUtils.getRealPathFromUri(this, result.getUri());
                loadImage(imagePath);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }
    }

    /**
     * Resets all six tool rows to the editor background, then paints the chosen row in the primary
     * color so exactly one row stands out. It also hides the text options panel.
     */
    public final void highlightToolLayout(LinearLayout toolLayout) {
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.layoutTextOptions.setVisibility(View.GONE);

        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.lnrText.setBackgroundColor(ContextCompat.getColor(this, R.color.editor_bg));
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.lnrHighlight.setBackgroundColor(ContextCompat.getColor(this, R.color.editor_bg));
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.lnrPen.setBackgroundColor(ContextCompat.getColor(this, R.color.editor_bg));
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.lnrRectangle.setBackgroundColor(ContextCompat.getColor(this, R.color.editor_bg));
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.lnrArrow.setBackgroundColor(ContextCompat.getColor(this, R.color.editor_bg));
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.lnrCrop.setBackgroundColor(ContextCompat.getColor(this, R.color.editor_bg));

        toolLayout.setBackgroundResource(R.color.colorPrimary);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_markup, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation reports the event unhandled when there is no parent intent. CLEAR_TOP
        // reuses an existing parent instance. If shouldUpRecreateTask is true, a fresh parent
        // stack is built; otherwise navigateUpTo returns to the parent within this task.
        if (id == android.R.id.home) {
            Intent upIntent = IntentHelper.getParentActivityIntent(this);
            if (upIntent == null) {
                return false;
            } else {
                upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                if (this.shouldUpRecreateTask(upIntent)) {
                    TaskStackBuilder builder = TaskStackBuilder.create(this);
                    builder.addNextIntentWithParentStack(upIntent);
                    builder.startActivities();
                } else {
                    this.navigateUpTo(upIntent);
                }

                return true;
            }
        }
        // Done saves the marked-up image and finishes. The call still falls through to super
        // afterwards, unless the save failed.
        if (id == R.id.action_done) {

            ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.layoutTextOptions.setVisibility(View.GONE);

            ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView.setDrawingCacheEnabled(true);
            // Same snapshot steps as cropImage, so the saved file holds the image with every
            // visible mark.
            Bitmap screen = ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView.getDrawingCache(true).copy(Bitmap.Config.ARGB_8888, false);
            ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView.destroyDrawingCache();
            ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView.setDrawingCacheEnabled(false);
            // This overwrites the file the activity was started with, as PNG data, so the caller
            // sees the edit at the same path. No data intent is returned with RESULT_OK. If the
            // file cannot be written, the screen stays open with the edits.
            try (FileOutputStream fos = new FileOutputStream(filePath)) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (IOException e) {
                e.printStackTrace();
                AppLog.logError(TAG, e, e.getMessage());
                return true;
            }

            // Removes crop temp files and any other entries directly in the cache directory.
            // listFiles returns null if the directory cannot be read, and delete does nothing for
            // a non-empty subdirectory.
            File[] files = getCacheDir().listFiles();
            if (files != null) {
                for (File f : files)
                    f.delete();
            }

            setResult(RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSizeClick(View view) {
        btnSelectLineStroke(view);
    }

    //dialog to select line stroke size
    public void btnSelectLineStroke(View view) {
        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.layoutTextOptions.setVisibility(View.GONE);

        // findViewById searches the clicked view and its descendants, so the tapped view must be
        // or contain btn_select_line_stroke for its icon to change.
        ImageView imageView = view.findViewById(R.id.btn_select_line_stroke);

        final Dialog dialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because the dialog becomes the parent in setContentView.
        View layout = inflater.inflate(R.layout.layout_line_stroke, null);

        ImageView line1 = layout.findViewById(R.id.stroke_line_1);
        line1.setImageResource(R.drawable.ic_editor_size_1);
        line1.setOnClickListener(v -> {
            onThinStrokeSelected(dialog, imageView, v);
        });
        ImageView line2 = layout.findViewById(R.id.stroke_line_2);
        line2.setImageResource(R.drawable.ic_editor_size_2);
        line2.setOnClickListener(v -> {
            onMediumStrokeSelected(dialog, imageView, v);
        });
        ImageView line3 = layout.findViewById(R.id.stroke_line_3);
        line3.setImageResource(R.drawable.ic_editor_size_3);
        line3.setOnClickListener(v -> {
            onThickStrokeSelected(dialog, imageView, v);
        });
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Each stroke handler closes the dialog, sets the width in the view (5, 10 or 15 for thin,
     * medium and thick) and swaps the button icon to the matching size drawable.
     */
    public void onThinStrokeSelected(Dialog dialog, ImageView imageView, View v) {
        dialog.dismiss();
        ImageMarkUpView imgEditor = ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView;
        imgEditor.setLineStrokeSize(5);
        imageView.setImageResource(R.drawable.ic_editor_size_1);
    }

    public void onMediumStrokeSelected(Dialog dialog, ImageView imageView, View v) {
        dialog.dismiss();
        ImageMarkUpView imgEditor = ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView;
        imgEditor.setLineStrokeSize(10);
        imageView.setImageResource(R.drawable.ic_editor_size_2);
    }

    public void onThickStrokeSelected(Dialog dialog, ImageView imageView, View v) {
        dialog.dismiss();
        ImageMarkUpView imgEditor = ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView;
        imgEditor.setLineStrokeSize(15);
        imageView.setImageResource(R.drawable.ic_editor_size_3);
    }

    /**
     * Empty text returns early and keeps the dialog open. Otherwise the view switches to tool 3
     * before addText gets the text and the size chosen in the dialog, and then the text options
     * panel is shown.
     */
    public void onTextConfirmed(EditText text, String[] size, Dialog dialog, View v) {
        if (TextUtils.isEmpty(text.getText().toString())) {
            return;
        }
        ImageMarkUpView imgEditor = ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.imageMarkUpView;
        imgEditor.setCurrentToolId(3);
        imgEditor.addText(text.getText().toString(), size[0]);

        ((ActivityImageMarkupBinding) viewDataBinding).layoutEditor.layoutTextOptions.setVisibility(View.VISIBLE);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        dialog.dismiss();
    }
}
