package com.lanvalor.wuche_shipper.home.send_goods;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ReleaseSourceActivity extends WCBaseActivity {

    CheckBox check_other;
    ExpandableLayout mExpandableLayout;
    TextView tv_right_text;
    TextView tv_startTime;
    TextView tv_endTime;
    TextView tv_goodsName;
    EditText et_cargoNumber;
    TextView tv_cargoUnit;
    EditText et_unitPriceOfGoods;
    TextView tv_unitPrice;
    EditText et_reasonableLoss;
    TextView tv_reasonableLossUnit;
    EditText et_freightUnitPrice;
    TextView tv_freightUnit;
    EditText et_carNumber;
    SwitchCompat sc_switch1;
    LinearLayout ll_insured;
    TextView tv_carType;
    TextView tv_insuredAmount;
    TextView tv_billingMethod;
    SwitchCompat sc_switch2;
    TextView tv_highestOfferUnit;
    LinearLayout ll_addressLayout;
    TextView tv_shipperName;
    TextView tv_shipperPhone;
    TextView tv_shipperAddress;
    TextView tv_consigneeName;
    TextView tv_consigneePhone;
    TextView tv_consigneeAddress;
    SwitchCompat sc_switch3;
    LinearLayout ll_highestOfferLayout;
    EditText et_highestOffer;
    CheckBox mCheckBox;
    TextView tv_designatedDriver;
    TextView tv_upstreamCustomer;
    TextView tv_distance;
    EditText et_inFee;
    EditText et_coalName;
    Button btn_placeOrder;
    TextView tv_commentSit;
    TextView tv_addRoute;
    LinearLayout ll_layout2;
    LinearLayout ll_layout3;
    TextView tv_industry;
    LinearLayout ll_layout;
    TextView tv_transportType;
    ImageView iv_delete;
    LinearLayout ll_layout5;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_release_source;
    }

    @Override
    protected void initView() {
        appBar("发布货源");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
