/*
 * Static string helpers built on StringBuilder. Three of them create a builder seeded with a start
 * text, one concatenates any objects, and others append to a builder the caller passes in.
 */
package unnamed;

/**
 * String building helpers shared by the app's classes.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Joins the string forms of the parts, in order.
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // append uses the string form, so a null part becomes the text "null". No parts at all
            // gives an empty string.
            builder.append(part);
        }
        return builder.toString();
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String appendClassName(Class<?> type, StringBuilder builder, String suffix) {
        // Mutates the given builder and returns its whole content, so any earlier text stays in
        // front. A class with no canonical name appends "null".
        return builder.append(type.getCanonicalName()).append(suffix).toString();
    }

    /** Appends name and extension to builder and returns the whole text. */
    public static String buildFileName(StringBuilder builder, String name, String extension) {
        return builder.append(name).append(extension).toString();
    }
}
