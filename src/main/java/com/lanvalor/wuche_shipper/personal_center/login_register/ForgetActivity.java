/*
 * Resets a password in several steps. It fetches the branches, lets the user pick one, sends an
 * SMS code after a graphic code check, then posts the new password. When the original phone is
 * ticked as out of use, it also needs that number and four ID photos, each uploaded on its own
 * screen. Requests go through one presenter with codes 201 (branches), 202 (SMS) and 200 (reset),
 * and replies come back to the callbacks below.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 忘记密码：机构、短信验证码、新密码；原手机号已停用时另填原手机号并上传证件照片
 */
public class ForgetActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {
    /**
     * The order here is shared by the ll_image1 to ll_image4 taps, by tv_text1 to tv_text4, by
     * mImages and by the image1 to image4 parameters.
     */
    private static final String[] TITLES = {"身份证人像面照片", "身份证国徽面照片", "手持身份证合照", "企业营业执照照片"};

    CheckBox checkbox;
    LinearLayout ll_originalPhone;
    EditText et_originalPhone;
    EditText et_newPhone;
    LinearLayout ll_layout;
    Button btn_getVerificationCode;
    EditText et_verificationCode;
    EditText et_newPassword1;
    EditText et_newPassword2;
    TextView tv_text1;
    TextView tv_text2;
    TextView tv_text3;
    TextView tv_text4;
    CheckBox cb_show_password;
    TextView tv_branch;
    LinearLayout ll_branch;
    /**
     * The presenter takes this activity as its view, so replies arrive in success, refresh,
     * loadMore and failed.
     */
    private BasePresenterImpl mPresenter;
    private OptionsPickerView<String> mPvOptions;
    /**
     * This stays null until the branch reply arrives.
     */
    private List<BranchCodeBean.DataBean> mData;
    /**
     * It is set either to the first branch by refresh or by the picker; resetPassword refuses to
     * run while it is empty.
     */
    private String mBranchCode;
    /**
     * This is captured when the code button is tapped and then used for both the graphic image and
     * the SMS request.
     */
    private String mPhone;
    //图形验证码弹窗
    private PopupWindowGraphicVerification mPopupWindowGraphicVerification;
    //证件照片地址
    private String[] mImages = {"", "", "", ""};

    @Override
    protected int getContentViewX() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        appBar("忘记密码");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        cb_show_password.setOnCheckedChangeListener(this);
        checkbox.setOnCheckedChangeListener(this);

