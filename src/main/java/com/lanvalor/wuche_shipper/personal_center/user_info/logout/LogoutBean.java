package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import java.util.List;

/**
 * Reply of LOGOUT_CONDITIONS_URL: the conditions for cancelling the account; msg "NO" means not met.
 */
public class LogoutBean {
    /**
     * Compare this with "NO" to decide whether cancellation may go on. data holds the conditions
     * to list.
     */
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
