/*
 * Types one page of the comment reply: the paging comes from PageBean, filled with RecordsBean
 * rows that CommentListAdapter shows.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import com.lanvalor.wuche_shipper.common.PageBean;

/**
 * Reply of COMMENT_FORM_URL: a page of comments.
 */
public class CommentListBean extends PageBean<CommentListBean.RecordsBean> {
    public static class RecordsBean {
        private String userName;
        /**
         * An int, so a record that never gets a score holds 0 rather than null.
         */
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
