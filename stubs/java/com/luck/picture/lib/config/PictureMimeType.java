package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureMimeType (not served by a registry): the media kind and
 * file format constants the callers pass along.
 */
public final class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofImage() {
        return 1;
    }
}
