package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for Matisse 0.5.1's MimeType (not served by Maven Central): the kinds of media a
 * selection may hold.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    /** Every image type. */
    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }

    /** The MIME type, e.g. "image/jpeg". */
    @Override
    public String toString() {
        return mimeTypeName;
    }
}
