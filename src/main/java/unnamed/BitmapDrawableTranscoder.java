/*
 * Wraps a decoded Bitmap resource as a BitmapDrawable resource, using the Resources stored at
 * construction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

/** An {@link ResourceTranscoder} that converts {@link Bitmap}s into {@link BitmapDrawable}s. */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    AppLog.requireNonNull(resources, "Argument must not be null");
    this.resources = resources;
  }

  @Override
  public Resource<BitmapDrawable> transcode(
      @NonNull Resource<Bitmap> toTranscode, @NonNull DecodeOptions options) {
    // The options are ignored; the result depends only on the stored resources and the input
    // resource.
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
