/*
 * Static helpers for reading assets, applying the saved locale, decoding, scaling, rotating and
 * compressing images, turning picked URIs into file paths, copying and deleting file trees, and a
 * few app-level actions. Image work goes through decodeOrientedBitmap, which subsamples at decode
 * time and then turns the bitmap upright by its EXIF tag. compressImage then scales the result to
 * its bound and writes it out. Byte copying for assets, URIs and files shares copyStream. Most
 * failures come back as null or false, logged under TAG. Only readAssetAsString and copyFileOrDir
 * throw IOException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/**
 * File, image and locale helpers.
 */
public final class ImageUtils {

    private static final String TAG = "ImageUtils";

    /**
     * The private constructor stops anyone from creating an instance.
     */
    private ImageUtils() {
    }

    /** Reads a bundled asset as UTF-8 text. */
    public static String readAssetAsString(Context context, String name) throws IOException {
        // try-with-resources closes the asset stream even when copying fails, and the IOException
        // still reaches the caller.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copyStream(in, out);
            return out.toString("UTF-8");
        }
    }

    /**
     * Applies the saved language to the context's resources and returns a context that uses it.
     * Until a language is saved the context is returned unchanged.
     */
    public static Context applySavedLanguage(Context context) {
        // Reads the saved choice from the preference file named AppModule.PREF_NAME.
        PreferenceHelper preferences = new ContextStringHolder(context, AppModule.PREF_NAME);
        if (!preferences.isLanguageSelected()) {
            return context;
        }
        Locale locale = new Locale(preferences.getLanguageCode());
        // Also changes the JVM default locale, which affects formatting across the whole process,
        // not just this context.
        Locale.setDefault(locale);
        // Builds a copy so the resources' current configuration is not edited in place before
        // updateConfiguration applies it.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Updates the given context's resources and also returns a new context built on the same
        // configuration, so callers using either one see the language.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    /** The saved language code, or the device's language while none is saved. */
    public static String getLanguageCode(Context context) {
        return LocaleUtils.getSavedLanguage(context);
    }

    /**
     * Writes a copy of the image at source to destination, no larger than maxWidth x maxHeight
     * (either way round, so a portrait photo keeps its size in a landscape bound), turned upright
     * by its EXIF orientation. PNG for a .png destination, else JPEG at quality 90. Returns false,
     * and writes nothing, when the source can't be decoded or the file can't be written.
     */
    public static boolean compressImage(String source, String destination, int maxWidth, int maxHeight) {
        // Both decode bounds use the larger side, because the photo's orientation is only known
        // after rotation. For example, maxWidth 1080 and maxHeight 1920 decode against 1920 x
        // 1920.
        Bitmap bitmap = decodeOrientedBitmap(source, Math.max(maxWidth, maxHeight), Math.max(maxWidth, maxHeight));
        if (bitmap == null) {
            Log.e(TAG, "Cannot decode " + source);
            return false;
        }
        // A square image counts as portrait.
        boolean landscape = bitmap.getWidth() > bitmap.getHeight();
        // For example, with maxWidth 1920 and maxHeight 1080, a portrait photo of 3000 x 4000 gets
        // a bound of 1080 x 1920. The scale is min(0.36, 0.48) = 0.36, giving 1080 x 1440.
        int boundWidth = landscape ? Math.max(maxWidth, maxHeight) : Math.min(maxWidth, maxHeight);
        int boundHeight = landscape ? Math.min(maxWidth, maxHeight) : Math.max(maxWidth, maxHeight);
        bitmap = scaleToFit(bitmap, boundWidth, boundHeight);
        // The check ignores case, so "A.PNG" is written as PNG. PNG is lossless and ignores the
        // quality of 90.
        Bitmap.CompressFormat format = destination.toLowerCase(Locale.ROOT).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(destination)) {
            // compress reports false when it cannot write, and that result is returned as it is.
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "Cannot write " + destination, e);
            return false;
        }
    }

    /**
     * A file path for uri: the path of a file: URI, the MediaStore DATA column of a content: URI,
     * or else a copy of its content in the cache folder. Null when uri is null or can't be read.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // A file: URI returns its path with no further checks.
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // A null projection asks for all columns, and the cursor may be null.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The DATA path is used only when that file can be read. Otherwise the content is
                // copied through the resolver below.
                if (dataIndex >= 0 && cursor.getString(dataIndex) != null
                        && new File(cursor.getString(dataIndex)).canRead()) {
                    return cursor.getString(dataIndex);
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
            }
        } catch (RuntimeException e) {
            // A failed query is only logged, and the copy below still runs, using a name taken
            // from the URI.
            Log.e(TAG, "Cannot query " + uri, e);
        }
        if (name == null) {
            // getName strips any folder part of the last segment, and "picked" is used when there
            // is no segment at all.
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "picked";
        }
        // The millisecond prefix keeps two picks with the same name apart, for example
        // 12345_scan.jpg and 12346_scan.jpg.
        File copy = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            copyStream(in, out);
            // The copy stays in the cache folder; nothing here deletes it.
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot read " + uri, e);
            return null;
        }
    }

    /**
     * Decodes the image at path, subsampled to about height x width, and turns it upright by its
     * EXIF orientation. Null when it can't be decoded.
     */
    public static Bitmap decodeOrientedBitmap(String path, int height, int width) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image size, with no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // A zero or negative target decodes at full size.
        if (width > 0 && height > 0) {
            // Doubles the sample size only while halving again still keeps both sides at or above
            // the target, so the result is never smaller than asked. Note that height comes before
            // width in the parameters. For example, a 4000 x 3000 image with a 1000 x 1000 target
            // stops at 2, because 3000 / 4 = 750 is below 1000, and decodes at 2000 x 1500.
            while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        // Fresh options so the second pass decodes pixels and does not return just the bounds
        // again.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // When the EXIF data can't be read, the rotation is 0 and the bitmap comes back unrotated.
        return rotate(bitmap, getExifRotation(path));
    }

    /** Decodes the image at path and turns it by degrees clockwise. Null when it can't be decoded. */
    public static Bitmap decodeRotatedBitmap(String path, int degrees) {
        Bitmap bitmap = decodeBitmap(path);
        return bitmap == null ? null : rotate(bitmap, degrees);
    }

    /**
     * Scales bitmap down, keeping its aspect ratio, so it fits in width x height. One that already
     * fits is returned as it is.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0
                || (bitmap.getWidth() <= width && bitmap.getHeight() <= height)) {
            return bitmap;
        }
        // For example, 4000 x 3000 fitted into 1000 x 1000 gives a scale of min(0.25, 0.333) =
        // 0.25, so 1000 x 750. Math.max keeps each side at least 1.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int scaledWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int scaledHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        // The original bitmap is not recycled here; the caller decides what happens to it.
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }

    /** The image at path as it is stored, or null. */
    public static Bitmap decodeBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** Deletes file, or a folder with everything in it. Nothing happens for null. */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        // listFiles returns null for a plain file or an unlistable folder, which ends the
        // recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // The result of delete is not checked, so a folder that could not be emptied is left in
        // place.
        file.delete();
    }

    /** Copies a file, or a folder with everything in it, to destination. */
    public static void copyFileOrDir(File source, File destination) throws IOException {
        if (source.isDirectory()) {
            // An existing destination is reused. Children are copied under the same names.
            if (!destination.exists() && !destination.mkdirs()) {
                throw new IOException("Cannot create " + destination);
            }
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyFileOrDir(child, new File(destination, child.getName()));
                }
            }
            return;
        }
        // A plain file overwrites the destination, and both streams are closed even when copying
        // fails.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            copyStream(in, out);
        }
    }

    /** Asks the runtime to free memory now. */
    public static void runGarbageCollector() {
        // Both calls are only requests, and the runtime may ignore them.
        System.runFinalization();
        System.gc();
    }

    /** Opens the store page of packageName, in the store app or else in the browser. */
    public static void openAppInMarket(Context context, String packageName) {
        try {
            // The market: URI opens the store app. When no app handles it, the
            // ActivityNotFoundException falls back to the web page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Empties the photo list of the current PdfStyle, so a new document starts with no photos. */
    public static void clearSelectedImages() {
        // Clears the list in place, so every holder of that same list sees it empty.
        List<PhotoItem> pictures = PdfStyle.getInstance().pictures;
        if (pictures != null) {
            pictures.clear();
        }
    }

    /** True while the device has a connected network. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static int getExifRotation(String path) {
        try {
            // Only the three plain rotations count. Flipped or transposed orientations fall
            // through to 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file is treated as upright.
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        // Any multiple of 360, including 0 and -360, returns the same bitmap object.
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Returns a new filtered bitmap, whose width and height swap for 90 or 270 degrees. The
        // input is not recycled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until the end of the stream. Neither stream is closed here;
        // callers own them.
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
