/*
 * Maps the OCR reply for the portrait side of an ID card: a status plus the name, identity number,
 * address, and the region split into province, city and county, each as a code and a name. The
 * region fields carry the same names as those in CertificationBean, so a parsed card can fill them
 * one to one.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

/**
 * OCR reply for the portrait side of an ID card.
 */
public class IdBean {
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
        private String name;
        private String identity;
        private String provinceCode;
        private String cityCode;
        private String countyCode;
        private String provinceName;
        private String cityName;
        private String countyName;
        private String address;

        public String getName() {
            return name;
        }

        public String getIdentity() {
            return identity;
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

        public String getAddress() {
            return address;
        }
    }
}
