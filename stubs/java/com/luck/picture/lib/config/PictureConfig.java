package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureConfig (not served by a registry): the selection mode and
 * the request code of the picker.
 */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;
}
