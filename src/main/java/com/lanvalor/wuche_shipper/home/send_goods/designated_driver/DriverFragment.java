package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseFragment;

public class DriverFragment extends WCBaseFragment {

    public static DriverFragment getInstance() {
        return new DriverFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_placeholder;
    }

    @Override
    public void initView() {
    }
}
