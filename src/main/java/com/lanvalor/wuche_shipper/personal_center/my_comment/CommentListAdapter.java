/*
 * Binds each comment record to one item_comment_list row for a BaseQuickAdapter list. Name,
 * content and creation time are shown as the reply's strings, and the score gets a unit suffix.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * Rows of the comments: who, score, content and time.
 */
public class CommentListAdapter extends BaseQuickAdapter<CommentListBean.RecordsBean, BaseViewHolder> {

    public CommentListAdapter(List<CommentListBean.RecordsBean> data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.RecordsBean item) {
        helper.setText(R.id.tv_userName, item.getUserName());
        // The int score is joined with the points unit, so a score of 4 shows as "4分".
        helper.setText(R.id.tv_score, item.getScore() + "分");
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getGmtCreate());
    }
}
