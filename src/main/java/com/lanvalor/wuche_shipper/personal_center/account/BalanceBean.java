/*
 * Maps the data block of a balance reply, which holds two balances, one for the bank account and
 * one for the platform, each kept as the string the server sends.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

/**
 * Reply of BALANCE_URL.
 */
public class BalanceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mybankBalance;
        private String platformBalance;

        public String getMybankBalance() {
            return mybankBalance;
        }

        public String getPlatformBalance() {
            return platformBalance;
        }
    }
}
