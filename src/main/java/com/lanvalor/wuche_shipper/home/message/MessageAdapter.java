/*
 * Binds each message record to an item_message row.
 */
package com.lanvalor.wuche_shipper.home.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * Rows of the messages: title, content and time; unread ones ("0") carry a mark.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean.RecordsBean, BaseViewHolder> {

    public MessageAdapter(List<MessageBean.RecordsBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.RecordsBean item) {
        helper.setText(R.id.tv_messageTitle, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getGmtCreate());
        // Only the exact string "0" shows the unread mark. Because equals is called on the
        // literal, any other value, null included, hides it without throwing.
        helper.setVisible(R.id.tv_unread, "0".equals(item.getHavaRead()));
    }
}
