/*
 * Tests the login area: logging in to a branch that needs an SMS code, local checks and server
 * refusals, password reset with and without the original phone, and certificate upload. The screen
 * tests read the picture captcha and SMS codes that the stub server issued and type them into the
 * forms. They check the stored account, the UrlContent globals and the saved token afterwards.
 * Below the screens, Calls records the callbacks of a BasePresenterImpl so that raw requests can
 * show how replies are routed by request code and status, and which passwords, codes and upload
 * signatures the server itself refuses. The @After hook resets a global flag that would otherwise
 * leak into the next test.
 */
package com.lanvalor.wuche_shipper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.ForgetActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.ForgetUploadImageActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.RegisterActivity;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.Md5Utils;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The login area: log in, forgotten password, certificate upload, and the rules they rest on.
 */
public class LoginUserLoginTest extends AppTestBase {

    /**
     * Returns the last popup the application has shown, or null before any popup has appeared.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types the picture captcha the server drew for the phone into the open popup and confirms. */
    void solveCaptcha(String phone) throws Exception {
        // The captcha image is fetched asynchronously, so the wait covers both the popup being
        // shown and the server having drawn a code for this phone.
        waitFor(() -> popup() != null && popup().isShowing() && server.captchaCode(phone) != null);
        ((EditText) popup().getContentView().findViewById(R.id.et_code)).setText(server.captchaCode(phone));
        popup().getContentView().findViewById(R.id.tv_confirm).performClick();
    }

    static File picture() throws Exception {
        // Writes a small temp file whose exact bytes are later compared with the copy the server
        // stored.
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return file;
    }

    /** The SMS flag is a global the next login screen reads before its branch's answer arrives. */
    @After
    public void noSmsFlag() {
        UrlContent.LOGIN_NEED_SMS = "no";
    }

    @Test
    public void logInToABranchThatNeedsAnSmsCode() throws Exception {
        String phone = "13800000002";
        LoginActivity login = next(start(MainActivity.class), LoginActivity.class);
        // The default branch needs no SMS code, so the SMS row starts hidden.
        waitFor(() -> text(login, R.id.tv_branch).equals("物车总部"));
        assertEquals(View.GONE, login.findViewById(R.id.ll_smsLayout).getVisibility());
        click(login, R.id.ll_branch);
        // Choosing the second branch shows the SMS row once that branch's reply arrives.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> login.findViewById(R.id.ll_smsLayout).getVisibility() == View.VISIBLE);
        assertEquals("华东分公司", text(login, R.id.tv_branch));

        type(login, R.id.et_phone, "13900009999");
        click(login, R.id.btn_getVerificationCode);
        // An unregistered phone is refused before any captcha is shown.
        waitFor(() -> "该手机号未注册".equals(lastToast()));
        type(login, R.id.et_phone, phone);
        click(login, R.id.btn_getVerificationCode);
        solveCaptcha(phone);
        // After the captcha is accepted the server issues an SMS code, and the button counts down
        // (text ending in "s") while disabled.
        waitFor(() -> server.smsCode(phone) != null && text(login, R.id.btn_getVerificationCode).endsWith("s"));
        assertFalse(login.findViewById(R.id.btn_getVerificationCode).isEnabled());

        type(login, R.id.et_smsCode, server.smsCode(phone));
        type(login, R.id.et_password, "xyz67890");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        // The token is stored under wc_token in the xbase_share_data preferences and must match
        // the global, while the branch, phone, accounting flag and push alias come from the login
        // reply.
        assertEquals(UrlContent.TOKEN, login.getSharedPreferences("xbase_share_data", Context.MODE_PRIVATE).getString("wc_token", ""));
        assertEquals(phone, UrlContent.USER_PHONE);
        assertEquals("B02", UrlContent.BRANCH_CODE);
        assertEquals("021-6000-1234", UrlContent.TEL_PHONE);
        assertEquals("0", UrlContent.ACCOUNTING);
        assertEquals("U1002", JPushInterface.currentAlias());
    }

