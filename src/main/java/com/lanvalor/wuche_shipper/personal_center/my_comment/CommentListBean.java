package com.lanvalor.wuche_shipper.personal_center.my_comment;

import java.util.List;

/**
 * Reply of COMMENT_FORM_URL: a page of comments.
 */
public class CommentListBean {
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
        private String userName;
        private int score;
        private String content;
        private String gmtCreate;

        public String getUserName() {
            return userName;
        }

        public int getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }
    }
}
