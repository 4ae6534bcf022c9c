package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class SelectCityActivity extends WCBaseActivity {

    RecyclerView recycler_view1;
    RecyclerView recycler_view2;
    RecyclerView recycler_view3;
    View view_line;
    TextView tv_right_text;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        appBar("选择地区");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
