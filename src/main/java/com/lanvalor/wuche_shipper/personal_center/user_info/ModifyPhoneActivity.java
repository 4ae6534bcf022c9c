/*
 * Changes the account's phone number. initView shows the current number, read from the static
 * field UrlContent.USER_PHONE. onClick checks the new number's format, checks that it matches the
 * repeated entry, then checks the password's format. It then posts the old and new numbers, the
 * encoded password and UrlContent.BRANCH_CODE. On success it writes the new number back into
 * UrlContent.USER_PHONE, so later readers of that field see it, and closes the screen.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCUtils;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.Md5Utils;
import com.xu.xbase.tools.TextCheckUtil;

/**
 * 修改手机号
 */

public class ModifyPhoneActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_oldPhone)
    TextView tv_oldPhone;
    @BindView(R.id.et_newPhone)
    EditText et_newPhone;
    @BindView(R.id.et_againPhone)
    EditText et_againPhone;
    @BindView(R.id.et_password)
    EditText et_password;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initView() {
        appBar("修改电话");
        // Read once when the screen opens; this label is not updated afterwards.
        tv_oldPhone.setText(UrlContent.USER_PHONE);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick(R.id.btn_submit)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            String newPhone = getETString(et_newPhone);
            String againPhone = getETString(et_againPhone);
            String password = getETString(et_password);
            if (!TextCheckUtil.isMobile(newPhone)) {
                toastShow("请输入正确的手机号");
                return;
            }
            if (!newPhone.equals(againPhone)) {
                toastShow("手机号2次输入不一致");
                return;
            }
            if (!WCUtils.isPasswordVerification(password)) {
                toastShow("密码不正确");
                return;
            }
            showDialog();
            mParams.clear();
            // The old number comes from the static field, not from the text in tv_oldPhone.
            mParams.put("oldPhone", UrlContent.USER_PHONE);
            mParams.put("newPhone", newPhone);
            mParams.put("pwd", Md5Utils.getBase64(password));
            mParams.put("branchCode", UrlContent.BRANCH_CODE);
            mPresenter.postData(UrlContent.MODIFY_PHONE_URL, mParams, mHeaders, 200);
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        // Reads et_newPhone again when the response arrives, so the number stored is whatever the
        // field holds at that moment.
        UrlContent.USER_PHONE = getETString(et_newPhone);
        finish();
    }

    @Override
    public void failed(String message) {
        hideDialog();
        toastShow(message);
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int code) {

    }

    @Override
    public void refresh(String data) {

    }
}
