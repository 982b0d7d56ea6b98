// Stand-in for Android-Image-Cropper's screen (com.theartofdev.edmodo.cropper.CropImageActivity),
// which is not served by Maven Central. It shows the picture with four draggable corners (the
// SmartCropper stand-in's view) and answers with the cropped picture in the library's extras.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Started with CROP_IMAGE_EXTRA_BUNDLE (source Uri and options). OK answers RESULT_OK with an
 * ActivityResult holding the cropped file's Uri; a failure answers
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error; Cancel and Back answer RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    private CropImageView cropView;
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle == null ? null : bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        options = bundle == null ? null : bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options == null) {
            options = new CropImageOptions();
        }

        cropView = new CropImageView(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finish());
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> cropAndFinish());

        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Bitmap bitmap = null;
        if (source != null) {
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                finishWithError(e);
                return;
            }
        }
        if (bitmap == null) {
            finishWithError(new IOException("Cannot read the picture at " + source));
            return;
        }
        cropView.setImageToCrop(bitmap);
    }

    /**
     * Writes the cropped picture to a new cache file and answers with its Uri.
     */
    private void cropAndFinish() {
        // Four corners that do not make a convex shape answer with an error in this stub. The
        // library's own screen crops with a rectangular window, so it never fails this way.
        if (!cropView.canRightCrop()) {
            finishWithError(new IllegalStateException("The corners do not make a convex area"));
            return;
        }
        Bitmap cropped = cropView.crop();
        // Only the output format and quality are read from the options here. The library's screen
        // also honours options such as aspect ratio and output size, which this stub ignores.
        String suffix = options.outputCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg"
                : "." + options.outputCompressFormat.name().toLowerCase(Locale.ROOT);
        try {
            File file = File.createTempFile("cropped", suffix, getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(options.outputCompressFormat, options.outputCompressQuality, out);
            }
            Intent result = new Intent();
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(file), null));
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        finish();
    }

    private void finishWithError(Exception error) {
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, error));
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }
}
