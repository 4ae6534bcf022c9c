package com.lanvalor.wuche_shipper.home.message;

import java.util.List;

/**
 * Reply of MESSAGE_URL: a page of messages. extras is a PushBean as a JSON string.
 */
public class MessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String code;
        private String title;
        private String content;
        private String gmtCreate;
        private String havaRead;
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
