package com.lanvalor.wuche_shipper.x_base;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BasesActivity;

import butterknife.ButterKnife;
import cn.jpush.android.api.JPushInterface;

/**
 * Base of the app's screens: sets the layout, binds its views, then runs initView. Every request
 * carries the session token of {@link UrlContent#TOKEN} and the device id; the shared title bar's back arrow finishes.
 */
public abstract class WCBaseActivity extends BasesActivity implements View.OnClickListener {
    private static final int ALIAS_SEQUENCE = 100;

    protected abstract int getContentViewX();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so ButterKnife finds its views. The headers must
        // be in place before initView so its first requests carry them.
        setContentView(getContentViewX());
        ButterKnife.bind(this);
        putSessionHeaders();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The headers are rebuilt on every return, so a token set or cleared on another screen
        // takes effect here.
        putSessionHeaders();
    }

    private void putSessionHeaders() {
        // The device id is read once and then kept in UrlContent.DEVICE_ID for all screens.
        if (TextUtils.isEmpty(UrlContent.DEVICE_ID)) {
            UrlContent.DEVICE_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Clearing first means an empty token drops Authorization instead of leaving a stale one.
        mHeaders.clear();
        if (!TextUtils.isEmpty(UrlContent.TOKEN)) {
            mHeaders.put("Authorization", "Bearer " + UrlContent.TOKEN);
        }
        mHeaders.put("deviceId", UrlContent.DEVICE_ID);
    }

    /**
     * The layout must contain tv_title and iv_back.
     */
    public void appBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Registers the logged-in user with the push service, so messages reach this device.
     */
    public void setALiasAndTags() {
        // Call this only after UrlContent.USER_CODE holds the logged-in user. The fixed sequence
        // number identifies this request to the push library.
        JPushInterface.setAlias(this, ALIAS_SEQUENCE, UrlContent.USER_CODE);
    }
}
