/*
 * Maps an OCR reply for a business licence: a numeric status next to a data block with the company
 * name and credit number read from the image.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

/**
 * OCR reply for a business licence.
 */
public class BusinessLicenseBean {
    /**
     * An absent status keeps the int default of 0.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String companyName;
        private String creditNum;

        public String getCompanyName() {
            return companyName;
        }

        public String getCreditNum() {
            return creditNum;
        }
    }
}
