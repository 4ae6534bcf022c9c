package com.lanvalor.wuche_shipper.my_supply.quote;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class QuoteActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_placeholder;
    }

    @Override
    protected void initView() {
        appBar("报价");
    }
}
