package com.lanvalor.wuche_shipper.personal_center.login_register;

import java.util.List;

/**
 * Reply of BRANCH_CODE_URL: the branches one can log in to.
 */
public class BranchCodeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * ForgetActivity lists groupName in its picker and sends code as the branch.
         */
        private String groupName;
        private String code;

        public String getGroupName() {
            return groupName;
        }

        public String getCode() {
            return code;
        }
    }
}
