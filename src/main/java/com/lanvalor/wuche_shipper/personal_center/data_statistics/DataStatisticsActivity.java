/*
 * A menu screen that sets its layout and title and opens one of four statistics or list screens
 * when one of four row layouts is tapped. The row taps reach onClick through the Butter Knife
 * binding class for this activity. The base class handles each tap first, and then the switch
 * picks the screen to open from the tapped view's id.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics;

import android.view.View;

import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics.FreightStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list.InvoiceListActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.receipt_statistics.ReceiptStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class DataStatisticsActivity extends WCBaseActivity{


    @Override
    protected int getContentViewX() {
        // The layout must contain the four row ids named in the OnClick annotation, or binding
        // fails when the screen opens.
        return R.layout.activity_data_statistics;
    }

    @Override
    protected void initView() {
        appBar("数据统计");
    }




    @Override
    @OnClick({R.id.rl_layout1, R.id.rl_layout2, R.id.rl_layout3, R.id.rl_layout4})
    public void onClick(View view) {
        // The base class sees every tap first, so any click handling it does still runs for these
        // rows.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_layout1:
                openActivity(ShippingStatisticsActivity.class);
                break;
            case R.id.rl_layout2:
                openActivity(ReceiptStatisticsActivity.class);
                break;
            case R.id.rl_layout3:
                openActivity(FreightStatisticsActivity.class);
                break;
            case R.id.rl_layout4:
                openActivity(InvoiceListActivity.class);
                break;
            // Only the four annotated ids are routed here, so this branch should not be reached
            // from the bindings.
            default:
                break;
        }
    }






}
