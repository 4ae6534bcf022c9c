/*
 * Binds each CommonRouteBean to an item_common_sit row. Name and phone are joined by two spaces,
 * address and detail address run together, and by Java string concatenation any null part prints
 * as "null".
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * Rows of the common routes: both ends with name, phone and address, plus modify and delete.
 */
public class CommonSitAdapter extends BaseQuickAdapter<CommonRouteBean, BaseViewHolder> {

    public CommonSitAdapter(List<CommonRouteBean> data) {
        super(R.layout.item_common_sit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonRouteBean item) {
        helper.setText(R.id.tv_consignor, item.getConsignorName() + "  " + item.getConsignorPhone());
        helper.setText(R.id.tv_consignorAddress, item.getConsignorAddress() + item.getConsignorDetailAddress());
        helper.setText(R.id.tv_consignee, item.getConsigneeName() + "  " + item.getConsigneePhone());
        helper.setText(R.id.tv_consigneeAddress, item.getConsigneeAddress() + item.getConsigneeDetailAddress());
        // Registers the modify and delete buttons as child clicks, which BaseQuickAdapter passes
        // to the adapter's item-child click listener along with the row position.
        helper.addOnClickListener(R.id.tv_modify);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
