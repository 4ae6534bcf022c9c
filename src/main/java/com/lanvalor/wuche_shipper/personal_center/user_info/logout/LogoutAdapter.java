/*
 * Shows the account-cancellation conditions from LogoutBean's data list, one item_logout row per
 * condition. The rows register no child clicks, so they are read-only.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * Rows of the account-cancellation conditions: title and explanation.
 */
public class LogoutAdapter extends BaseQuickAdapter<LogoutBean.DataBean, BaseViewHolder> {

    public LogoutAdapter(List<LogoutBean.DataBean> data) {
        super(R.layout.item_logout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoutBean.DataBean item) {
        helper.setText(R.id.tv_conditionTitle, item.getTitle());
        helper.setText(R.id.tv_conditionContent, item.getContent());
    }
}
