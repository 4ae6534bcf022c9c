package com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

public class UnloadingConfirmActivity extends WCBaseActivity {

    TextView tv_driverName;
    TextView tv_driverPhone;
    TextView tv_carGrad;
    TextView tv_unloadWeight;
    TextView tv_lastUnloadingTime;
    SwitchCompat sc_switch1;
    ExpandableLayout el_layout1;
    SwitchCompat sc_switch2;
    ExpandableLayout el_layout2;
    EditText et_receiptNumber;
    RecyclerView recycler_receipt;
    EditText et_exceptionNotes;
    EditText et_abnormalFee;
    RecyclerView recycler_abnormal;
    RecyclerView recyclerView1;
    RecyclerView recyclerView2;
    TextView tv_text;
    TextView tv_quantity;
    RelativeLayout rl_layout;
    TextView tv_cargoUnit;
    TextView tv_otherFee;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_unloading_confirm;
    }

    @Override
    protected void initView() {
        appBar("卸货确认");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
