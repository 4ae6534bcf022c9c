package com.lanvalor.wuche_shipper;

/**
 * Reply of GET_BRANCH_CODE_URL: whether login needs an SMS code ("yes"/"no").
 */
public class GetBranchCodeBean {
    /**
     * Filled only by parsing the reply, since there are no setters; data is null when the reply
     * has no "data" key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isLoginNeedSMS;

        /**
         * Compared as a string, in the same "yes"/"no" form as UrlContent.LOGIN_NEED_SMS, which
         * starts at "no".
         */
        public String getIsLoginNeedSMS() {
            return isLoginNeedSMS;
        }
    }
}
