/*
 * Decodes strip-organized raster data into an ImageBuilder, either for every strip (decodeAll) or
 * only for the strips that cover a requested rectangle (readBlock). Both callers work out each
 * strip's row count and byte size, fetch its bytes through readStrip, and pass them to
 * decodeStrip. decodeStrip writes rows starting at the shared rowsDecoded field and then advances
 * it, so each call depends on the previous one and calls on one instance must not overlap.
 * One-byte and three-byte pixels take direct loops; all other layouts go through a bit-level loop
 * that applies the predictor and color model per pixel.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteOrder;

import org.apache.commons.imaging.ImageReadException;

/**
 * Image reader that decodes the image strip by strip.
 */
public final class StripImageReader extends BaseImageReader {
    public final ByteOrder byteOrder;
    public final int bitsPerSample;
    public final StripLayout strips;
    public final int rowsPerStrip;
    public final int fillOrder;
    /**
     * Row where the next decoded strip is placed. readBlock and decodeAll start it at 0 and
     * decodeStrip advances it, so strips must be decoded in ascending order into one builder.
     */
    public int rowsDecoded;
    /**
     * Column of the next pixel in the generic path of decodeStrip; both byte-per-sample paths
     * reset it to 0.
     */
    public int sampleIndex;

    public StripImageReader(ByteSource src, ByteStream inputStream, int bitsPerSample,
                            int[] sampleBits, int width, int height,
                            int photometricInterpretation, int samplesPerPixel,
                            int fillOrder, ByteOrder byteOrder, int rowsPerStrip,
                            StripLayout strips) {
        super(src, inputStream, sampleBits, width, height,
              photometricInterpretation, samplesPerPixel);
        this.bitsPerSample = bitsPerSample;
        this.fillOrder = fillOrder;
        this.rowsPerStrip = rowsPerStrip;
        this.strips = strips;
        this.byteOrder = byteOrder;
    }

    @Override
    public ImageData readBlock(IntRect fileRect) throws ImageReadException, IOException {
        // Rejected first because every strip index and row count below divides or multiplies by
        // this value.
        if (rowsPerStrip == 0) {
            throw new ImageReadException("Invalid rows per strip: 0");
        }
        int firstStripIdx = fileRect.y / rowsPerStrip;
        // The mask reads rowsPerStrip as an unsigned 32-bit count, and the row arithmetic that
        // uses it is done in long.
        long rowsPerStripUnsigned = (long) rowsPerStrip & 0xffffffffL;
        // Example: with rowsPerStrip 16, y 20 and height 10, rows 20..29 give firstStripIdx 1 and
        // lastStrip 29/16 = 1.
        int lastStrip = (fileRect.y + fileRect.height - 1) / rowsPerStrip;
        // Rejects a request whose strip indices fall outside the entries array, which the loop
        // below reads directly.
        if (firstStripIdx < 0 || lastStrip >= strips.entries.length) {
            throw new ImageReadException("Requested rows lie outside the strips of the image");
        }
        // The builder spans whole strips and starts at stripStartRow. In the example it is one
        // strip of 16 rows starting at row 16.
        int imgH = (lastStrip - firstStripIdx + 1) * rowsPerStrip;
        int stripStartRow = firstStripIdx * rowsPerStrip;
        // This limit is relative to the builder, not the file. In the example it is 20 - 16 + 10 =
        // 14, so decoding stops after the last requested row.
        int maxReadableRow = fileRect.y - stripStartRow + fileRect.height;
        ImageBuilder b = new ImageBuilder(width, imgH, false);
        rowsDecoded = 0;

        int idx = firstStripIdx;
        while (idx <= lastStrip) {
            // The last strip may be short. With height 100 and rowsPerStrip 16, strip 6 has 100 -
            // 96 = 4 rows.
            long rowsLeft = height - idx * rowsPerStripUnsigned;
            int rowCount = (int) Math.min(rowsLeft, rowsPerStripUnsigned);
            int size = stripByteCount(rowCount);
            byte[] uncompressed = readStrip(strips.entries[idx].getOffset(), fillOrder, size, width, rowCount);
            decodeStrip(b, uncompressed, rowCount * width, maxReadableRow);
            idx++;
        }

        // The builder is returned whole only when the request matches the strip-aligned block
        // exactly. Otherwise it is cropped, with y shifted by stripStartRow.
        if (fileRect.x == 0 && fileRect.y == stripStartRow && fileRect.width == width
                && fileRect.height == imgH) {
            return b.build();
        }
        return b.subImage(fileRect.x, fileRect.y - stripStartRow, fileRect.width, fileRect.height);
    }

    @Override
    public void decodeAll(ImageBuilder b) throws ImageReadException, IOException {
        rowsDecoded = 0;
        for (int stripIdx = 0; stripIdx < strips.entries.length; stripIdx++) {
            long rowsLeft = height - stripIdx * ((long) rowsPerStrip & 0xffffffffL);
            int rowCount = (int) Math.min(rowsLeft, (long) rowsPerStrip & 0xffffffffL);
            int size = stripByteCount(rowCount);
            byte[] uncompressed = readStrip(strips.entries[stripIdx].getOffset(), fillOrder, size, width, rowCount);
            // Every row of the image is wanted here, so the limit never cuts a strip short.
            int maxReadableRow = height;
            int samples = width * rowCount;
            decodeStrip(b, uncompressed, samples, maxReadableRow);
        }
    }

