package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DriverBean;

import java.util.List;

/**
 * Rows of the driver picker: name and phone with a tick. A row is ticked when its party code is
 * one of the comma-joined codes given to setSelect; its select flag is set to match.
 */
public class AddDriverAdapter extends BaseQuickAdapter<DriverBean.RecordsBean, BaseViewHolder> {
    /**
     * This is never null, because setSelect turns null into "", and "" matches no row.
     */
    private String mPartyCodes = "";

    public AddDriverAdapter(List<DriverBean.RecordsBean> data) {
        super(R.layout.item_add_driver, data);
    }

    public void setSelect(String partyCodes) {
        mPartyCodes = partyCodes == null ? "" : partyCodes;
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverBean.RecordsBean item) {
        boolean selected = false;
        // Splitting "" gives one empty piece. Skipping empty pieces keeps a row with an empty
        // party code from being ticked.
        for (String code : mPartyCodes.split(",")) {
            if (!TextUtils.isEmpty(code) && code.equals(item.getPartyCode())) {
                selected = true;
                break;
            }
        }
        // The tick is written back into the row. So a row's flag follows the latest setSelect only
        // once that row has been drawn.
        item.setSelect(selected ? "1" : "0");
        helper.setText(R.id.tv_driverName, item.getName());
        helper.setText(R.id.tv_driverPhone, item.getPhone());
        helper.setImageResource(R.id.iv_select, selected ? R.drawable.ic_select_checked : R.drawable.ic_select_normal);
        // A tap on the tick goes to the item-child click listener, not to the row listener.
        helper.addOnClickListener(R.id.iv_select);
    }
}
