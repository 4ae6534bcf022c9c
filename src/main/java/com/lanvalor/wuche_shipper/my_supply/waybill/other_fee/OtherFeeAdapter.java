package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * Rows of the extra fees: name, income or expense, amount and remark, plus modify and delete.
 */
public class OtherFeeAdapter extends BaseQuickAdapter<OtherBean, BaseViewHolder> {

    public OtherFeeAdapter(List<OtherBean> data) {
        super(R.layout.item_other_fee, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherBean item) {
        helper.setText(R.id.tv_feeName, item.getExtraFeeName());
        // Pay type 0 is income and anything else expense, as in OtherFeeActivity.setFee.
        helper.setText(R.id.tv_payType, item.getExtraPayType() == 0 ? "收入" : "支出");
        helper.setText(R.id.tv_feeAmount, item.getExtraFeeAmount());
        helper.setText(R.id.tv_feeRemark, item.getExtraFeeRemark());
        helper.addOnClickListener(R.id.tv_modify);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
