/*
 * Confirms account closure either with an SMS code sent to the stored phone number or with the
 * password, then signs the user out. A tap on the code link starts a 60-second countdown whose
 * subscription first disables the link and posts the code request; the timer's ticks are observed
 * on the main thread so they can update the label. tv_change flips the mode held in type between
 * "phone" and "passwd" and swaps the visible input row, and submit checks only the field of the
 * current mode. After the closure reply the token and preferences are cleared and the main screen
 * opens; onDestroy stops any running countdown.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.Md5Utils;
import com.xu.xbase.tools.SPUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class ApplyLogoutActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_getVerificationCode)
    TextView tv_getVerificationCode;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.et_password)
    EditText et_password;
    private BasePresenterImpl mPresenter;
    /**
     * Length of the countdown in seconds; take and map both read it, so changing it changes both
     * the tick count and the first label.
     */
    private int countdownSeconds = 60;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_apply_logout;
    }

    @Override
    protected void initView() {
        appBar("注销");
        tv_phone.setText(UrlContent.USER_PHONE);
        tv_getVerificationCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tv_getVerificationCode.getPaint().setAntiAlias(true);//抗锯齿

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    /**
     * Kept so onDestroy can stop the countdown; it stays null until the code link is tapped.
     */
    private Subscription mSubscribe;
    /**
     * Sent as the "type" parameter; the screen starts in SMS-code mode.
     */
    private String type = "phone";

    @Override
    @OnClick({R.id.tv_getVerificationCode, R.id.btn_submit, R.id.tv_change})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_getVerificationCode:
                // interval(0, 1s) emits 0, 1, 2, … with no initial delay; take(61) keeps ticks 0
                // to 60, and map turns them into 60 down to 0. The label shows "60s" at once, "0s"
                // about 60 seconds later, and then onCompleted restores it.
                mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(countdownSeconds + 1)
                        .map(new Func1<Long, Long>() {
                            @Override
                            public Long call(Long aLong) {
                                return countdownSeconds - aLong;
                            }
                        }).doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // doOnSubscribe runs once on the clicking thread before the first
                                // tick, so the link is disabled and the code request (id 200) is
                                // sent as the countdown starts.
                                tv_getVerificationCode.setEnabled(false);
                                mParams.clear();
                                mParams.put("phone", UrlContent.USER_PHONE);
                                mParams.put("partyGroupCode", UrlContent.BRANCH_CODE);
                                mPresenter.postData(UrlContent.GET_VERIFICATION_CODE_URL, mParams, mHeaders, 200);
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onCompleted() {
                                tv_getVerificationCode.setEnabled(true);
                                tv_getVerificationCode.setText("获取验证码");
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // An error restores the link the same way completion does, so the
                                // user can request a code again.
                                tv_getVerificationCode.setEnabled(true);
                                tv_getVerificationCode.setText("获取验证码");
                            }

                            @Override
                            public void onNext(Long aLong) {
                                tv_getVerificationCode.setText(aLong + "s");
                            }
                        });
                break;
            case R.id.tv_change:
                // Example: in "phone" mode a tap sets "passwd", shows ll_layout1 and hides
                // ll_layout2; a second tap reverses this.
                type = type.equals("phone") ? "passwd" : "phone";
                ll_layout1.setVisibility(type.equals("passwd") ? View.VISIBLE : View.GONE);
                ll_layout2.setVisibility(type.equals("phone") ? View.VISIBLE : View.GONE);
                break;
            case R.id.btn_submit:
                String code = getETString(et_code);
                String passWord = getETString(et_password);
                // Only the active mode's field must be non-empty; the other one may be blank and
                // is still sent.
                if (type.equals("phone")) {
                    if (TextUtils.isEmpty(code)) {
                        toastShow("验证码不能为空");
                        return;
                    }
                }
                if (type.equals("passwd")) {
                    if (TextUtils.isEmpty(passWord)) {
                        toastShow("密码不能为空");
                        return;
                    }
                }
                showDialog();
                mParams.clear();
                mParams.put("type", type);//类型:phone 手机验证码,passwd 密码
                mParams.put("verifyCode", code);
                // In both modes the password goes through Md5Utils.getBase64 rather than being
                // sent as typed.
                mParams.put("passwd", Md5Utils.getBase64(passWord));
                mPresenter.deleteData(UrlContent.CONFIRM_LOGOUT_URL, mParams, mHeaders, 201);
                break;
        }
    }

    /**
     * Shows the server msg from the reply parsed here; the running countdown is not affected.
     */
    @Override
    public void success(String data) {
        toastShow(JsonUtils.GsonToBean(data, BaseBean.class).msg);
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void refresh(String data) {
        // Clears the token and stored preferences, closes this screen, then opens MainActivity.
        hideDialog();
        toastShow(JsonUtils.GsonToBean(data, BaseBean.class).msg);
        UrlContent.TOKEN = "";
        SPUtils.clear(this);
        finish();// 注销成功
        openActivity(MainActivity.class);
    }

    @Override
    public void failed(String data) {
        hideDialog();
        // Shows the raw failure string as the toast text.
        toastShow(data);
    }

    @Override
    public void others(String data, int id) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps onNext from updating the label of a destroyed activity; a
        // finished countdown is already unsubscribed and is skipped.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

}
