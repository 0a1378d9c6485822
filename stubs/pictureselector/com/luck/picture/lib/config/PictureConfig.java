// Stand-in for PictureSelector 2.x com.luck.picture.lib.config.PictureConfig: selection mode values.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Several files may be chosen. */
    public static final int MULTIPLE = 2;
}
