/*
 * Forwards concat to StringUtils.concat unchanged. The private constructor prevents instances.
 */
package unnamed;

/**
 * The string joining that LayoutBinderMapper's messages call under this name.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static String concat(Object... parts) {
        return StringUtils.concat(parts);
    }
}
