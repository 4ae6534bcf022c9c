package com.lanvalor.wuche_shipper.image;

/**
 * Reply of an image upload: data is the URL of the stored image.
 */
public class UploadBean {
    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
