/*
 * Opens a screen titled "修改承运分组" on the shared placeholder layout and sets no other content.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class ModifyGroupActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_placeholder;
    }

    @Override
    protected void initView() {
        appBar("修改承运分组");
    }
}
