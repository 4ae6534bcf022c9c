/*
 * Exercises the logged-in user screens from start to finish. Each test logs in and opens a screen
 * from the main menu by its label. It then types into and clicks the screen's views and checks the
 * result in two places: the screen (texts, toasts, whether it finishes) and the JSON state the
 * test server keeps. Checks asserted at once are local form validation. Checks behind waitFor wait
 * for a server reply. Tests that change the password or phone clear UrlContent.TOKEN and log in
 * again, so the next login has to use the new credentials.
 */
package com.lanvalor.wuche_shipper;

import static com.lanvalor.wuche_shipper.LoginUserLoginTest.popup;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.FeedbackActivity;
import com.lanvalor.wuche_shipper.personal_center.about_us.AboutUsActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.ModifyPasswordActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.ModifyPhoneActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.UserInfoActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.logout.ApplyLogoutActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.logout.LogoutActivity;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;

/**
 * The user area, from MainActivity logged in: user info, password, phone, cancellation, feedback, about us.
 */
public class LoginUserProfileTest extends AppTestBase {

    /**
     * Returns the first account in the server's live JSON state, which is the account whose phone
     * is DEMO_PHONE. Tests can read what the server stored there and can also change it between
     * requests, as the balance checks below do.
     */
    JsonObject demo() {
        return server.state.getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    @Test
    public void userInfoChangesTheAvatarAndSignsOut() throws Exception {
        // The name arrives asynchronously from the server, so the test waits for it; the phone is
        // already shown by then.
        UserInfoActivity info = open(login(), "个人信息", UserInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_name).equals("张三物流"));
        assertEquals(DEMO_PHONE, text(info, R.id.tv_phone));

        // Tapping the avatar starts an activity for a result. The test answers it directly with
        // RESULT_OK and a file Uri, so no real picker ever runs.
        click(info, R.id.iv_header);
        File picture = LoginUserLoginTest.picture();
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> "修改成功".equals(lastToast()));
        // The server writes the stored file's name into headImg. Comparing bytes proves that this
        // exact picture was uploaded and saved.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.file(demo().get("headImg").getAsString()));

