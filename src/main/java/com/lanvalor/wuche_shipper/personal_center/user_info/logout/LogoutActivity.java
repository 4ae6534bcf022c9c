/*
 * Comes before account closure: it fetches the closure conditions once in initView, lists them,
 * and lets the user go on to ApplyLogoutActivity only when the reply's msg is not "NO" and the
 * notice checkbox is ticked. success stores that msg in mMsg, which each apply tap reads. The
 * notice link opens WebActivity with a title and URL passed in the shared mBundle.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class LogoutActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_logoutPhone)
    TextView tv_logoutPhone;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Starts as "NO", so apply is refused until a conditions reply sets another msg; if the fetch
     * never succeeds, apply stays refused.
     */
    private String mMsg = "NO";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_logout;
    }

    @Override
    protected void initView() {
        appBar("注销账号");
        setRecycleViewLayoutManager(mRecyclerView);
        tv_logoutPhone.setText("注销" + UrlContent.USER_PHONE + "所绑定的账号");

        // A local presenter is enough here because only this one request is made.
        BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        presenter.getData(UrlContent.LOGOUT_CONDITIONS_URL, mParams, mHeaders, 200);
    }

    @Override
    @OnClick({R.id.tv_protocol, R.id.btn_apply})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_protocol:
                // Cleared so extras left from earlier use of the shared bundle are not passed on.
                mBundle.clear();
                mBundle.putString("title", "注销须知");
                mBundle.putString("url", UrlContent.AGREEMENT_URL + "9");
                openActivity(WebActivity.class, mBundle);
                break;
            case R.id.btn_apply:
                //申请注销
                if (mMsg.equals("NO")) {
                    toastShow("您不满足注销条件");
                    return;
                }
                if (!checkbox.isChecked()) {
                    toastShow("请阅读并同意" + getString(R.string.logout_notice));
                    return;
                }
                openActivity(ApplyLogoutActivity.class);
                break;
        }
    }

    @Override
    public void success(String data) {
        // Each reply replaces the adapter and updates mMsg from the same response, so the list
        // shown and the apply check stay in step.
        LogoutBean logoutBean = JsonUtils.GsonToBean(data, LogoutBean.class);
        List<LogoutBean.DataBean> dataBeans = logoutBean.getData();
        mMsg = logoutBean.getMsg();
        LogoutAdapter logoutAdapter = new LogoutAdapter(dataBeans);
        mRecyclerView.setAdapter(logoutAdapter);
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String data) {

    }

    @Override
    public void others(String data, int id) {

    }

}
