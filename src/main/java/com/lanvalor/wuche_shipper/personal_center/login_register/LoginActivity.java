/*
 * Runs the login screen: on start it fetches the branch list, preselects the first branch, and
 * asks whether that branch needs an SMS code, which shows or hides the code field and button.
 * Getting an SMS code first checks the phone number against the branch, may show an image-code
 * popup, then sends the code and starts a 60-second countdown that locks the branch choice. Login
 * validates the inputs, posts hashed credentials, stores the returned token and branch settings,
 * then loads user details into shared static values and closes the screen. All requests share the
 * inherited mParams and mHeaders maps, so each request clears mParams before filling it.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.GetBranchCodeBean;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.Md5Utils;
import com.xu.xbase.tools.SPUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

import static com.lanvalor.wuche_shipper.common.UrlContent.*;

/**
 * 登录页面
 */

public class LoginActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.cb_show_password)
    CheckBox cb_show_password;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_getVerificationCode)
    Button btn_getVerificationCode;
    @BindView(R.id.ll_branch)
    LinearLayout ll_branch;
    @BindView(R.id.et_smsCode)
    EditText smsCode;
    @BindView(R.id.ll_smsLayout)
    LinearLayout smsLayout;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Created in initView; every request goes through it with a numeric code (10, 11, 12, 200,
     * 201, 202), and others tells replies apart by that code.
     */
    private BasePresenterImpl mPresenter;
    //机构集合
    private ArrayList<String> branchList = new ArrayList<>();
    /**
     * Picker over branchList; the chosen index maps straight into mData because refresh fills both
     * lists in the same order.
     */
    private OptionsPickerView<String> mPvOptions;
    /**
     * Branch entries from the branch-list reply; null until that reply arrives, which is why taps
     * on the branch row are ignored until then.
     */
    private List<BranchCodeBean.DataBean> mData;
    /**
     * Code of the selected branch; empty until the first branch reply, and both the code request
     * and login refuse to go on without it.
     */
    private String mBranchCode;
    /**
     * Makes the 14-digit yyyyMMddHHmmss timestamp that is both mixed into the password hash and
     * sent as time.
     */
    private SimpleDateFormat mFormatter;
    //图形验证码弹窗
    private PopupWindowGraphicVerification mPopupWindowGraphicVerification;
    /**
     * Phone captured when the code button passes validation; the image-code URL and the delayed
     * SMS request both read it later.
     */
    private String mPhone;
    /**
     * Countdown subscription; onDestroy unsubscribes it.
     */
    private Subscription mSubscribe;
    /**
     * Length of the countdown in seconds; take(countdown + 1) gives 61 ticks, shown as 60s down to
     * 0s.
     */
    private int countdown = 60;
    /**
     * Branch the last SMS code was requested for; with SMS login on, login requires it to equal
     * mBranchCode. It starts empty, so that check fails until a code has been requested.
     */
    private String mSmsBranchCode = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        appBar("登录");

        //初始化加密依赖
        mFormatter = new SimpleDateFormat("yyyyMMddHHmmss");

        //初始化p层
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        //密码切换
        cb_show_password.setOnCheckedChangeListener(this);

        //获取机构
        showDialogCancelable();
        mParams.clear();
        // Requests the branch list; refresh parses the reply as a BranchCodeBean and fills the
        // picker.
        mPresenter.getData(BRANCH_CODE_URL, mParams, mHeaders, 201);
        //机构切换
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mData directly because branchList mirrors mData; picking a
                // branch re-runs the same SMS-requirement request that refresh sends for the first
                // branch.
                BranchCodeBean.DataBean dataBean = mData.get(options1);
                //当前机构名称
                tv_branch.setText(dataBean.getGroupName());
                //当前机构编码
                mBranchCode = dataBean.getCode();
                //获取是否需要验证码
                mParams.clear();
                mParams.put("branchCode", mBranchCode);
                mPresenter.getData(GET_BRANCH_CODE_URL, mParams, mHeaders, 12);
            }
        }).build();

        //验证码
        mPopupWindowGraphicVerification = new PopupWindowGraphicVerification(this);
        mPopupWindowGraphicVerification.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object params) {
                // The popup reports the literal string a-a to ask for a fresh image, loaded from
                // the same URL keyed by mPhone; any other value is the image code the user typed,
                // which starts the countdown and the SMS request.
                if (params.toString().equals("a-a")) {
                    mPopupWindowGraphicVerification.setIv_image(VERIFICATION_CODE_IMAGE_URL + mPhone);
                } else {
                    getVerificationCode(params.toString());
                }
            }
        });
    }

    //进入页面
    @Override
    protected void onResume() {
        super.onResume();
        // loadMore sets USER_PHONE from the user-info reply, so the phone from an earlier login is
        // prefilled whenever the screen comes back.
        if (!TextUtils.isEmpty(USER_PHONE)) {
            et_phone.setText(USER_PHONE);
        }
    }

    @OnClick({R.id.tv_register, R.id.btn_login, R.id.tv_forget, R.id.btn_getVerificationCode, R.id.tv_text, R.id.ll_branch})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_register:

                openActivity(RegisterActivity.class);
                break;

            case R.id.tv_forget:

                openActivity(ForgetActivity.class);

                break;
            case R.id.tv_text:

                mBundle.clear();
                mBundle.putString("title", "隐私政策");
                mBundle.putString("url", AGREEMENT_URL + "7");
                openActivity(WebActivity.class, mBundle);
                break;
            case R.id.ll_branch:
                //显示机构选择
                if (mData == null || mData.isEmpty()) {
                    // Before the branch list arrives, or when it is empty, the tap does nothing;
                    // otherwise the keyboard is hidden first so it does not cover the picker.
                    return;
                }
                KeyBoardUtils.hideSoftInput(this);
                mPvOptions.show();

                break;

            case R.id.btn_getVerificationCode:
                // Stored in a field because the image popup and the SMS request sent later both
                // read it.
                mPhone = et_phone.getText().toString().trim();
                if (!TextCheckUtil.isMobile(mPhone)) {
                    toastShow("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(mBranchCode)) {
                    toastShow("请先选择机构");
                    return;
                }
                //验证手机号，弹出图形验证码
                showDialog();
                mParams.clear();
                mParams.put("phone", mPhone);
                mParams.put("branchCode", mBranchCode);
                // Code 10 checks the phone for this branch; others shows the image-code popup on
                // status 400 and reports an unregistered number on status 0.
                mPresenter.getData(DUPLUCATE_VERIFICATION_URL, mParams, mHeaders, 10);

                break;
            case R.id.btn_login:
                //登录

                String phone = et_phone.getText().toString().trim();
                // Read before validation because it is always sent as phoneCode, empty when SMS
                // login is off.
                String smsCodeStr=getETString(smsCode);

                if (!TextCheckUtil.isMobile(phone)) {
                    toastShow(getString(R.string.toast1));
                    return;
                }
                // others sets LOGIN_NEED_SMS to yes or no from the branch reply; the code field is
                // required only for yes.
                if (LOGIN_NEED_SMS.equals("yes")) {
                    if (TextUtils.isEmpty(smsCodeStr)) {
                        toastShow("请输入验证码");
                        return;
                    }
                }

                String password = et_password.getText().toString().trim();
                if (password.length() < 6) {
                    toastShow("密码错误");
                    return;
                }

                if (TextUtils.isEmpty(mBranchCode)) {
                    toastShow("请选择机构");
                    return;
                }
                if (LOGIN_NEED_SMS.equals("yes")){
                    // A code requested for one branch is rejected while a different branch is
                    // selected, e.g. code sent for branch A, then B picked: login stops here.
                    if (!mSmsBranchCode.equals(mBranchCode)) {
                        toastShow("当前机构与获取验证码机构不一致");
                        return;
                    }
                }
                if (!checkbox.isChecked()) {
                    toastShow("请阅读并同意" + getString(R.string.privacy));
                    return;
                }


                //登录
                btnLogin.setEnabled(false);
                // One timestamp feeds both the hash and the time field so they match; formatting
                // twice could land on two different seconds.
                String format_login = mFormatter.format(new Date(System.currentTimeMillis()));

                showDialogCancelable();
                mParams.clear();
                mParams.put("client_id", CLIENT_ID);
                mParams.put("client_secret", CLIENT_SECRET);
                mParams.put("grant_type", "password");
                mParams.put("response_type", "token");
                mParams.put("device_id", DEVICE_ID);

                mParams.put("username", phone);
                // The typed password is never sent as is: it is joined with _arpa_ and the
                // timestamp, e.g. abc123_arpa_ followed by the 14 digits, then passed to
                // Md5Utils.getBase64.
                mParams.put("password", Md5Utils.getBase64(password + "_arpa_" + format_login));

                mParams.put("login_type", "SHIPMENT");
                mParams.put("time", format_login);

                mParams.put("branchCode", mBranchCode);
                mParams.put("phoneCode", smsCodeStr);
                mParams.put("isLoginNeedSMS", LOGIN_NEED_SMS);
                // Code 200 posts the login; the button stays disabled until failed re-enables it
                // or loadMore closes the screen.
                mPresenter.postData(LOGIN_URL, mParams, mHeaders, 200);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String data) {
        // Handles the login reply: the token goes into mHeaders, preferences and TOKEN, so the
        // user-info request sent at the end carries it.
        LoginBean loginBean = JsonUtils.GsonToBean(data, LoginBean.class);
        String access_token = loginBean.getData().getAccess_token();
        // Cleared first so only the bearer token and the device id headers remain for later
        // requests.
        mHeaders.clear();
        mHeaders.put("Authorization", "Bearer " + access_token);
        mHeaders.put("deviceId", DEVICE_ID);
        //存值
        SPUtils.put(this, "wc_token", access_token);
        TOKEN = access_token;
        USER_CODE = loginBean.getData().getParty().getCode();

        // Branch settings may be missing from the reply; any exception here is only printed, so
        // the token is still saved and user info is still requested.
        try {
            BRANCH_CODE = loginBean.getData().getBranch().getCode();
            SPUtils.put(this, "branch_code", BRANCH_CODE);

            //二次上传明细配置
            SECOND_UPLOAD_DETAIL = loginBean.getData().getBranch().getPartyGroupConfigCacheMap().getOrderDetailOperate_secondUploadDetail().getConfigValue();
            SPUtils.put(this, "second_upload_detail_key", SECOND_UPLOAD_DETAIL);
        } catch (Exception e) {
            e.printStackTrace();
        }


        setALiasAndTags();

        //用户信息
        mParams.clear();
        // Code 202 loads user details; loadMore parses them and closes the screen, which ends the
        // login flow.
        mPresenter.getData(USER_INFO_URL, mParams, mHeaders, 202);
    }

    @Override
    public void refresh(String data) {
        //获取机构
        BranchCodeBean branchCodeBean = JsonUtils.GsonToBean(data, BranchCodeBean.class);
        // mData and branchList are filled in the same order, so a picker index equals an mData
        // index. The picker gets the list before the empty check, so with no branches the dialog
        // closes and nothing is preselected.
        mData = branchCodeBean.getData();
        for (int i = 0; i < mData.size(); i++) {
            branchList.add(mData.get(i).getGroupName());
        }
        mPvOptions.setPicker(branchList);
        if (branchList.isEmpty()) {
            hideDialogCancelable();
            return;
        }
        // The first branch is preselected, so a user who never opens the picker logs in to it.
        BranchCodeBean.DataBean dataBean = mData.get(0);
        //当前机构名称
        tv_branch.setText(dataBean.getGroupName());
        //当前机构编码
        mBranchCode = dataBean.getCode();

        hideDialogCancelable();
        //获取是否需要验证码
        mParams.clear();
        mParams.put("branchCode", mBranchCode);
        // Same request as a manual pick: its reply in others decides whether the SMS fields show.
        mPresenter.getData(GET_BRANCH_CODE_URL, mParams, mHeaders, 12);
    }

    /**
     * Copies user details into shared static values that other screens read, then closes the
     * dialog and finishes the activity.
     */
    @Override
    public void loadMore(String data) {
        //用户详情
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(data, UserInfoBean.class);
        UserInfoBean.DataBean dataBean = userInfoBean.getData();
        AUTH_STATUS = dataBean.getAuthStatus();
        INDEPENDENT_CHECKOUT = dataBean.getIsIndependentCheckout();
        USER_PHONE = dataBean.getPhone();
        STAFF_TYPE = dataBean.getStaffType();

        IS_TAX = getStringText(dataBean.getIsTax());
        //签署类型
        SIGN_TYPE = dataBean.getElecSignType();

        CHOOSE_MAP = getNumber(dataBean.getFillAndSignLimitOnOff());
        //机构编码
        BRANCH_CODE = dataBean.getBranchCode();
        //机构电话
        TEL_PHONE = dataBean.getBranchPhone();
        //证件过期提醒
        ID_EXPIRE = dataBean.getIdcardDueWarn();
        //主体类型与支付方式
        PARTY_TYPE = getStringText(dataBean.getPartyType());
        PAYMENT_TYPE = dataBean.getPaymentType();

        //角色配置
        List<UserInfoBean.AppRoleConfig> appRoleConfig = dataBean.getAppRoleConfig();
        // With no role config all three permissions default to 1; with a list, only keys that are
        // present overwrite their value, and a missing key keeps whatever value was already held.
        if (appRoleConfig == null || appRoleConfig.isEmpty()){
            ACCOUNTING = "1";
            APPLY_FOR_MONEY = "1";
            WITHDRAWAL_APPLICATION = "1";
        }else {
            for (int i = 0; i < appRoleConfig.size(); i++) {
                if (appRoleConfig.get(i).getConfigKey().equals("accounting")) {
                    ACCOUNTING = appRoleConfig.get(i).getConfigValue();
                }
                if (appRoleConfig.get(i).getConfigKey().equals("apply_for_money")) {
                    APPLY_FOR_MONEY = appRoleConfig.get(i).getConfigValue();
                }
                if (appRoleConfig.get(i).getConfigKey().equals("withdrawal_application")) {
                    WITHDRAWAL_APPLICATION = appRoleConfig.get(i).getConfigValue();
                }
            }
        }

        hideDialogCancelable();
        finish();
    }

    /**
     * Re-enables the login button that was disabled before posting, closes the cancelable dialog
     * and shows the error text.
     */
    @Override
    public void failed(String error) {
        hideDialogCancelable();
        btnLogin.setEnabled(true);
        toastShow(error);
    }


    @Override
    public void others(String data, int which) {

        // For the phone check, status 0 means unregistered and 400 means an image code is needed;
        // any other status only closes the dialog below.
        if (which == 10) {
            try {

                BaseBean baseBean=JsonUtils.GsonToBean(data, BaseBean.class);
                if (baseBean.status==0){
                    hideDialog();
                    toastShow("该手机号未注册");
                    return;
                }

                if (baseBean.status==400){
                    //状态400则是要求填写验证码
                    mPopupWindowGraphicVerification.setIv_image(VERIFICATION_CODE_IMAGE_URL + mPhone);
                    mPopupWindowGraphicVerification.showAtLocation(ll_branch, Gravity.CENTER, 0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (which == 12) {
            //是否需要短信验证码
            try {
                GetBranchCodeBean getBranchCodeBean = JsonUtils.GsonToBean(data, GetBranchCodeBean.class);
                GetBranchCodeBean.DataBean dataBean = getBranchCodeBean.getData();

                // An empty flag counts as no, so LOGIN_NEED_SMS is never empty after this line;
                // the SMS field and the code button both follow it.
                LOGIN_NEED_SMS = TextUtils.isEmpty(dataBean.getIsLoginNeedSMS()) ? "no" : dataBean.getIsLoginNeedSMS();

                smsLayout.setVisibility(LOGIN_NEED_SMS.equals("yes")?View.VISIBLE:View.GONE);
                btn_getVerificationCode.setVisibility(LOGIN_NEED_SMS.equals("yes")?View.VISIBLE:View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs on every path except the unregistered-phone return, including code 11, the SMS send
        // reply, which has no branch of its own here.
        hideDialog();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        //切换密码显示
        et_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Switching the transformation moves the cursor, so it is put back at the end of the text.
        et_password.setSelection(et_password.getText().length());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退订倒计时
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    //获取验证码
    private void getVerificationCode(String code) {
        //倒计时
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdown + 1)
                .map(new Func1<Long, Long>() {
                    // interval(0, 1s) emits 0, 1, 2 and so on; take(61) stops after the 61st tick,
                    // and countdown minus the tick turns them into 60 right away down to 0 after
                    // 60 seconds.
                    @Override
                    public Long call(Long aLong) {
                        return countdown - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    // Runs once on subscribe, before the first tick: it locks the branch row and
                    // the button for the countdown, records mSmsBranchCode, and posts the SMS
                    // request with the typed image code as code 11.
                    @Override
                    public void call() {
                        ll_branch.setEnabled(false);
                        btn_getVerificationCode.setEnabled(false);
                        mSmsBranchCode = mBranchCode ;
                        //发送验证码
                        mParams.clear();
                        mParams.put("phone", mPhone);
                        mParams.put("partyGroupCode", mBranchCode);
                        mParams.put("imageCode", code);
                        mPresenter.postData(GET_VERIFICATION_CODE_URL, mParams, mHeaders, 11);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Runs after the 0s tick and unlocks the branch row and the button again.
                    @Override
                    public void onCompleted() {
                        ll_branch.setEnabled(true);
                        btn_getVerificationCode.setEnabled(true);
                        btn_getVerificationCode.setText("验证码");

                    }

                    // Errors get the same reset so the branch row and the button do not stay
                    // locked.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ll_branch.setEnabled(true);
                        btn_getVerificationCode.setEnabled(true);
                        btn_getVerificationCode.setText("验证码");
                    }

                    @Override
                    public void onNext(Long s) {
                        // Arrives on the main thread because of observeOn, since interval ticks on
                        // a background scheduler.
                        btn_getVerificationCode.setText(s + "s");
                    }
                });
    }
}
