package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's LocalMedia (not served by a registry): one picked image, as the
 * path of its local copy.
 */
public class LocalMedia {
    private final String mCompressPath;

    public LocalMedia(String compressPath) {
        mCompressPath = compressPath;
    }

    /**
     * Here this is an uncompressed copy, though PictureSelector's compressPath holds a compressed
     * file.
     */
    public String getCompressPath() {
        return mCompressPath;
    }
}
