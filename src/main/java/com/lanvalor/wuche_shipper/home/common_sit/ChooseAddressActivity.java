package com.lanvalor.wuche_shipper.home.common_sit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class ChooseAddressActivity extends WCBaseActivity {

    MapView mMapView;
    TextView tv_site;
    LinearLayout ll_layout;
    EditText et_search;
    RecyclerView mRecyclerView;
    LinearLayout ll_layout_affirm;
    LinearLayout ll_layout_site;
    TextView tv_location_address;
    TextView tv_name;
    TextView tv_address;
    EditText et_name;
    EditText et_phone;
    ImageView iv_dian;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initView() {
        appBar("选择地址");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
