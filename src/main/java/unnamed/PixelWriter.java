package unnamed;

import java.util.Hashtable;

/**
 * Writes pixel data to an {@link Input}.
 */
public interface PixelWriter {

  /**
   * Sets the input to write to.
   */
  void setSource(Input input);

  /**
   * Sets the compression mode.
   */
  void setCompression(int compression);

  /**
   * Reports that production has ended, with a status code.
   */
  void setCompletion(int status);

  /**
   * Passes any further settings.
   */
  void setHints(Hashtable<?, ?> hints);

  /**
   * Writes the given int pixels to the input.
   *
   * @param x      the x point
   * @param y      the y point
   * @param w      the width
   * @param h      the height
   * @param input  the input to write to
   * @param pixels the pixels to write
   */
  void writeIntPixels(int x, int y, int w, int h, Input input, int pixels[], int off, int scansize);

  /**
   * Byte-array counterpart of writeIntPixels, with the same arguments in the same order.
   */
  void writeBytePixels(int x, int y, int w, int h, Input input, byte pixels[], int off, int scansize);

}
