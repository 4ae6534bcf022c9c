/*
 * A page of message records from MESSAGE_URL, reusing PageBean's data.records shape.
 */
package com.lanvalor.wuche_shipper.home.message;

import com.lanvalor.wuche_shipper.common.PageBean;

/**
 * Reply of MESSAGE_URL: a page of messages. extras is a PushBean as a JSON string.
 */
public class MessageBean extends PageBean<MessageBean.RecordsBean> {
    public static class RecordsBean {
        private String code;
        private String title;
        private String content;
        private String gmtCreate;
        /**
         * Read state kept as a string, where "0" means unread to MessageAdapter. Its setter is the
         * only one in the record, so a record's read mark can change locally while every other
         * field stays read-only.
         */
        private String havaRead;
        /**
         * Kept as a JSON string; this class does not parse it.
         */
        private String extras;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getHavaRead() {
            return havaRead;
        }

        public void setHavaRead(String havaRead) {
            this.havaRead = havaRead;
        }

        public String getExtras() {
            return extras;
        }
    }
}
