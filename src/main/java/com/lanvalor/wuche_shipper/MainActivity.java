/*
 * Start screen that lists fourteen other screens and sends the user to login whenever no session
 * token is held. initView fills a plain list with TITLES and opens the SCREENS entry at the tapped
 * row's position, so the two arrays work as one table kept in step by index. onResume checks
 * UrlContent.TOKEN on every return to this screen, not only at launch, so a sign-out elsewhere
 * leads back to login the next time this screen shows.
 */
package com.lanvalor.wuche_shipper;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.personal_center.FeedbackActivity;
import com.lanvalor.wuche_shipper.personal_center.about_us.AboutUsActivity;
import com.lanvalor.wuche_shipper.personal_center.account.AccountActivity;
import com.lanvalor.wuche_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.invoice_request.InvoiceRequestActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.personal_center.my_comment.CommentListActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.UserInfoActivity;
import com.lanvalor.wuche_shipper.personal_center.workes.WorkersActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * The start screen: sends a signed-out user to the login, and lists the screens that no other
 * screen opens.
 */
public class MainActivity extends WCBaseActivity {

    /**
     * Row labels, where entry i must name the screen at SCREENS[i]. Both arrays hold 14 entries,
     * so an item added, removed or moved in one must be changed the same way in the other, or rows
     * open the wrong screen or index past the end.
     */
    private static final String[] TITLES = {"常用路线", "发布货源", "默认设置", "承运车队", "消息",
            "个人信息", "我的账户", "实名认证", "我的评价", "公司成员", "数据统计", "发票索取", "意见反馈",
            "关于我们"};
    private static final Class<?>[] SCREENS = {CommonSitActivity.class, ReleaseSourceActivity.class,
            DefaultSettingActivity.class, DesignatedDriverActivity.class, MessageActivity.class,
            UserInfoActivity.class, AccountActivity.class, CertificationActivity.class,
            CommentListActivity.class, WorkersActivity.class, DataStatisticsActivity.class,
            InvoiceRequestActivity.class, FeedbackActivity.class, AboutUsActivity.class};

    @Override
    protected int getContentViewX() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        appBar("物车货主");
        ListView lv_screens = findViewById(R.id.lv_screens);
        lv_screens.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, TITLES));
        lv_screens.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index from the ArrayAdapter, which equals the index into
                // TITLES and SCREENS; for example, tapping the fifth row (position 4) opens
                // MessageActivity.
                openActivity(SCREENS[position]);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty token means no signed-in session. The check runs on each resume, so coming back
        // here from LoginActivity without a token opens it again.
        if (TextUtils.isEmpty(UrlContent.TOKEN)) {
            openActivity(LoginActivity.class);
        }
    }
}
