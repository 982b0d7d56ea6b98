// Stand-in for Matisse's MIME types (com.zhihu.matisse.MimeType); Matisse is not served by Maven
// Central. Only the image types the app picks.
package com.zhihu.matisse;

/**
 * A picture type the picker may offer, with its usual file extension.
 */
public enum MimeType {
    /**
     * Matisse also lists video types; this stub has only image types.
     */
    JPEG("image/jpeg", "jpg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/bmp", "bmp"),
    WEBP("image/webp", "webp");

    final String mimeTypeName;
    final String extension;

    MimeType(String mimeTypeName, String extension) {
        this.mimeTypeName = mimeTypeName;
        this.extension = extension;
    }
}