        // Signing out has to clear three things: the in-memory token, the saved wc_token
        // preference and the push alias.
        click(info, R.id.tv_log_out);
        // popup() returns the latest popup; its confirm button is what actually signs out.
        popup().getContentView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(info.isFinishing());
        assertEquals("", UrlContent.TOKEN);
        assertFalse(info.getSharedPreferences("xbase_share_data", Context.MODE_PRIVATE).contains("wc_token"));
        assertNull(JPushInterface.currentAlias());
    }

    @Test
    public void changedPasswordWorksAtTheNextLogin() throws Exception {
        UserInfoActivity info = open(login(), "个人信息", UserInfoActivity.class);
        click(info, R.id.ll_modify_password);
        ModifyPasswordActivity modify = next(info, ModifyPasswordActivity.class);
        type(modify, R.id.et_oldPassword, DEMO_PASSWORD);
        type(modify, R.id.et_newPassword, "new12345");
        type(modify, R.id.et_againPassword, "new12345");
        click(modify, R.id.btn_modify);
        waitFor(modify::isFinishing);
        assertEquals("密码修改成功", lastToast());
        // With the in-memory token cleared, MainActivity starts without a session. The login after
        // that has to go through with the new password.
        UrlContent.TOKEN = "";
        LoginActivity again = loginAs(start(MainActivity.class), DEMO_PHONE, "new12345");
        // LoginActivity finishes only when the server accepts the credentials.
        waitFor(again::isFinishing);
    }

    @Test
    public void changedPhoneIsTheOneTheNextLoginUses() throws Exception {
        UserInfoActivity info = open(login(), "个人信息", UserInfoActivity.class);
        click(info, R.id.ll_phone);
        ModifyPhoneActivity modify = next(info, ModifyPhoneActivity.class);
        assertEquals(DEMO_PHONE, text(modify, R.id.tv_oldPhone));
        type(modify, R.id.et_newPhone, "13800000009");
        type(modify, R.id.et_againPhone, "13800000009");
        type(modify, R.id.et_password, DEMO_PASSWORD);
        click(modify, R.id.btn_submit);
        waitFor(modify::isFinishing);
        // The new number is checked both in the app's global and in the server's account record.
        assertEquals("13800000009", UrlContent.USER_PHONE);
        assertEquals("13800000009", demo().get("phone").getAsString());
        UrlContent.TOKEN = "";
        LoginActivity again = loginAs(start(MainActivity.class), "13800000009", DEMO_PASSWORD);
        waitFor(again::isFinishing);
    }

    @Test
    public void userFormsCheckTheirInputAndTheServerRefuses() throws Exception {
        UserInfoActivity info = open(login(), "个人信息", UserInfoActivity.class);
        click(info, R.id.ll_modify_password);
        ModifyPasswordActivity password = next(info, ModifyPasswordActivity.class);
        // "abc" fails the local rule on the old password, so the toast is shown synchronously and
        // nothing is sent.
        type(password, R.id.et_oldPassword, "abc");
        click(password, R.id.btn_modify);
        assertEquals("旧密码不正确", lastToast());
        // The fields are filled one at a time, so each click stops at the next local rule: first
        // the mismatched confirmation, then the letters-and-digits rule, which "12345678" fails.
        type(password, R.id.et_oldPassword, "abc99999");
        type(password, R.id.et_newPassword, "12345678");
        click(password, R.id.btn_modify);
        assertEquals("二次密码输入不一致", lastToast());
        type(password, R.id.et_againPassword, "12345678");
        click(password, R.id.btn_modify);
        assertEquals("新密码需包含字母数字且不能少于8位数", lastToast());
        type(password, R.id.et_newPassword, "new12345");
        type(password, R.id.et_againPassword, "new12345");
        click(password, R.id.btn_modify);
        // Only here do all local rules pass. The wrong old password "abc99999" is then refused by
        // the server.
        waitFor(() -> "原密码错误".equals(lastToast()));

        click(info, R.id.ll_phone);
        ModifyPhoneActivity phone = next(info, ModifyPhoneActivity.class);
        // A seven-digit number fails the phone-format check before the confirmation field is
        // looked at.
        type(phone, R.id.et_newPhone, "1380000");
        click(phone, R.id.btn_submit);
        assertEquals("请输入正确的手机号", lastToast());
        type(phone, R.id.et_newPhone, "13800000002");
        click(phone, R.id.btn_submit);
        assertEquals("手机号2次输入不一致", lastToast());
        type(phone, R.id.et_againPhone, "13800000002");
        type(phone, R.id.et_password, "abc");
        click(phone, R.id.btn_submit);
        assertEquals("密码不正确", lastToast());
        type(phone, R.id.et_password, "abc99999");
        click(phone, R.id.btn_submit);
        // A well-formed wrong password reaches the server, which refuses it.
        waitFor(() -> "密码错误".equals(lastToast()));
        type(phone, R.id.et_password, DEMO_PASSWORD);
        click(phone, R.id.btn_submit);
        // With the right password the server still refuses, this time on the new number itself.
        waitFor(() -> "该手机号已注册".equals(lastToast()));
        // None of the refusals changed the stored account.
        assertEquals(DEMO_PHONE, demo().get("phone").getAsString());
        assertEquals(DEMO_PASSWORD, demo().get("password").getAsString());
    }

    @Test
    public void cancelTheAccountWithAnSmsCode() throws Exception {
        UserInfoActivity info = open(login(), "个人信息", UserInfoActivity.class);
        click(info, R.id.tv_logout);
        LogoutActivity logout = next(info, LogoutActivity.class);
        RecyclerView conditions = logout.findViewById(R.id.recyclerView);
        waitFor(() -> conditions.getAdapter() != null);
        // The cancellation conditions are loaded from the server; exactly one row is expected.
        assertEquals(1, conditions.getAdapter().getItemCount());
        click(logout, R.id.tv_protocol);
        // The protocol link opens WebActivity with AGREEMENT_URL followed by "9".
        assertEquals(UrlContent.AGREEMENT_URL + "9", next(logout, WebActivity.class).getIntent().getStringExtra("url"));
        click(logout, R.id.btn_apply);
        // Without the checkbox ticked, applying is refused locally.
        assertEquals("请阅读并同意《注销须知》", lastToast());
        ((CheckBox) logout.findViewById(R.id.checkbox)).setChecked(true);
        click(logout, R.id.btn_apply);

        ApplyLogoutActivity apply = next(logout, ApplyLogoutActivity.class);
        click(apply, R.id.tv_getVerificationCode);
        waitFor(() -> "验证码已发送".equals(lastToast()));
        // server.smsCode reads the code the server issued for the phone, so the test types what
        // the SMS would have carried.
        type(apply, R.id.et_code, server.smsCode(DEMO_PHONE));
        click(apply, R.id.btn_submit);
        waitFor(apply::isFinishing);
        assertEquals("", UrlContent.TOKEN);
        assertTrue(demo().get("cancelled").getAsBoolean());
        // After cancelling, the app returns to MainActivity, which then opens LoginActivity
        // because no token is left.
        next(next(apply, MainActivity.class), LoginActivity.class);
    }

    @Test
    public void cancellationIsRefusedUntilAllowedAndThenEndsTheLogin() throws Exception {
        UserInfoActivity info = open(login(), "个人信息", UserInfoActivity.class);
        // A nonzero balance, set on the live account, makes the server report the conditions as
        // unmet.
        demo().addProperty("balance", "12.50");
        click(info, R.id.tv_logout);
        LogoutActivity logout = next(info, LogoutActivity.class);
        waitFor(() -> ((RecyclerView) logout.findViewById(R.id.recyclerView)).getAdapter() != null);
        ((CheckBox) logout.findViewById(R.id.checkbox)).setChecked(true);
        click(logout, R.id.btn_apply);
        assertEquals("您不满足注销条件", lastToast());

        // The list screen refused to go on, so ApplyLogoutActivity is started directly to test the
        // server's own check.
        ApplyLogoutActivity apply = start(ApplyLogoutActivity.class);
        // After tv_change the form asks for a password; an empty one is refused locally.
        click(apply, R.id.tv_change);
        click(apply, R.id.btn_submit);
        assertEquals("密码不能为空", lastToast());
        type(apply, R.id.et_password, DEMO_PASSWORD);
        click(apply, R.id.btn_submit);
        // The right password alone is not enough while the balance is still 12.50.
        waitFor(() -> "您不满足注销条件".equals(lastToast()));
        // With the balance cleared the conditions pass, so the next refusal comes from the wrong
        // password alone.
        demo().addProperty("balance", "0.00");
        type(apply, R.id.et_password, "abc99999");
        click(apply, R.id.btn_submit);
        waitFor(() -> "密码错误".equals(lastToast()));
        type(apply, R.id.et_password, DEMO_PASSWORD);
        click(apply, R.id.btn_submit);
        waitFor(apply::isFinishing);
        assertTrue(demo().get("cancelled").getAsBoolean());
        loginAs(start(MainActivity.class), DEMO_PHONE, DEMO_PASSWORD);
        // A cancelled account can no longer log in; the server answers as it does for wrong
        // credentials.
        waitFor(() -> "手机号或密码错误".equals(lastToast()));
    }

    @Test
    public void sendFeedback() throws Exception {
        FeedbackActivity feedback = open(login(), "意见反馈", FeedbackActivity.class);
        click(feedback, R.id.btn_determine);
        // Empty feedback is refused locally before any request is made.
        assertEquals("请输入您的意见", lastToast());
        type(feedback, R.id.et_content, "希望增加夜间配送");
        click(feedback, R.id.btn_determine);
        waitFor(feedback::isFinishing);
        JsonObject stored = server.state.getAsJsonArray("feedback").get(0).getAsJsonObject();
        // The server files the feedback under the logged-in account's code, U1001.
        assertEquals("U1001", stored.get("accountCode").getAsString());
        assertEquals("希望增加夜间配送", stored.get("content").getAsString());
    }

    @Test
    public void aboutUsShowsTheAppAndOpensPhoneAndAgreements() throws Exception {
        AboutUsActivity about = open(login(), "关于我们", AboutUsActivity.class);
        assertEquals("物车货主", text(about, R.id.tv_appName));
        assertEquals("1.0", text(about, R.id.tv_versionNumber));
        assertEquals("400-800-1234", text(about, R.id.tv_tel));
        click(about, R.id.ll_layout1);
        // The phone row only opens the dialer (ACTION_DIAL) with the number filled in; it places
        // no call.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        click(about, R.id.tv_text2);
        // Each agreement link opens WebActivity with AGREEMENT_URL plus its own suffix, "1" or
        // "7".
        assertEquals(UrlContent.AGREEMENT_URL + "1", next(about, WebActivity.class).getIntent().getStringExtra("url"));
        click(about, R.id.tv_text3);
        assertEquals(UrlContent.AGREEMENT_URL + "7", next(about, WebActivity.class).getIntent().getStringExtra("url"));
    }
}
