/*
 * Decodes a Bitmap from an InputStream by handing an ImageReader to the Downsampler. The source is
 * wrapped in a RecyclableInputStream, unless it already is one, and then in a pooled
 * ExceptionCatchingStream. DecodeCallbacks lets the Downsampler rethrow an exception stored on
 * that stream and raise the buffer's mark limit. Both wrappers are released after decoding,
 * whether decoding succeeds or throws.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/** Decodes {@link Bitmap}s from {@link InputStream}s using {@link Downsampler}. */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
  public final Downsampler downsampler;
  public final ArrayPool arrayPool;
  public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
    this.downsampler = downsampler;
    arrayPool = byteArrayPool;
  }

  /**
   * Accepts every stream without inspecting it.
   */
  @Override
  public boolean canHandle(@NonNull InputStream source, @NonNull DecodeOptions options)
      throws IOException {
    return true;
  }

  @Override
  public Resource<Bitmap> decode(
      @NonNull InputStream source, int width, int height, @NonNull DecodeOptions options)
      throws IOException {
    final RecyclableInputStream bufferedStream;
    final boolean ownsBufferedStream;
    // A caller-supplied RecyclableInputStream is used as is and left for the caller to release;
    // only a stream created here is released in finally.
    if (source instanceof RecyclableInputStream) {
      bufferedStream = (RecyclableInputStream) source;
      ownsBufferedStream = false;
    } else {
      bufferedStream = new RecyclableInputStream(source, arrayPool);
      ownsBufferedStream = true;
    }

    // Use to retrieve exceptions thrown while reading.
    // Reuses a pooled stream when one is free.
    ExceptionCatchingStream invalidatingStream;
    // The shared pool is locked so that concurrent decodes never take the same instance; a null
    // result means a new stream is created below.
    synchronized (ExceptionCatchingStream.POOL) {
      invalidatingStream = ExceptionCatchingStream.POOL.poll();
    }
    if (invalidatingStream == null) {
      invalidatingStream = new ExceptionCatchingStream();
    }
    invalidatingStream.wrapped = bufferedStream;

    ImageReader imageReader = new ImageReader(invalidatingStream);

    DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, invalidatingStream);
    try {
      return downsampler.decode(imageReader, width, height, options, callbacks);
    } finally {
      // Runs even when decode throws, so the exception-catching wrapper is released on every path.
      invalidatingStream.release();

      if (ownsBufferedStream) {
        bufferedStream.release();
      }
    }
  }

  public static class DecodeCallbacks implements Downsampler.Listener {
    public final RecyclableInputStream stream;
    public final ExceptionCatchingStream exceptionStream;

    public DecodeCallbacks(RecyclableInputStream bufferedStream, ExceptionCatchingStream
            exceptionCatchingInputStream) {
      stream = bufferedStream;
      exceptionStream = exceptionCatchingInputStream;
    }

    @Override
    public void onResourceDecoded(BitmapPool bitmapPool, Bitmap downsampled)
        throws IOException {
      // If reading stored an exception, the decoded bitmap goes back into the bitmap pool instead
      // of being returned, and the read error is thrown instead.
      IOException streamException = exceptionStream.exception;
      if (streamException != null) {
        if (downsampled != null) {
          bitmapPool.put(downsampled);
        }
        throw streamException;
      }
    }

    @Override
    public void rewind() {
      RecyclableInputStream bufferedStream = stream;
      synchronized (bufferedStream) {
        // Sets the mark limit to the whole current buffer length while holding the stream's own
        // lock.
        bufferedStream.markLimit = bufferedStream.buffer.length;
      }
    }
  }
}
