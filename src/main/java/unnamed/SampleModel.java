/*
 * Abstract description of how an image's pixels are laid out in a DataBuffer: size, band count and
 * data type, validated once in the constructor. Subclasses supply per-sample and per-pixel access;
 * the base class builds float and double sample access and rectangular getPixels and setPixels on
 * top of getSample and setSample.
 */
package unnamed;

public abstract class SampleModel {
    public int dataType;
    public int height;
    public int numBands;
    public int width;

    public abstract DataBuffer createDataBuffer();

    public abstract SampleModel createSubsetSampleModel(int bands[]);

    public abstract Object getDataElements(int x, int y, Object obj, DataBuffer data);

    public abstract int getNumDataElements();

    public abstract int[] getPixel(int x, int y, int iArray[], DataBuffer data);

    public abstract int getSample(int x, int y, int b, DataBuffer data);

    public abstract int getSampleSize(int band);

    public abstract int[] getSampleSizes();

    public abstract void setDataElements(int x, int y, Object obj, DataBuffer data);

    public abstract void setPixel(int x, int y, int iArray[], DataBuffer data);

    public abstract void setSample(int x, int y, int b, int s, DataBuffer data);

    public SampleModel(int dataType, int w, int h, int numBands) {
        if (w <= 0 || h <= 0) {
            throw new IllegalArgumentException(Messages.getString("awt.22E"));
        }
        // Multiplied as long so a large w*h is caught by the check instead of wrapping to a
        // negative int.
        long area = (long) w * h;
        // Area must stay below Integer.MAX_VALUE; 65536 by 32768 equals 2^31 and is rejected.
        if (area >= Integer.MAX_VALUE) {
            throw new IllegalArgumentException(Messages.getString("awt.22F"));
        } else if (dataType < 0 || (dataType > 5 && dataType != 32)) {
            throw new IllegalArgumentException(Messages.getString("awt.230"));
        } else if (numBands >= 1) {
            this.dataType = dataType;
            this.width = w;
            this.height = h;
            this.numBands = numBands;
        } else {
            throw new IllegalArgumentException(Messages.getString("awt.231"));
        }
    }

    public int getDataType() {
        return this.dataType;
    }

    public double getSampleDouble(int x, int y, int b, DataBuffer data) {
        // Derived from the int sample, so these conversions never carry a fractional part.
        return (double) getSample(x, y, b, data);
    }

    public float getSampleFloat(int x, int y, int b, DataBuffer data) {
        return (float) getSample(x, y, b, data);
    }

    public int[] getPixels(int x, int y, int w, int h, int iArray[], DataBuffer data) {
        // Bounds are checked once for the whole rectangle rather than per sample.
        if (x < 0 || y < 0 || x + w > this.width || y + h > this.height) {
            throw new ArrayIndexOutOfBoundsException(Messages.getString("awt.63"));
        }
        int dx2 = x + w;
        int dy2 = y + h;
        int t = 0;
        if (iArray == null) {
            // A null array is allocated as w*h*numBands; for a 2 by 2 region with 3 bands that is
            // 12 entries, filled row by row, pixel by pixel, with each pixel's bands adjacent.
            iArray = new int[(w * h * this.numBands)];
        }
        for (int ys = y; ys < dy2; ys++) {
            int xs = x;
            while (xs < dx2) {
                for (int i = 0; i < this.numBands; i++) {
                    iArray[t] = getSample(xs, ys, i, data);
                    t++;
                }
                xs++;
            }
        }
        return iArray;
    }

    public void setSampleDouble(int x, int y, int b, double s, DataBuffer data) {
        // The cast truncates toward zero: 2.9 stores 2 and -2.9 stores -2.
        setSample(x, y, b, (int) s, data);
    }

    public void setSampleFloat(int x, int y, int b, float s, DataBuffer data) {
        setSample(x, y, b, (int) s, data);
    }

    /**
     * Reads iArray in the same interleaved order that getPixels writes.
     */
    public void setPixels(int x, int y, int w, int h, int iArray[], DataBuffer data) {
        // Unlike getPixels, no array is allocated: iArray must hold at least w*h*numBands values.
        if (x < 0 || y < 0 || x + w > this.width || y + h > this.height) {
            throw new ArrayIndexOutOfBoundsException(Messages.getString("awt.63"));
        }
        int dx2 = x + w;
        int dy2 = y + h;
        int t = 0;
        for (int ys = y; ys < dy2; ys++) {
            int xs = x;
            while (xs < dx2) {
                for (int i = 0; i < this.numBands; i++) {
                    setSample(xs, ys, i, iArray[t], data);
                    t++;
                }
                xs++;
            }
        }
    }
}
