/*
 * Lets the user change the account password using three input fields, two checkboxes that switch
 * the fields between masked and plain text, and a modify button. onClick runs three checks in
 * order and stops at the first one that fails, showing a toast. Only after all three pass does it
 * show the dialog and post both passwords, each passed through Md5Utils.getBase64. success shows
 * the server's message and closes the screen; failed shows the error and keeps the screen open.
 * The refresh, loadMore and others callbacks do nothing.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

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

/**
 * 修改密码
 */

public class ModifyPasswordActivity extends WCBaseActivity implements BaseView<String>,CompoundButton.OnCheckedChangeListener{
    @BindView(R.id.et_oldPassword)
    EditText et_oldPassword;
    @BindView(R.id.et_newPassword)
    EditText et_newPassword;
    @BindView(R.id.et_againPassword)
    EditText et_againPassword;
    @BindView(R.id.cb_show_password1)
    CheckBox cb_show_password1;
    @BindView(R.id.cb_show_password2)
    CheckBox cb_show_password2;
    /**
     * Created in initView with this activity as its view, so its results arrive in success and
     * failed.
     */
    private BasePresenterImpl mPresenter;
    @Override
    protected int getContentViewX() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        appBar("修改密码");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        cb_show_password1.setOnCheckedChangeListener(this);
        cb_show_password2.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.btn_modify)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_modify){
            String oldPassword = getETString(et_oldPassword);
            String newPassword = getETString(et_newPassword);
            String againPassword = getETString(et_againPassword);
            // The checks run in this order: old password format, then a match between the new and
            // repeated entries, then new password format. For example, two new entries that match
            // but are too short fail only at the third check.
            if (!WCUtils.isPasswordVerification(oldPassword)){
                toastShow("旧密码不正确");
                return;
            }
            // Exact string comparison; for example, "abc12345" against "abc12346" stops here
            // before the format check.
            if (!newPassword.equals(againPassword)){
                toastShow("二次密码输入不一致");
                return;
            }
            if (!WCUtils.isPasswordVerification(newPassword)){
                toastShow("新密码需包含字母数字且不能少于8位数");
                return;
            }
            // The dialog is shown only once every check passes; both success and failed hide it.
            showDialog();
            mParams.clear();
            // Both passwords are encoded the same way before being put into the request; the raw
            // text is not sent.
            mParams.put("newPwd", Md5Utils.getBase64(newPassword));
            mParams.put("oldPwd",Md5Utils.getBase64(oldPassword));
            mPresenter.postData(UrlContent.CHANGE_PASSWORD_URL,mParams,mHeaders,200);
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        // Shows the msg field from the server's response before closing the screen.
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void failed(String message) {
        hideDialog();
        toastShow(message);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.cb_show_password1:
                // HideReturnsTransformationMethod shows the text in plain form and
                // PasswordTransformationMethod masks it.
                et_oldPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // After the transformation method changes, the cursor is moved to the end of the
                // text so typing continues after the last character.
                et_oldPassword.setSelection(et_oldPassword.getText().length());
                break;
            case R.id.cb_show_password2:
                // One checkbox switches both the new and repeated fields together, so the two
                // always stay in the same mode.
                et_newPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_newPassword.setSelection(et_newPassword.getText().length());
                et_againPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_againPassword.setSelection(et_againPassword.getText().length());
                break;
            default:
                break;
        }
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
