/*
 * Binds each carrier-group record to a row with its name and the drivers' names string as the
 * server sends it. The modify and delete views are registered as child click targets, so their
 * taps go to the adapter's child-click listener instead of the row's click listener.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * Rows of the carrier groups: name and drivers, plus modify and delete.
 */
public class CarrierGroupAdapter extends BaseQuickAdapter<CarrierGroupBean.RecordsBean, BaseViewHolder> {

    public CarrierGroupAdapter(List<CarrierGroupBean.RecordsBean> data) {
        super(R.layout.item_carrier_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarrierGroupBean.RecordsBean item) {
        helper.setText(R.id.tv_groupName, item.getName());
        helper.setText(R.id.tv_driverNames, item.getDriverNames());
        helper.addOnClickListener(R.id.tv_modify);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
