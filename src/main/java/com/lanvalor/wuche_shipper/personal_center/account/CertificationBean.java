/*
 * Carries the stored certification record: one int status plus the person, company, tax, region,
 * date and image fields of the form, all kept as strings. Every field of FieldFromBean except
 * areaList appears here under the same name, so each stored value can be matched with its required
 * flag by name.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

/**
 * Reply of CERTIFICATION_INFO_URL: the stored certification; authStatus 0 none, 1 in review, 2 refused, 3 passed.
 */
public class CertificationBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Because this is an int, a reply that leaves it out keeps the default 0, which the class
         * comment reads as no certification.
         */
        private int authStatus;
        private String userName;
        private String legalName;
        private String identificationNumber;
        private String myTaxOrgan;
        private String address;
        private String companyName;
        private String businessLicenseImgNumber;
        private String prefix;
        private String identificationImg;
        private String identificationBackImg;
        private String identificationInhandImg;
        private String businessLicenseImg;
        /**
         * The region is kept at three levels, province, city and county, each once as a code and
         * once as a name. This is the same split that IdBean reads from a card and whose codes
         * SelectCityActivity returns.
         */
        private String provinceCode;
        private String cityCode;
        private String countyCode;
        private String provinceName;
        private String cityName;
        private String countyName;
        /**
         * The due date stays a raw string; nothing here parses or checks it.
         */
        private String idCardDueDate;

        public int getAuthStatus() {
            return authStatus;
        }

        public String getUserName() {
            return userName;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public String getMyTaxOrgan() {
            return myTaxOrgan;
        }

        public String getAddress() {
            return address;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getBusinessLicenseImgNumber() {
            return businessLicenseImgNumber;
        }

        public String getPrefix() {
            return prefix;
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

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getIdCardDueDate() {
            return idCardDueDate;
        }
    }
}
