/*
 * Wraps the Bitmap a StreamSource already holds in a BitmapResource bound to the shared pool;
 * width, height and options play no part in the result.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Wraps the {@link Bitmap} obtained from a {@link StreamSource} in a {@link BitmapResource}.
 */
public final class BitmapDecoderAdapter
    implements ResourceDecoder<StreamSource, Bitmap> {
  public final BitmapPool bitmapPool;

  public BitmapDecoderAdapter(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(StreamSource source, int width, int height,
      DecodeOptions options)
      throws IOException {
    return BitmapResource.obtain(source.getBitmap(), bitmapPool);
  }

  @Override
  public boolean handles(StreamSource source, DecodeOptions options)
      throws IOException {
    // Reports every source as handled, whatever its content or options.
    return true;
  }
}
