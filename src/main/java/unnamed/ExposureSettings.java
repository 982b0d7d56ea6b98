/*
 * Immutable value holder for a capture's settings: a long timestamp, a width and height, header
 * and footer flags, a latitude and longitude, and an integer accuracy. The two nested classes
 * group the size values and the flag values so each pair travels as one unit. Every field is final
 * and set once in a constructor.
 */
package unnamed;

public class ExposureSettings {

    public final long timestamp;
    public final ExposureFlags flags;
    public final ExposureDimensions dimensions;
    public final double latitude;
    public final double longitude;
    public final int accuracy;

    public ExposureSettings(long timestamp, ExposureDimensions dimensions, ExposureFlags flags,
                            int topSpace, int bottomSpace, double latitude, double longitude,
                            int accuracy) {
        this.timestamp = timestamp;
        this.dimensions = dimensions;
        this.flags = flags;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }


    /**
     * Pairs the header and footer presence flags.
     */
    public static class ExposureFlags {

        public final boolean hasHeader;
        public final boolean hasFooter;

        public ExposureFlags(boolean hasHeader, boolean hasFooter) {
            this.hasHeader = hasHeader;
            this.hasFooter = hasFooter;
        }
    }

    /**
     * Integer width and height, in whatever unit the callers use.
     */
    public static class ExposureDimensions {
        public final int width;
        public final int height;

        public ExposureDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

}
