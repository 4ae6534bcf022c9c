package com.lanvalor.wuche_shipper.personal_center.account;

/**
 * OCR reply for the emblem side of an ID card.
 */
public class BackIdBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The expiry date is kept as text in whatever format the reply sends, and is never parsed
         * here.
         */
        private String expiryDate;

        public String getExpiryDate() {
            return expiryDate;
        }
    }
}
