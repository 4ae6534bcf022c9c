/*
 * Fills one row per waybill with its tick, code, goods name, fee and date. The tick is redrawn
 * from each record's own check flag every time a row binds.
 */
package com.lanvalor.wuche_shipper.personal_center.invoice_request;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * Rows of the waybills to invoice: code, goods, freight and date, ticked when check is "1".
 */
public class InvoiceRequestAdapter extends BaseQuickAdapter<InvoiceRequestBean.RecordsBean, BaseViewHolder> {

    public InvoiceRequestAdapter(List<InvoiceRequestBean.RecordsBean> data) {
        super(R.layout.item_invoice_request, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceRequestBean.RecordsBean item) {
        // A null flag, or any value other than "1", shows the unticked image.
        helper.setImageResource(R.id.iv_check, "1".equals(item.getCheck()) ? R.drawable.ic_select_checked : R.drawable.ic_select_normal);
        helper.setText(R.id.tv_code, "运单号：" + item.getCode());
        helper.setText(R.id.tv_goodsName, item.getGoodsName());
        helper.setText(R.id.tv_fee, item.getShipperDeliveryFee());
        helper.setText(R.id.tv_time, item.getGmtCreate());
    }
}
