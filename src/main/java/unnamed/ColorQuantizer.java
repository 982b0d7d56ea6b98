/*
 * Reduces an image's colors by median cut. medianCut first builds a histogram with 64 levels per
 * channel. It then keeps splitting the most populated box through splitBox and trySplit, and
 * averages each final box into one RGB color. Boxes are inclusive index ranges over three axes:
 * axis 0 is red, 1 is green and 2 is blue, matching how the histogram index is packed.
 * hasTransparentPixels and collectDistinctColors are independent scans: one reports a pixel below
 * an alpha threshold, the other returns an exact sorted palette when the image has few enough
 * colors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ColorQuantizer {

    /**
     * The two halves from cutting one box along one axis; first holds the lower index range.
     */
    public static class BoxPair {
        public final ColorBox first;
        public final ColorBox second;

        public BoxPair(ColorBox first, ColorBox second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Accumulates one-index-thick slices along axis until the running count reaches half of
     * box.count, then offers a cut after that slice and a cut before it. For slice counts 2, 3, 5
     * with count 10, the loop stops at the second slice with sum 5, giving 5/5 and 2/8.
     */
    public final List<BoxPair> splitBox(int[] histogram, ColorBox box, int axis, int level) {
        int sum = 0, total = 0;

        int[] bmin = new int[box.lower.length];
        System.arraycopy(box.lower, 0, bmin, 0, box.lower.length);

        int[] bmax = new int[box.upper.length];
        System.arraycopy(box.upper, 0, bmax, 0, box.upper.length);

        int splitIndex;

        // If half is never reached, splitIndex ends at upper + 1, both candidate indexes fall
        // outside what trySplit accepts, and the list comes back empty.
        for (splitIndex = box.lower[axis]; splitIndex != box.upper[axis] + 1; splitIndex++) {

            bmin[axis] = splitIndex;
            bmax[axis] = splitIndex;

            total = 0;

            for (int z = bmin[2]; z <= bmax[2]; z++) {
                // Each axis has its own level-bit field in the histogram index: axis 2 is shifted
                // by 2 * level, axis 1 by level, and axis 0 is not shifted.
                int zSum = z << (level * 2);
                for (int y = bmin[1]; y <= bmax[1]; y++) {
                    int ySum = y << (level * 1);

                    for (int x = bmin[0]; x <= bmax[0]; x++) {
                        int xSum = x << (level * 0);
                        total += histogram[zSum | ySum | xSum];
                    }
                }
            }

            sum += total;

            if (sum >= box.count / 2) {
                break;
            }
        }

        BoxPair tryThis = trySplit(box, axis, level, sum, splitIndex);
        // sum - total is the count up to the slice just before splitIndex.
        BoxPair tryThat = trySplit(box, axis, level, sum - total, splitIndex - 1);

        ArrayList<BoxPair> candidates = new ArrayList<>();

        if (tryThis != null) {
            candidates.add(tryThis);
        }

        if (tryThat != null) {
            candidates.add(tryThat);
        }

        return candidates;
    }

    /**
     * Cuts box after index, with count1 pixels in the lower half. Returns null unless index lies
     * in lower to upper - 1, so both index ranges are non-empty, and both halves hold at least one
     * pixel.
     */
    public final BoxPair trySplit(ColorBox box, int axis, int level, int count1, int index) {
        int sum = box.count;

        if (index < box.lower[axis] || index >= box.upper[axis]) {
            return null;
        }

        int count2 = sum - count1;

        if (count1 < 1 || count1 >= sum) {
            return null;
        }

        if (count2 < 1 || count2 >= sum) {
            return null;
        }

        int[] bmax1 = new int[box.upper.length];
        System.arraycopy(box.upper, 0, bmax1, 0, box.upper.length);

        bmax1[axis] = index;

        int[] bmin2 = new int[box.lower.length];
        System.arraycopy(box.lower, 0, bmin2, 0, box.lower.length);

        bmin2[axis] = index + 1;

        // The lower half keeps the parent's lower bounds with its axis capped at index; the upper
        // half keeps the parent's upper bounds with its axis starting at index + 1.
        ColorBox box1 = new ColorBox(count1, level, box.lower, bmax1);
        ColorBox box2 = new ColorBox(count2, level, bmin2, box.upper);

        return new BoxPair(box1, box2);
    }

    /**
     * Returns false at once when the color model has no alpha. Otherwise it returns true at the
     * first pixel whose alpha (bits 24 to 31) is below threshold, so a threshold of 0 always gives
     * false.
     */
    public boolean hasTransparentPixels(ImageData input, int threshold) {
        int inputWidth = input.size.width;
        int inputHeight = input.size.height;

        if (!input.colorModel.hasAlpha) {
            return false;
        }

        for (int y = 0; y < inputHeight; y++) {
            for (int x = 0; x < inputWidth; x++) {
                int color = input.getPixel(x, y);

                int alpha = (color >> 24) & 0xFF;

                if (alpha < threshold) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns null as soon as more than maxDistinct alpha-stripped colors are seen. Masked values
     * are non-negative, so the ascending sort matches 0xRRGGBB order.
     */
    public ColorPalette collectDistinctColors(ImageData input, int maxDistinct) {
        HashSet<Integer> distinctColors = new HashSet<>();

        int inputWidth = input.size.width;
        int inputHeight = input.size.height;

        for (int y = 0; y < inputHeight; y++) {
            for (int x = 0; x < inputWidth; x++) {
                int color = input.getPixel(x, y);
                color &= 0xFFFFFF;
                distinctColors.add(color);
                int size = distinctColors.size();
                if (size > maxDistinct) {
                    return null;
                }
            }
        }

        int index = 0;
        int[] palette = new int[distinctColors.size()];

        for (int color : distinctColors) {
            palette[index] = color;
            index++;
        }

        Arrays.sort(palette);

        return new ColorPalette(palette);
    }

    /**
     * Splits boxes until a pass ends with maxSize boxes or every box is locked. It then gives each
     * box its pixel-weighted mean color and sorts the boxes with ColorBox.comparator.
     */
    public PaletteResult medianCut(ImageData input, int maxSize) {

        // 64 * 64 * 64 = 262144 bins, one for each triple of 6-bit red, green and blue values.
        int[] histogram = new int[262144];

        int inputWidth = input.size.width;
        int inputHeight = input.size.height;

        ColorBox initialBox = new ColorBox(inputWidth * inputHeight, 6);

        ArrayList<ColorBox> boxes = new ArrayList<>();
        boxes.add(initialBox);

        for (int y = 0; y < inputHeight; y++) {
            for (int x = 0; x < inputWidth; x++) {

                int color = 0;
                int rgb = input.getPixel(x, y);

                // Mask only the three channels
                for (int i = 0; i < 3; i++) {
                    int chan = rgb & 0xFF;
                    rgb = rgb >> 8;
                    // Keep the upper 6 bits of the channel.
                    int off = (chan >> 2) & 63;
                    // Append them to the packed histogram index.
                    color = (color << 6) | off;
                }

                // Blue is read first and so lands in bits 12 to 17, with red in bits 0 to 5; pixel
                // 0xFF8040 counts toward bin 16 << 12 | 32 << 6 | 63 = 67647.
                histogram[color] += 1;
            }
        }

        ArrayList<ColorBox> locked = new ArrayList<>();

        do {
            int maxSum = -1;
            ColorBox largest = null;

            for (ColorBox candidate : boxes) {
                if (locked.contains(candidate)) {
                    continue;
                }
                int sum = candidate.count;
                // Strict > keeps the earliest unlocked box when counts tie.
                if (largest == null || sum > maxSum) {
                    largest = candidate;
                    maxSum = sum;
                }
            }

            if (largest == null) {
                break;
            }

            ArrayList<BoxPair> tryTheseBoxes = new ArrayList<>();

            tryTheseBoxes.addAll(splitBox(histogram, largest, 0, 6));
            tryTheseBoxes.addAll(splitBox(histogram, largest, 1, 6));
            tryTheseBoxes.addAll(splitBox(histogram, largest, 2, 6));

            BoxPair bestSplit = null;

            double bestScore = Double.MAX_VALUE;

            for (BoxPair aBox : tryTheseBoxes) {
                ColorBox aBox1 = aBox.first, bBox1 = aBox.second;

                int aBoxSum = aBox1.count;
                int bBoxSum = bBox1.count;

                int dif = Math.abs(aBoxSum - bBoxSum);
                int largerSum = Math.max(aBoxSum, bBoxSum);

                // Relative imbalance of the halves: 5/5 scores 0 and 2/8 scores 6/8 = 0.75. The
                // lowest score wins, and earlier candidates (lower axis) win ties.
                double thisScore = (double) dif / (double) largerSum;

                if (bestSplit == null) {
                    bestSplit = aBox;
                    bestScore = thisScore;
                } else if (thisScore < bestScore) {
                    bestScore = thisScore;
                    bestSplit = aBox;
                }
            }
            if (bestSplit != null) {
                boxes.remove(largest);
                boxes.add(bestSplit.first);
                boxes.add(bestSplit.second);
            } else {
                // A box with no valid cut on any axis is skipped in every later pass.
                locked.add(largest);
            }
        } while (boxes.size() != maxSize);

        for (int i = 0; i < boxes.size(); i++) {
            ColorBox box = boxes.get(i);

            long rsum = 0;
            long gsum = 0;
            long bsum = 0;
            for (int x = box.lower[0]; x <= box.upper[0]; x++) {
                for (int y = box.lower[1]; y <= box.upper[1]; y++) {
                    for (int z = box.lower[2]; z <= box.upper[2]; z++) {
                        int hist = histogram[(x << (box.bits * 0)) | (y << (box.bits * 1)) | (z << (box.bits * 2))];
                        // Shifting a 6-bit index left by 2 maps it back to the 0..252 channel
                        // scale, e.g. 63 to 252, and the product is weighted by the bin's pixel
                        // count.
                        long rvalue = (x << (8 - box.bits)) * hist;
                        long gvalue = (y << (8 - box.bits)) * hist;
                        long bvalue = (z << (8 - box.bits)) * hist;
                        rsum += rvalue;
                        gsum += gvalue;
                        bsum += bvalue;
                    }
                }
            }
            int red = (int) ((rsum / box.count) & 0xff) << 16;
            int grn = (int) ((gsum / box.count) & 0xff) << 8;
            int blu = (int) ((bsum / box.count) & 0xff) << 0;
            int color = red | grn | blu;
            box.color = color;
        }

        Collections.sort(boxes, ColorBox.comparator);

        return new PaletteResultImpl(boxes, 6);
    }
}
