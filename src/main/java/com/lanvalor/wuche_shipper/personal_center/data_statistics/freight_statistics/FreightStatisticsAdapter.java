/*
 * Fills one row per waybill using ShippingStatisticsBean's record type, so the freight and
 * shipping lists read the same reply shape. The fee and the creation time are shown as the strings
 * received, with no formatting.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsBean;

import java.util.List;

/**
 * Rows of the freight statistics: waybill code, goods, freight and date.
 */
public class FreightStatisticsAdapter extends BaseQuickAdapter<ShippingStatisticsBean.RecordsBean, BaseViewHolder> {

    public FreightStatisticsAdapter(List<ShippingStatisticsBean.RecordsBean> data) {
        super(R.layout.item_freight_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingStatisticsBean.RecordsBean item) {
        // The label is added here, so a code "W1" shows as "运单号：W1".
        helper.setText(R.id.tv_code, "运单号：" + item.getCode());
        helper.setText(R.id.tv_goodsName, item.getGoodsName());
        helper.setText(R.id.tv_fee, item.getShipperDeliveryFee());
        helper.setText(R.id.tv_time, item.getGmtCreate());
    }
}
