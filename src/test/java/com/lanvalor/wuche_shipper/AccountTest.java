/*
 * Robolectric tests of the account overview and the real-name certification screen, run against
 * the server held by AppTestBase. Child screens are never run; their results are supplied instead.
 * answer taps a row, checks which screen it would start for a result and delivers the given
 * result. image stores bytes on the server and registers the fields its OCR endpoint will return
 * for that address, and upload combines the two and waits for the loading dialog. Some tests
 * change server state first, such as the offline flag or an account's partyType.
 */
package com.lanvalor.wuche_shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.personal_center.account.AccountActivity;
import com.lanvalor.wuche_shipper.personal_center.account.BankBalanceActivity;
import com.lanvalor.wuche_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuche_shipper.personal_center.account.TransactionRecordActivity;
import com.lanvalor.wuche_shipper.personal_center.account.accountDetails.AccountDetailsActivity;
import com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord.WithdrawalRecordActivity;
import com.lanvalor.wuche_shipper.personal_center.bank.SelectCityActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.ForgetUploadImageActivity;
import com.lanvalor.wuche_shipper.server.AccountApi;
import com.lanvalor.wuche_shipper.server.StubServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTestBase {

    /** The screen's loading dialog is closed: its last request has been answered. */
    static void waitLoaded() throws Exception {
        // Needs a dialog to have been shown, since getLatestDialog reports the most recent one; if
        // a later dialog is showing, the wait follows that one instead.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the row and answers the screen it starts for a result the way that screen would. */
    static void answer(Activity activity, int id, Class<?> started, int resultCode, Intent result) throws Exception {
        click(activity, id);
        // Takes the intent the tap started for a result. The started screen is never created, so
        // none of its own logic runs.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(started.getName(), intent.getComponent().getClassName());
        // The screen's onActivityResult gets its own request code back, so resultCode and result
        // must be what that screen's handler expects.
        shadowOf(activity).receiveResult(intent, resultCode, result);
    }

    /** Uploads an image to the stand-in, as the upload screen does, and registers what OCR reads in it. */
    String image(String... fields) {
        // storeFile gives the address the stored bytes are served at; the three bytes are just
        // content to store.
        String url = server.storeFile(new byte[]{1, 2, 3});
        // With no fields nothing is registered, which the tests use for an image that OCR reads
        // nothing from.
        if (fields.length > 0) {
            JsonObject read = new JsonObject();
            // Fields come as name and value pairs: ("name", "x", "cityCode", "1") becomes
            // {"name":"x","cityCode":"1"}.
            for (int i = 0; i < fields.length; i += 2) {
                read.addProperty(fields[i], fields[i + 1]);
            }
            AccountApi.ocrFields(server, url, read);
        }
        return url;
    }

    static void upload(Activity activity, int row, String url) throws Exception {
        // The upload screen answers with UPLOAD_IMAGE_CODE and the address under "url". The
        // certification screen then asks OCR about that address, hence the wait.
        answer(activity, row, ForgetUploadImageActivity.class, ForgetUploadImageActivity.UPLOAD_IMAGE_CODE, new Intent().putExtra("url", url));
        waitLoaded();
    }

    @Test
    public void accountShowsTheBalancesAndTheirTotalAndOpensItsRows() throws Exception {
        AccountActivity account = open(login(), "我的账户", AccountActivity.class);
        // The total appears only once the balance request is answered: 1250.50 + 320.25 = 1570.75.
        waitFor(() -> text(account, R.id.tv_money).equals("1570.75"));
        assertEquals("1250.50", text(account, R.id.tv_platformBalance));
        assertEquals("320.25", text(account, R.id.tv_bankBalance));
        int[] rows = {R.id.ll_bankBalance, R.id.ll_transaction_record, R.id.ll_accountDetails, R.id.ll_withdrawalRecord};
        List<Class<? extends Activity>> screens = Arrays.asList(BankBalanceActivity.class, TransactionRecordActivity.class,
                AccountDetailsActivity.class, WithdrawalRecordActivity.class);
        // Each row must be visible and open its own screen, matched by position in the two arrays.
        for (int i = 0; i < rows.length; i++) {
            assertEquals(View.VISIBLE, account.findViewById(rows[i]).getVisibility());
            click(account, rows[i]);
            next(account, screens.get(i));
        }
    }

    @Test
    public void accountAndCertificationShowAFailedLoad() throws Exception {
        MainActivity main = login();
        // With the server offline both loads fail, and the account screen reports the network
        // error.
        server.offline = true;
        open(main, "我的账户", AccountActivity.class);
        waitLoaded();
        assertEquals("网络连接失败，请稍后重试", lastToast());
        CertificationActivity cert = open(main, "实名认证", CertificationActivity.class);
        waitLoaded();
        // Back online, save still refuses, because the certification screen never loaded its data;
        // the screen stays open.
        server.offline = false;
        click(cert, R.id.btn_save);
        assertEquals("认证信息加载失败，请返回重试", lastToast());
        assertFalse(cert.isFinishing());
    }

    @Test
    public void certificationFilledByOcrAndPickerIsStoredAndShownOnTheNextLoad() throws Exception {
        MainActivity main = login();
        CertificationActivity cert = open(main, "实名认证", CertificationActivity.class);
        waitLoaded();
        assertEquals(View.VISIBLE, cert.findViewById(R.id.tv1).getVisibility());
        // OCR of the first image fills the name and id number, and the city text joins the
        // province, city and county names.
        upload(cert, R.id.ll_image1, image("name", "王五", "identity", "330106199003071236",
                "provinceCode", "330000", "cityCode", "330100", "countyCode", "330106",
                "provinceName", "浙江省", "cityName", "杭州市", "countyName", "西湖区", "address", "文三路1号"));
        assertEquals("王五", text(cert, R.id.et_linkName));
        assertEquals("330106199003071236", text(cert, R.id.et_identityNumber));
        assertEquals("浙江省杭州市西湖区", text(cert, R.id.tv_accountCity));
        upload(cert, R.id.ll_image2, image("expiryDate", "2035-08-01"));
        assertEquals("2035-08-01", text(cert, R.id.tv_idTime1));
        String inHand = image();
        answer(cert, R.id.ll_image3, ForgetUploadImageActivity.class, ForgetUploadImageActivity.UPLOAD_IMAGE_CODE, new Intent().putExtra("url", inHand));
        // The city picker's answer, sent with request code 103, replaces the city read by OCR, and
        // its county code is the one the server stores.
        answer(cert, R.id.tv_accountCity, SelectCityActivity.class, 103, new Intent().putExtra("city", "广东省广州市天河区")
                .putExtra("code", "440106").putExtra("provinceCode", "440000").putExtra("cityCode", "440100"));
        type(cert, R.id.et_prefix, "WW");
        click(cert, R.id.btn_save);
        waitFor(cert::isFinishing);
        assertEquals("提交成功，请等待审核", lastToast());
        // Certifications are stored keyed by the user code.
        JsonObject stored = server.state.getAsJsonObject("certifications").getAsJsonObject("U1001");
        assertEquals("440106", stored.get("countyCode").getAsString());
        assertEquals(inHand, stored.get("identificationInhandImg").getAsString());

        // A new visit loads the stored record, showing the pending-review status, the saved fields
        // and the in-hand photo as uploaded.
        CertificationActivity again = open(main, "实名认证", CertificationActivity.class);
        waitLoaded();
        assertEquals("实名认证审核中", text(again, R.id.tv_authStatus));
        assertEquals("王五", text(again, R.id.et_linkName));
        assertEquals("广东省广州市天河区", text(again, R.id.tv_accountCity));
        assertEquals("2035-08-01", text(again, R.id.tv_idTime1));
        assertEquals("手持身份证合照已上传", text(again, R.id.tv_text3));
    }

    @Test
    public void certificationChecksTheIdNumberAndDateAndIgnoresAnUnreadImage() throws Exception {
        CertificationActivity cert = open(login(), "实名认证", CertificationActivity.class);
        waitLoaded();
        upload(cert, R.id.ll_image1, image());
        assertEquals("", text(cert, R.id.et_linkName));
        upload(cert, R.id.ll_image2, image());
        answer(cert, R.id.ll_image3, ForgetUploadImageActivity.class, ForgetUploadImageActivity.UPLOAD_IMAGE_CODE, new Intent().putExtra("url", image()));
        type(cert, R.id.et_linkName, "王五");
        // The two numbers typed differ only in the last character, so this one is refused by its
        // check character, not by its length or format.
        type(cert, R.id.et_identityNumber, "330106199003071237");
        click(cert, R.id.btn_save);
        assertEquals("请输入正确身份证号", lastToast());
        type(cert, R.id.et_identityNumber, "330106199003071236");
        click(cert, R.id.btn_save);
        assertEquals("请选择身份证有效期", lastToast());
        // Neither refused save reached the server.
        assertFalse(server.state.getAsJsonObject("certifications").has("U1001"));

        click(cert, R.id.cl_layout1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 5 is June and the field shows 2031-06-15.
        picker.updateDate(2031, 5, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2031-06-15", text(cert, R.id.tv_idTime2));
        // Long term fills the end date with 9999-12-31 and disables cl_layout1; unchecking it does
        // not restore the picked date but clears tv_idTime2.
        click(cert, R.id.cb_longTerm);
        assertEquals("9999-12-31", text(cert, R.id.tv_idTime1));
        assertFalse(cert.findViewById(R.id.cl_layout1).isEnabled());
        click(cert, R.id.cb_longTerm);
        assertEquals("", text(cert, R.id.tv_idTime2));
        assertTrue(cert.findViewById(R.id.cl_layout2).isEnabled());
    }

    @Test
    public void companyCertificationReadsTheLicenceAndTheLegalPersonsId() throws Exception {
        // The account record is changed in the server's state before the screen loads, so the load
        // sees the company type.
        StubServer.find(server.state.getAsJsonArray("accounts"), "code", "U1001").addProperty("partyType", "SHIPMENT_COMPANY");
        CertificationActivity cert = open(login(), "实名认证", CertificationActivity.class);
        waitLoaded();
        assertEquals(View.VISIBLE, cert.findViewById(R.id.ll_image4).getVisibility());
        assertEquals(View.VISIBLE, cert.findViewById(R.id.tv3).getVisibility());
        upload(cert, R.id.ll_image4, image("companyName", "张三物流有限公司", "creditNum", "91330106MA2B3C4D5E"));
        assertEquals("张三物流有限公司", text(cert, R.id.et_companyName));
        assertEquals("91330106MA2B3C4D5E", text(cert, R.id.et_businessLicenseImgNumber));
        // For a company, OCR of the id card fills the legal person fields, not the contact name.
        upload(cert, R.id.ll_image1, image("name", "张三", "identity", "110101198511204560"));
        assertEquals("张三", text(cert, R.id.et_legalName));
        assertEquals("110101198511204560", text(cert, R.id.et_legalNumber));
        assertEquals("", text(cert, R.id.et_linkName));
    }
}
