/*
 * Creates a carrier group from a name and a set of drivers. The drivers are picked in
 * AddDriverActivity and come back as comma-joined codes and names, which are kept in driverCodes
 * and mDriverName and shown in tv_groupMember. Saving posts the name and the codes through
 * mPresenter, and a successful reply shows its message and closes the screen.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class AddGroupActivity extends WCBaseActivity implements BaseView<String> {
    public static final int ADD_GROUP_CODE = 112;
    @BindView(R.id.tv_groupMember)
    TextView tv_groupMember;
    @BindView(R.id.et_groupName)
    EditText et_groupName;

    private BasePresenterImpl mPresenter;
    /**
     * Empty until drivers are picked. It is also sent to the picker so that the picker opens with
     * the current choice.
     */
    private String driverCodes = "";
    private String mDriverName = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_group;
    }

    @Override
    protected void initView() {
        appBar("新增承运分组");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.ll_addDriver, R.id.btn_save})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_addDriver:
                Intent intent = new Intent(this, AddDriverActivity.class);
                // Sending the current picks lets a second visit to the picker change the earlier
                // selection instead of starting over.
                intent.putExtra("partyCode", driverCodes);
                intent.putExtra("driverName", mDriverName);
                startActivityForResult(intent, ADD_GROUP_CODE);
                break;
            case R.id.btn_save:
                String groupName = getETString(et_groupName);
                if (TextUtils.isEmpty(groupName)) {
                    toastShow("请输入分组名称");
                    return;
                }
                // A group needs at least one driver, and driverCodes stays empty until the picker
                // returns a result.
                if (TextUtils.isEmpty(driverCodes)) {
                    toastShow("请选择分组成员");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("name", groupName);
                mParams.put("driverCodes", driverCodes);
                mPresenter.postData(UrlContent.ADD_VEHICLE_TEAM_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode. The picker ends with ADD_DRIVER_CODE, while
        // leaving it with back gives a cancelled result and keeps the earlier picks.
        switch (resultCode) {
            case AddDriverActivity.ADD_DRIVER_CODE:
                driverCodes = data.getStringExtra("partyCode");
                mDriverName = data.getStringExtra("driverName");
                tv_groupMember.setText(mDriverName);
                break;
        }
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void success(String value) {
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(value, BaseBean.class);
        // msg is the server's reply text, shown before the screen closes.
        toastShow(bean.msg);
        finish();
    }

    @Override
    public void others(String value, int flag) {

    }

    @Override
    public void failed(String exception) {
        // On failure the screen stays open with its input, so the user can save again.
        hideDialog();
        toastShow(exception);
    }

    @Override
    public void loadMore(String data) {

    }
}
