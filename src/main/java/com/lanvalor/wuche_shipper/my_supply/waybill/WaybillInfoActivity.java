package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm.UnloadingConfirmActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class WaybillInfoActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_waybill_info;
    }

    @Override
    protected void initView() {
        appBar("运单详情");
        findViewById(R.id.btn_unloadingConfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_unloadingConfirm) {
            mBundle.clear();
            mBundle.putString("code", getIntent().getStringExtra("code"));
            openActivity(UnloadingConfirmActivity.class, mBundle);
        }
    }
}