    private int stripByteCount(int rowCount) throws ImageReadException {
        // Each row is rounded up to whole bytes. For example, 1 bit per sample and width 10 gives
        // (10 + 7) / 8 = 2 bytes per row, multiplied by rowCount.
        long bytes = (((long) bitsPerSample * width + 7) / 8) * rowCount;
        if (bytes > Integer.MAX_VALUE) {
            throw new ImageReadException("Strip size too large: " + bytes);
        }
        return (int) bytes;
    }

    /**
     * Decodes a strip of bitmap
     */
    public final void decodeStrip(ImageBuilder b, byte[] uncompressed, int samples,
                                  int maxReadableRow) throws ImageReadException, IOException {
        // Once the requested rows are filled, the remaining strips from readBlock are skipped.
        if (rowsDecoded >= maxReadableRow) {
            return;
        }

        boolean hasSupportedBitsPerSample = true;
        int[] bits = sampleBits;
        for (int sampleBitCount : bits) {
            if (sampleBitCount != 8) {
                hasSupportedBitsPerSample = false;
                break;
            }
        }

        // Fast path for one byte per pixel. It is used when photometric is not 2, bitsPerSample is
        // 8 and every sample width is 8; each byte becomes one sample for the color model.
        if (photometric != 2 && bitsPerSample == 8 && hasSupportedBitsPerSample) {
            int allLinesInCurrentStrip = samples / width;
            // The strip's rows are clamped to the limit. For example, with rowsDecoded 0, a 16-row
            // strip and limit 14, only 14 rows are written.
            int lineLim = rowsDecoded + allLinesInCurrentStrip > maxReadableRow ?
                    maxReadableRow - rowsDecoded :
                    samples / width;
            // Checked before the loop, so short strip data raises ImageReadException rather than
            // an index error.
            if ((long) lineLim * width > uncompressed.length) {
                throw new ImageReadException("Strip data is shorter than expected");
            }
            int rowsDecodedAfter = rowsDecoded + lineLim;
            sampleIndex = 0;
            // rowsDecoded is advanced first, so the loop derives its starting row as rowsDecoded -
            // lineLim.
            rowsDecoded = rowsDecodedAfter;

            int[] sample = new int[1];
            int bitsIndex = 0;
            for (int y = rowsDecoded - lineLim; y < rowsDecodedAfter; y++) {
                for (int x = 0; x < width; x++) {
                    sample[0] = uncompressed[bitsIndex] & 255;
                    colorModel.setPixel(b, sample, x, y);
                    bitsIndex++;
                }
            }
            return;
        }

        if (photometric != 2 && bitsPerSample == 24 && hasSupportedBitsPerSample) {
            int allLinesInCurrentStrip = samples / width;
            int lineLim = rowsDecoded + allLinesInCurrentStrip > maxReadableRow ?
                    maxReadableRow - rowsDecoded :
                    samples / width;
            if ((long) lineLim * width * 3 > uncompressed.length) {
                throw new ImageReadException("Strip data is shorter than expected");
            }
            int rowsDecodedAfter = rowsDecoded + lineLim;
            sampleIndex = 0;
            rowsDecoded = rowsDecodedAfter;

            // For an IndexedColorModel the three bytes are packed straight into opaque ARGB,
            // bypassing the color model. For example, bytes 0x12, 0x34 and 0x56 give 0xff123456.
            if (colorModel instanceof IndexedColorModel) {
                int bitsIndex = 0;
                for (int y = rowsDecoded - lineLim; y < rowsDecodedAfter; y++) {
                    for (int x = 0; x < width; x++) {
                        int sample0 = uncompressed[bitsIndex];
                        int sample1 = uncompressed[bitsIndex + 1];
                        int sample2 = uncompressed[bitsIndex + 2];

                        int sample0And = sample0 & 255;
                        int sample1And = sample1 & 255;
                        int sample2And = sample2 & 255;

                        int rgb = (((sample0And << 8) | (sample1And)) << 8) | sample2And;
                        //noinspection PointlessBitwiseExpression
                        int argb = 0xff000000 | rgb;
                        b.setArgb(x, y, argb);
                        bitsIndex += 3;
                    }
                }
            } else {
                int[] sample = new int[3];
                int bitsIndex = 0;
                for (int y = rowsDecoded - lineLim; y < rowsDecodedAfter; y++) {
                    for (int x = 0; x < width; x++) {
                        int sample0 = uncompressed[bitsIndex++];
                        int sample1 = uncompressed[bitsIndex++];
                        int sample2 = uncompressed[bitsIndex++];

                        sample[0] = sample0 & 255;
                        sample[1] = sample1 & 255;
                        sample[2] = sample2 & 255;
                        colorModel.setPixel(b, sample, x, y);
                    }
                }
            }
            return;
        }

        // Generic, performance-naive implementation
        ByteArrayInputStream bais = new ByteArrayInputStream(uncompressed);
        BitInputStream bis = new BitInputStream(bais, byteOrder);
        int[] sampleLocal = new int[bits.length];
        resetRow();
        // The generic path reads samples bit by bit and tracks its position through sampleIndex
        // and rowsDecoded, so a strip can end partway through the limit.
        for (int i = 0; i < samples; i++) {
            readSamples(bis, sampleLocal);
            if (sampleIndex < width) {
                applyPredictor(sampleLocal);
                colorModel.setPixel(b, sampleLocal, sampleIndex, rowsDecoded);
            }
            sampleIndex++;
            if (sampleIndex >= width) {
                sampleIndex = 0;
                resetRow();
                rowsDecoded++;
                // The stream's bit offset is cleared at each row end. This matches the per-row
                // byte rounding in stripByteCount.
                bis.bitOffset = 0;
                if (rowsDecoded >= maxReadableRow) {
                    break;
                }
            }
        }
    }
}
