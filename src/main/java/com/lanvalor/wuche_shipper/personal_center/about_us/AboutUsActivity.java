/*
 * Shows the app's label, its version name, and the site address and phone from UrlContent. Taps on
 * the rows open that site in a browser, fill the phone into the dialer, or open the user agreement
 * or privacy policy on an in-app web page.
 */
package com.lanvalor.wuche_shipper.personal_center.about_us;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 关于我们：应用名称、版本、网站与机构电话
 */
public class AboutUsActivity extends WCBaseActivity {

    TextView tv_version;
    ImageView iv_logo;
    TextView tv_appName;
    TextView tv_url;
    TextView tv_tel;
    TextView tv_text;
    TextView tv_text1;
    TextView tv_versionNumber;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        appBar("关于我们");
        // The label comes from the application info as resolved by the package manager, so it
        // follows the label the app is installed with.
        tv_appName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // This reads the versionName of this app's own package, and flag 0 asks for no extra
            // package data. tv_text gets it with a "V" prefix and tv_versionNumber gets it bare,
            // so "1.2.0" shows as "V1.2.0" and "1.2.0".
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tv_text.setText("V" + version);
            tv_versionNumber.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_url.setText(UrlContent.BASE_URL);
        tv_tel.setText(UrlContent.TEL_PHONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_layout:
                //网站
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlContent.BASE_URL)));
                break;
            case R.id.ll_layout1:
                //拨打机构电话
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + UrlContent.TEL_PHONE)));
                break;
            case R.id.tv_text2:
                openAgreement("用户协议", "1");
                break;
            case R.id.tv_text3:
                openAgreement("隐私政策", "7");
                break;
        }
    }

    /**
     * The page value is appended straight to AGREEMENT_URL, so "1" and "7" choose the document.
     * mBundle is cleared first so that keys put there by an earlier call don't travel along.
     */
    private void openAgreement(String title, String page) {
        mBundle.clear();
        mBundle.putString("title", title);
        mBundle.putString("url", UrlContent.AGREEMENT_URL + page);
        openActivity(WebActivity.class, mBundle);
    }
}
