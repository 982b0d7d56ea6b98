/*
 * Wraps an input stream so that at most maxBytes more bytes can be read or skipped through it.
 * remaining counts the bytes still allowed; once it reaches zero, reads return -1 as at end of
 * stream. mark records remaining, so reset can restore it together with the underlying stream
 * position.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
  public long remaining;
  public long markPosition = -1;

  public LimitedInputStream(InputStream in, long maxBytes) {
    super(in);
    remaining = maxBytes;
  }

  @Override
  public int available() throws IOException {
    // Never reports more bytes than the limit still allows.
    return (int) Math.min(in.available(), remaining);
  }

  @Override
  public synchronized void mark(int readLimit) {
    in.mark(readLimit);
    markPosition = remaining;
  }

  @Override
  public int read() throws IOException {
    if (remaining == 0) {
      return -1;
    }
    int result = in.read();
    if (result != -1) {
      --remaining;
    }
    return result;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (remaining == 0) {
      return -1;
    }
    // Shrinks the request to fit the limit. For example, len 100 with remaining 30 asks the
    // wrapped stream for at most 30 bytes.
    int sizeToRead = (int) Math.min(len, remaining);
    int count = in.read(b, off, sizeToRead);
    if (count != -1) {
      remaining -= count;
    }
    return count;
  }

  @Override
  public synchronized void reset() throws IOException {
    if (!in.markSupported()) {
      throw new IOException("Mark not supported");
    }
    // -1 means mark has never been called.
    if (markPosition == -1) {
      throw new IOException("Mark not set");
    }
    in.reset();
    remaining = markPosition;
  }

  @Override
  public long skip(long n) throws IOException {
    long count = Math.min(n, remaining);
    long skipped = in.skip(count);
    remaining -= skipped;
    return skipped;
  }
}
