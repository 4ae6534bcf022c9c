/*
 * Maps the data block that flags which certification fields are required. Each flag is a String,
 * so a field the server leaves out stays null rather than "0". A test written as "1".equals(flag)
 * therefore treats a missing flag as not required.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

/**
 * Reply of FIELD_FROM_URL: "1" marks a required certification field.
 */
public class FieldFromBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The names match CertificationBean's fields one to one, except areaList.
     */
    public static class DataBean {
        private String userName;
        private String identificationImg;
        private String identificationBackImg;
        private String identificationInhandImg;
        private String companyName;
        private String businessLicenseImgNumber;
        private String businessLicenseImg;
        private String legalName;
        private String identificationNumber;
        private String idCardDueDate;
        private String address;
        private String myTaxOrgan;
        /**
         * The region has a single flag here, while CertificationBean stores it as separate
         * province, city and county codes and names.
         */
        private String areaList;
        private String prefix;

        public String getUserName() {
            return userName;
        }

        public String getIdentificationImg() {
            return identificationImg;
        }

        public String getIdentificationBackImg() {
            return identificationBackImg;
        }

        public String getIdentificationInhandImg() {
            return identificationInhandImg;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getBusinessLicenseImgNumber() {
            return businessLicenseImgNumber;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public String getIdCardDueDate() {
            return idCardDueDate;
        }

        public String getAddress() {
            return address;
        }

        public String getMyTaxOrgan() {
            return myTaxOrgan;
        }

        public String getAreaList() {
            return areaList;
        }

        public String getPrefix() {
            return prefix;
        }
    }
}
