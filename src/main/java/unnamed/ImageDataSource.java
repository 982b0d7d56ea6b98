/*
 * Describes how an image's data is laid out, as strips or as tiles, and builds the reader that
 * matches that layout. Each layout subclass keeps the data entries plus its own geometry (rows per
 * strip, or tile width and height). Its createReader passes the caller's image parameters on, adds
 * that geometry, and passes the layout itself to a strip or tile reader. ByteBlock keeps an
 * entry's bytes in memory, while DeferredByteBlock fetches them from a ByteBlockSource each time
 * they are asked for.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

import org.apache.commons.imaging.ImageReadException;

/**
 * Abstracts image data layout: either strip-based or tile-based.
 */

public abstract class ImageDataSource {

    /**
     * True for StripLayout and false for TileLayout, so callers can tell the two layouts apart
     * without an instanceof check.
     */
    public abstract boolean isStripBased();

    /**
     * Both subclasses return their own field directly, not a copy, so changes made through the
     * returned array show up in the layout.
     */
    public abstract ImageDirectory.ImageEntry[] getEntries();

    /**
     * Each implementation passes every argument on unchanged and adds only its own geometry and
     * the layout object; which reader type comes back depends only on the subclass.
     */
    public abstract BaseImageReader createReader(ImageByteSource byteSource, ByteStream byteStream, int width, int[] bitsPerSample,
                                                 int height, int samplesPerPixel, int predictor, int photometricInterpreter,
                                                 int planarConfiguration, ByteOrder byteOrder) throws IOException, ImageReadException;

    public static class StripLayout extends ImageDataSource {

        public final ImageDirectory.ImageEntry[] entries;
        /**
         * Number of image rows per strip, handed unchanged to StripImageReader.
         */
        public final int rowsPerStrip;

        public StripLayout(ImageDirectory.ImageEntry[] entries, int rowsPerStrip) {
            this.entries = entries;
            this.rowsPerStrip = rowsPerStrip;
        }

        @Override
        public boolean isStripBased() {
            return true;
        }

        @Override
        public ImageDirectory.ImageEntry[] getEntries() {
            return entries;
        }

        @Override
        public BaseImageReader createReader(ImageByteSource byteSource, ByteStream byteStream, int width, int[] bitsPerSample,
                                            int height, int samplesPerPixel, int predictor, int photometricInterpreter,
                                            int planarConfiguration, ByteOrder byteOrder) throws IOException, ImageReadException {
            // rowsPerStrip and then this layout go last, so the reader is handed the entry list
            // along with the strip geometry.
            return new StripImageReader(byteSource, byteStream, width, bitsPerSample, height, samplesPerPixel, predictor,
                    photometricInterpreter, planarConfiguration, byteOrder, rowsPerStrip, this);
        }
    }


    public static class TileLayout extends ImageDataSource {

        public final ImageDirectory.ImageEntry[] entries;
        /**
         * Tile dimensions, passed to TileImageReader ahead of the image width and height.
         */
        public final int tileWidth;
        public final int tileHeight;

        public TileLayout(ImageDirectory.ImageEntry[] entries, int tileWidth, int tileHeight) {
            this.entries = entries;
            this.tileWidth = tileWidth;
            this.tileHeight = tileHeight;
        }

        @Override
        public boolean isStripBased() {
            return false;
        }

        @Override
        public ImageDirectory.ImageEntry[] getEntries() {
            return entries;
        }

        @Override
        public BaseImageReader createReader(ImageByteSource byteSource, ByteStream byteStream, int width, int[] bitsPerSample,
                                            int height, int samplesPerPixel, int predictor, int photometricInterpreter,
                                            int planarConfiguration, ByteOrder byteOrder) throws IOException, ImageReadException {
            // The argument order differs from the strip reader: tileWidth and tileHeight come
            // before width, and the layout comes last with no rows-per-strip value.
            return new TileImageReader(byteSource, byteStream, tileWidth, tileHeight, width, bitsPerSample, height,
                    samplesPerPixel, predictor, photometricInterpreter, planarConfiguration, byteOrder, this);
        }
    }

    // ==================== Inner Entry Types ====================


    /**
     * A data entry holding its bytes directly.
     */
    public static class ByteBlock extends ImageDirectory.ImageEntry {
        /**
         * The offset, length and bytes are all handed to the base entry as given.
         */
        public ByteBlock(long offset, int length, byte[] data) {
            super(offset, length, data);
        }
    }


    /**
     * A data entry whose bytes are read from a {@link ByteBlockSource} when requested;
     * a read failure yields an empty array.
     */
    public static class DeferredByteBlock extends ByteBlock {

        /**
         * Not final, so the source can be replaced after construction; the next getBytes call
         * reads from whichever source is set at that time.
         */
        public ByteBlockSource source;

        public DeferredByteBlock(long offset, int length, ByteBlockSource source) {
            // The base constructor gets an empty array because the real bytes come from the source
            // in getBytes.
            super(offset, length, new byte[0]);
            this.source = source;
        }

        @Override
        public byte[] getBytes() {
            try {
                // Reads length bytes at offset on every call, and nothing is cached, so two calls
                // cause two reads.
                return source.getBlock(offset, length);
            } catch (IOException e) {
                return new byte[0];
            }
        }
    }
}