        //获取机构
        mParams.clear();
        mPresenter.getData(UrlContent.BRANCH_CODE_URL, mParams, mHeaders, 201);
        // options1 indexes mData directly, because branchList was built from mData in the same
        // order.
        mPvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            tv_branch.setText(mData.get(options1).getGroupName());
            mBranchCode = mData.get(options1).getCode();
        }).build();

        mPopupWindowGraphicVerification = new PopupWindowGraphicVerification(this);
        mPopupWindowGraphicVerification.setClickListener(params -> {
            // The value "a-a" only reloads the graphic code image for mPhone and sends no SMS; any
            // other value is sent as the image code.
            if (params.toString().equals("a-a")) {
                mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL + mPhone);
                return;
            }
            //发送验证码
            mParams.clear();
            mParams.put("phone", mPhone);
            mParams.put("partyGroupCode", mBranchCode);
            mParams.put("imageCode", params.toString());
            mPresenter.postData(UrlContent.GET_VERIFICATION_CODE_URL, mParams, mHeaders, 202);
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_branch:
                // Before the branch reply, or with an empty list, the picker is not shown.
                if (mData != null && !mData.isEmpty()) {
                    mPvOptions.show();
                }
                break;
            case R.id.btn_getVerificationCode:
                mPhone = getETString(et_newPhone);
                if (!TextCheckUtil.isMobile(mPhone)) {
                    toastShow(getString(R.string.toast1));
                    return;
                }
                mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL + mPhone);
                mPopupWindowGraphicVerification.showAtLocation(ll_branch, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_resetPassword:
                resetPassword();
                break;
            case R.id.ll_image1:
                uploadImage(0);
                break;
            case R.id.ll_image2:
                uploadImage(1);
                break;
            case R.id.ll_image3:
                uploadImage(2);
                break;
            case R.id.ll_image4:
                uploadImage(3);
                break;
        }
    }

    /**
     * Each check stops at the first failure with a toast, in this order: phone, branch, code,
     * password strength, repeat match.
     */
    private void resetPassword() {
        String phone = getETString(et_newPhone);
        String password = getETString(et_newPassword1);
        if (!TextCheckUtil.isMobile(phone)) {
            toastShow(getString(R.string.toast1));
            return;
        }
        if (TextUtils.isEmpty(mBranchCode)) {
            toastShow("请选择机构");
            return;
        }
        if (TextUtils.isEmpty(getETString(et_verificationCode))) {
            toastShow("请输入验证码");
            return;
        }
        if (!WCUtils.isPasswordVerification(password)) {
            toastShow("新密码需包含字母数字且不能少于8位数");
            return;
        }
        if (!password.equals(getETString(et_newPassword2))) {
            toastShow("二次密码输入不一致");
            return;
        }
        // The params are cleared before the optional fields, so nothing from the branch or SMS
        // requests is posted with the reset.
        mParams.clear();
        if (checkbox.isChecked()) {
            if (!TextCheckUtil.isMobile(getETString(et_originalPhone))) {
                toastShow("请输入正确的原手机号");
                return;
            }
            // Every photo must be present; the first missing one is named in the toast, and image1
            // to image4 follow TITLES order.
            for (int i = 0; i < mImages.length; i++) {
                if (TextUtils.isEmpty(mImages[i])) {
                    toastShow("请上传" + TITLES[i]);
                    return;
                }
                mParams.put("image" + (i + 1), mImages[i]);
            }
            mParams.put("originalPhone", getETString(et_originalPhone));
        }
        // The dialog shows only after every check passes, so an early return never leaves it on
        // screen.
        showDialog();
        mParams.put("phone", phone);
        mParams.put("branchCode", mBranchCode);
        mParams.put("verificationCode", getETString(et_verificationCode));
        // The password is sent through Md5Utils.getBase64, not as typed.
        mParams.put("newPwd", Md5Utils.getBase64(password));
        mPresenter.postData(UrlContent.FORGET_PASSWORD_URL, mParams, mHeaders, 200);
    }

    private void uploadImage(int type) {
        Intent intent = new Intent(this, ForgetUploadImageActivity.class);
        intent.putExtra("url", mImages[type]);
        intent.putExtra("type", type);
        intent.putExtra("title", TITLES[type]);
        // The request code carries the slot, so slots 0 to 3 map to codes 10 to 13.
        startActivityForResult(intent, 10 + type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ForgetUploadImageActivity.UPLOAD_IMAGE_CODE) {
            // The slot comes back from the request code. For example, ll_image3 sends request code
            // 12, which gives slot 2 here, so tv_text3 reads "手持身份证合照已上传".
            int type = requestCode - 10;
            mImages[type] = data.getStringExtra("url");
            new TextView[]{tv_text1, tv_text2, tv_text3, tv_text4}[type].setText(TITLES[type] + "已上传");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves both checkboxes; any id other than cb_show_password is handled as
        // the original-phone checkbox.
        if (buttonView.getId() == R.id.cb_show_password) {
            //切换密码显示
            et_newPassword1.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            et_newPassword2.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else {
            //原手机号已停用
            ll_originalPhone.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            ll_layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        // The server's msg is shown and the screen closes.
        toastShow(JsonUtils.GsonToBean(data, BaseBean.class).msg);
        finish();
    }

    @Override
    public void refresh(String data) {
        //机构
        mData = JsonUtils.GsonToBean(data, BranchCodeBean.class).getData();
        ArrayList<String> branchList = new ArrayList<>();
        for (BranchCodeBean.DataBean dataBean : mData) {
            branchList.add(dataBean.getGroupName());
        }
        mPvOptions.setPicker(branchList);
        // With an empty list, mBranchCode stays unset and resetPassword stops at "请选择机构".
        if (!mData.isEmpty()) {
            tv_branch.setText(mData.get(0).getGroupName());
            mBranchCode = mData.get(0).getCode();
        }
    }

    @Override
    public void loadMore(String data) {
        //验证码已发送
        toastShow(JsonUtils.GsonToBean(data, BaseBean.class).msg);
    }

    @Override
    public void failed(String error) {
        hideDialog();
        toastShow(error);
    }

    @Override
    public void others(String data, int which) {
    }
}
