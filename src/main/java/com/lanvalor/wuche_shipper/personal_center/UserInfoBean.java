package com.lanvalor.wuche_shipper.personal_center;

import java.util.List;

/**
 * Reply of USER_INFO_URL.
 */
public class UserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int authStatus;
        private String isIndependentCheckout;
        private String phone;
        private String staffType;
        private String isTax;
        private String elecSignType;
        private String fillAndSignLimitOnOff;
        private String branchCode;
        private String branchPhone;
        private String idcardDueWarn;
        private String partyType;
        private String paymentType;
        private List<AppRoleConfig> appRoleConfig;
        private String headImg;
        private String name;
        private String balance;

        public int getAuthStatus() {
            return authStatus;
        }

        public String getIsIndependentCheckout() {
            return isIndependentCheckout;
        }

        public String getPhone() {
            return phone;
        }

        public String getStaffType() {
            return staffType;
        }

        public String getIsTax() {
            return isTax;
        }

        public String getElecSignType() {
            return elecSignType;
        }

        public String getFillAndSignLimitOnOff() {
            return fillAndSignLimitOnOff;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getBranchPhone() {
            return branchPhone;
        }

        public String getIdcardDueWarn() {
            return idcardDueWarn;
        }

        public String getPartyType() {
            return partyType;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public List<AppRoleConfig> getAppRoleConfig() {
            return appRoleConfig;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }

        public String getBalance() {
            return balance;
        }
    }

    public static class AppRoleConfig {
        private String configKey;
        private String configValue;

        public String getConfigKey() {
            return configKey;
        }

        public String getConfigValue() {
            return configValue;
        }
    }
}