    @Test
    public void loginChecksRefusalsAndLinks() throws Exception {
        LoginActivity login = next(start(MainActivity.class), LoginActivity.class);
        waitFor(() -> text(login, R.id.tv_branch).length() > 0);
        // The checks run in this order: phone format, then password ("abc12" is refused locally),
        // then the privacy checkbox. Only after those does a request reach the server.
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", lastToast());
        type(login, R.id.et_phone, DEMO_PHONE);
        type(login, R.id.et_password, "abc12");
        click(login, R.id.btn_login);
        assertEquals("密码错误", lastToast());
        type(login, R.id.et_password, "abc99999");
        click(login, R.id.btn_login);
        assertEquals("请阅读并同意《隐私政策》", lastToast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.btn_login);
        waitFor(() -> "手机号或密码错误".equals(lastToast()));
        // After a server refusal the login button is enabled again and no token is kept.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertEquals("", UrlContent.TOKEN);

        click(login, R.id.tv_text);
        // The agreement link opens the web screen with the agreement URL plus "7".
        assertEquals(UrlContent.AGREEMENT_URL + "7", next(login, WebActivity.class).getIntent().getStringExtra("url"));
        click(login, R.id.tv_register);
        next(login, RegisterActivity.class);
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        LoginActivity login = next(start(MainActivity.class), LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetActivity forget = next(login, ForgetActivity.class);
        waitFor(() -> text(forget, R.id.tv_branch).equals("物车总部"));
        type(forget, R.id.et_newPhone, DEMO_PHONE);
        click(forget, R.id.btn_getVerificationCode);
        solveCaptcha(DEMO_PHONE);
        waitFor(() -> "验证码已发送".equals(lastToast()));

        // The SMS code the server issued for the demo phone completes the reset form.
        type(forget, R.id.et_verificationCode, server.smsCode(DEMO_PHONE));
        type(forget, R.id.et_newPassword1, "newpass123");
        type(forget, R.id.et_newPassword2, "newpass123");
        ((CheckBox) forget.findViewById(R.id.cb_show_password)).setChecked(true);
        // Ticking show-password swaps the field to a transformation that displays the text.
        assertTrue(((EditText) forget.findViewById(R.id.et_newPassword2)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(forget, R.id.btn_resetPassword);
        waitFor(forget::isFinishing);
        assertEquals("密码已重置", lastToast());
        // The first stored account now holds the new password.
        assertEquals("newpass123", server.state.getAsJsonArray("accounts").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void resetWithTheOriginalPhoneOutOfUseNeedsTheCertificates() throws Exception {
        String phone = "13800000009";
        ForgetActivity forget = start(ForgetActivity.class);
        waitFor(() -> text(forget, R.id.tv_branch).length() > 0);
        ((CheckBox) forget.findViewById(R.id.checkbox)).setChecked(true);
        // Ticking the checkbox shows the original-phone field; the captcha and SMS code then go to
        // the new phone.
        assertEquals(View.VISIBLE, forget.findViewById(R.id.ll_originalPhone).getVisibility());
        type(forget, R.id.et_originalPhone, DEMO_PHONE);
        type(forget, R.id.et_newPhone, phone);
        click(forget, R.id.btn_getVerificationCode);
        solveCaptcha(phone);
        waitFor(() -> "验证码已发送".equals(lastToast()));
        type(forget, R.id.et_verificationCode, server.smsCode(phone));
        type(forget, R.id.et_newPassword1, "newpass123");
        type(forget, R.id.et_newPassword2, "newpass123");
        click(forget, R.id.btn_resetPassword);
        // Without certificate images the reset is refused, and the toast names the first missing
        // one.
        assertEquals("请上传身份证人像面照片", lastToast());
        int[] slots = {R.id.ll_image1, R.id.ll_image2, R.id.ll_image3, R.id.ll_image4};
        for (int slot : slots) {
            click(forget, slot);
            // Each slot is filled by replaying the upload screen's result with the url of a
            // one-byte file stored on the server.
            shadowOf(forget).receiveResult(shadowOf(forget).getNextStartedActivityForResult().intent,
                    ForgetUploadImageActivity.UPLOAD_IMAGE_CODE, new Intent().putExtra("url", server.storeFile(new byte[]{1})));
        }
        click(forget, R.id.btn_resetPassword);
        waitFor(forget::isFinishing);
        JsonObject account = server.state.getAsJsonArray("accounts").get(0).getAsJsonObject();
        // A completed reset moves the account to the new phone as well as setting the new
        // password.
        assertEquals(phone, account.get("phone").getAsString());
        assertEquals("newpass123", account.get("password").getAsString());
    }

    @Test
    public void uploadACertificateImageAndViewIt() throws Exception {
        LoginActivity login = next(start(MainActivity.class), LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetActivity forget = next(login, ForgetActivity.class);
        ((CheckBox) forget.findViewById(R.id.checkbox)).setChecked(true);
        int[] slots = {R.id.ll_image1, R.id.ll_image2, R.id.ll_image3, R.id.ll_image4};
        Intent slot = null;
        // The loop runs backwards so that slot ends up holding the intent for the first slot. Each
        // slot passes its index as type and 10 plus the index as request code, for example slot 2
        // gives type 2 and request 12.
        for (int type = 3; type >= 0; type--) {
            click(forget, slots[type]);
            ShadowActivity.IntentForResult opened = shadowOf(forget).getNextStartedActivityForResult();
            assertEquals(ForgetUploadImageActivity.class.getName(), opened.intent.getComponent().getClassName());
            assertEquals(type, opened.intent.getIntExtra("type", -1));
            assertEquals(10 + type, opened.requestCode);
            slot = opened.intent;
        }
        ForgetUploadImageActivity upload = Robolectric.buildActivity(ForgetUploadImageActivity.class, slot).setup().get();
        click(upload, R.id.btn_uploadImg);
        File picture = picture();
        // Picking a file returns its Uri. The upload screen sends the file and finishes with
        // UPLOAD_IMAGE_CODE and the stored url.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        waitFor(upload::isFinishing);
        assertEquals(ForgetUploadImageActivity.UPLOAD_IMAGE_CODE, shadowOf(upload).getResultCode());
        String url = shadowOf(upload).getResultIntent().getStringExtra("url");
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.file(url));

        // Feeding that result back marks the first slot as uploaded. Reopening the slot offers to
        // view or change the image, and tapping the image opens the viewer with the url as its
        // first entry.
        shadowOf(forget).receiveResult(slot, ForgetUploadImageActivity.UPLOAD_IMAGE_CODE, shadowOf(upload).getResultIntent());
        assertEquals("身份证人像面照片已上传", text(forget, R.id.tv_text1));
        click(forget, R.id.ll_image1);
        ForgetUploadImageActivity again = next(forget, ForgetUploadImageActivity.class);
        assertEquals("查看/修改认证图片", text(again, R.id.btn_uploadImg));
        click(again, R.id.iv_image);
        assertEquals(url, ((List<?>) next(again, ViewPagerActivity.class).getIntent().getSerializableExtra("imageList")).get(0));
    }

    /** Records what the presenter hands to a screen. */
    static class Calls implements BaseView<String> {
        final List<String> calls = new ArrayList<>();

        public void success(String data) {
            calls.add("success " + data);
        }

        public void refresh(String data) {
            calls.add("refresh " + data);
        }

        public void loadMore(String data) {
            calls.add("loadMore " + data);
        }

        public void failed(String error) {
            calls.add("failed " + error);
        }

        public void others(String data, int which) {
            calls.add("others " + which + " " + data);
        }

        /** Sends one request and waits for its one call. */
        String send(String method, String url, HttpParams params, HttpHeaders headers, int which) throws Exception {
            // Clearing first and building a new presenter for each request makes calls.get(0) the
            // reply to this request only; any later calls are ignored.
            calls.clear();
            BasePresenterImpl presenter = new BasePresenterImpl(RuntimeEnvironment.getApplication(), this, new BaseModelImpl());
            if (method.equals("GET")) {
                presenter.getData(url, params, headers, which);
            } else {
                presenter.postData(url, params, headers, which);
            }
            waitFor(() -> !calls.isEmpty());
            return calls.get(0);
        }
    }

    @Test
    public void presenterRoutesByRequestCodeAndStatus() throws Exception {
        Calls view = new Calls();
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // Request code 201 is routed to refresh and 202 to loadMore. Under code 200 a refusal goes
        // to failed with the server's message.
        assertTrue(view.send("GET", UrlContent.BRANCH_CODE_URL, params, headers, 201).startsWith("refresh {\"status\":0"));
        assertTrue(view.send("GET", UrlContent.BRANCH_CODE_URL, params, headers, 202).startsWith("loadMore {\"status\":0"));
        assertEquals("failed 请先登录", view.send("GET", UrlContent.USER_INFO_URL, params, headers, 200));
        params.put("phone", "13900009999");
        // Under code 10 the reply goes to others whatever its status, 0 for a new phone and 400
        // for a known one.
        assertTrue(view.send("GET", UrlContent.DUPLUCATE_VERIFICATION_URL, params, headers, 10).startsWith("others 10 {\"status\":0"));
        params.put("phone", DEMO_PHONE);
        assertTrue(view.send("GET", UrlContent.DUPLUCATE_VERIFICATION_URL, params, headers, 10).startsWith("others 10 {\"status\":400"));
        int closed;
        // Binding port 0 takes a free port, and closing it leaves one that refuses connections.
        // Swapping it into the base URL turns a request into a network failure.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String nowhere = server.base.replaceFirst(":\\d+/$", ":" + closed + "/");
        assertEquals("failed 网络连接失败，请稍后重试", view.send("GET", nowhere, params, headers, 200));
    }

    @Test
    public void serverChecksPasswordsCodesAndSigns() throws Exception {
        Calls view = new Calls();
        HttpHeaders headers = new HttpHeaders();
        HttpParams login = new HttpParams();
        login.put("client_id", UrlContent.CLIENT_ID);
        login.put("client_secret", UrlContent.CLIENT_SECRET);
        login.put("username", "13800000002");
        login.put("branchCode", "B02");
        login.put("time", "20250101120000");
        // The password field is built from the plain password, a fixed separator and a timestamp;
        // a value built one second before the time parameter is refused as a wrong phone or
        // password.
        login.put("password", Md5Utils.getBase64("xyz67890_arpa_20250101115959"));
        assertEquals("failed 手机号或密码错误", view.send("POST", UrlContent.LOGIN_URL, login, headers, 200));
        login.put("password", Md5Utils.getBase64("xyz67890_arpa_20250101120000"));
        // With the matching value, the branch B02 login still fails for lack of an SMS code, and
        // the B01 login fails because the account belongs to another branch.
        assertEquals("failed 验证码错误", view.send("POST", UrlContent.LOGIN_URL, login, headers, 200));
        login.put("branchCode", "B01");
        assertEquals("failed 该账号不属于所选机构", view.send("POST", UrlContent.LOGIN_URL, login, headers, 200));

        HttpParams sms = new HttpParams();
        sms.put("phone", "13800000002");
        sms.put("imageCode", "AAAA");
        assertEquals("failed 图形验证码错误", view.send("POST", UrlContent.GET_VERIFICATION_CODE_URL, sms, headers, 200));
        // Fetching the captcha image under code 13 makes the server draw a code; the lowercase
        // copy is accepted.
        view.send("GET", UrlContent.VERIFICATION_CODE_IMAGE_URL + "13800000002", new HttpParams(), headers, 13);
        sms.put("imageCode", server.captchaCode("13800000002").toLowerCase());
        assertTrue(view.send("POST", UrlContent.GET_VERIFICATION_CODE_URL, sms, headers, 200).startsWith("success"));
        login.put("branchCode", "B02");
        login.put("phoneCode", server.smsCode("13800000002"));
        assertTrue(view.send("POST", UrlContent.LOGIN_URL, login, headers, 200).startsWith("success"));
        // An SMS code works for one login only; sending it again is refused.
        assertEquals("failed 验证码错误", view.send("POST", UrlContent.LOGIN_URL, login, headers, 200));

        HttpParams upload = new HttpParams();
        upload.put("file", picture());
        // An upload signed with this fixed value is refused with a signature error.
        assertEquals("failed 签名错误", view.send("POST", UrlContent.FORGET_UPLOAD_IMAGE_URL + Md5Utils.md5("2020010100" + UrlContent.SALT), upload, headers, 200));
    }
}
