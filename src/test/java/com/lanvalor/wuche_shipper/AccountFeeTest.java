/*
 * Robolectric tests of a waybill's other fees and its unloading confirmation, driven through the
 * real screens against the server held by AppTestBase. The helpers chain the screens. unloading
 * opens a waybill and taps its unloading button. addFee fills and saves the add-fee screen, using
 * pick for its dialog lists and back to deliver the result. clickInRow lays out the fee list so
 * that a row's buttons exist to tap. Each test logs in first, then checks toasts, view texts and
 * the server's stored state.
 */
package com.lanvalor.wuche_shipper;

import static com.lanvalor.wuche_shipper.AccountTest.waitLoaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.AddOtherFeeActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm.UnloadingConfirmActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class AccountFeeTest extends AppTestBase {

    /** Opens the waybill's unloading confirmation as the waybill screen does. */
    static UnloadingConfirmActivity unloading(String code) throws Exception {
        WaybillInfoActivity info = Robolectric.buildActivity(WaybillInfoActivity.class,
                new Intent().putExtra("code", code)).setup().get();
        click(info, R.id.btn_unloadingConfirm);
        UnloadingConfirmActivity unloading = next(info, UnloadingConfirmActivity.class);
        // Waits for the loading dialog to close, so the returned screen already shows the
        // waybill's data, or its error toast for an unknown code.
        waitLoaded();
        return unloading;
    }

    /** Picks the item of the list the view opens, once the list has it. */
    static void pick(Activity activity, int id, int index) throws Exception {
        // Retries until the list holds the index, because its items may come from a request still
        // in flight. The dialog is opened on every try and dismissed either way, so the next try
        // reads a fresh latest dialog.
        waitFor(() -> {
            click(activity, id);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            boolean ready = dialog.getListView().getAdapter().getCount() > index;
            if (ready) {
                shadowOf(dialog).clickOnItem(index);
            }
            dialog.dismiss();
            return ready;
        });
    }

    /** Hands the finished child's result back to the screen that started it. */
    static void back(Activity parent, Activity child) {
        // The child must have called finish; otherwise there is no result to hand back.
        assertTrue(child.isFinishing());
        // Robolectric does not route results by itself: receiveResult matches the child's starting
        // intent to the parent's pending request and calls the parent's onActivityResult with the
        // child's code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Runs anything the parent posted while handling the result, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * type and payType are indexes into the fee-type dialog and the income/expense dialog; amount
     * is typed as text.
     */
    static void addFee(OtherFeeActivity fees, int type, int payType, String amount) throws Exception {
        click(fees, R.id.tv_right_text);
        AddOtherFeeActivity add = next(fees, AddOtherFeeActivity.class);
        pick(add, R.id.tv_typesOfFee, type);
        pick(add, R.id.tv_expenditureType, payType);
        type(add, R.id.et_fee, amount);
        click(add, R.id.btn_save);
        back(fees, add);
    }

    static void clickInRow(OtherFeeActivity fees, int position, int id) {
        RecyclerView list = fees.findViewById(R.id.recyclerView);
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void otherFeesAreAddedEditedDeletedAndReturnedWithTheirTotal() throws Exception {
        login();
        // An empty list under "bean" starts the screen with no fees.
        OtherFeeActivity fees = Robolectric.buildActivity(OtherFeeActivity.class,
                new Intent().putExtra("bean", new ArrayList<OtherBean>())).setup().get();
        click(fees, R.id.tv_right_text);
        AddOtherFeeActivity add = next(fees, AddOtherFeeActivity.class);
        // Saving checks the amount, then the fee type, then the income/expense type, and stops
        // with its own toast at the first one missing.
        click(add, R.id.btn_save);
        assertEquals("请输入费用", lastToast());
        type(add, R.id.et_fee, "100");
        click(add, R.id.btn_save);
        assertEquals("请选择费用类型", lastToast());
        pick(add, R.id.tv_typesOfFee, 0);
        assertEquals("装卸费", text(add, R.id.tv_typesOfFee));
        click(add, R.id.btn_save);
        assertEquals("请选择收支类型", lastToast());
        pick(add, R.id.tv_expenditureType, 0);
        click(add, R.id.btn_save);
        back(fees, add);
        addFee(fees, 1, 1, "30.5");
        // The first fee adds 100 with pay type 0, and the second subtracts 30.5 with pay type 1,
        // giving 69.50. So index 0 adds, index 1 subtracts, and the total shows two decimals.
        assertEquals("69.50", text(fees, R.id.tv_allFee));

        // A second fee of a type already in the list is refused with a toast naming that type, and
        // the add screen stays open.
        click(fees, R.id.tv_right_text);
        AddOtherFeeActivity duplicate = next(fees, AddOtherFeeActivity.class);
        pick(duplicate, R.id.tv_typesOfFee, 0);
        pick(duplicate, R.id.tv_expenditureType, 1);
        type(duplicate, R.id.et_fee, "5");
        click(duplicate, R.id.btn_save);
        assertEquals("其他费用已添加装卸费", lastToast());
        assertFalse(duplicate.isFinishing());

        // Row 1 is the 30.5 fee; modify opens the add screen already filled with that fee.
        clickInRow(fees, 1, R.id.tv_modify);
        AddOtherFeeActivity edit = next(fees, AddOtherFeeActivity.class);
        assertEquals("过路费", text(edit, R.id.tv_typesOfFee));
        type(edit, R.id.et_fee, "40");
        click(edit, R.id.btn_save);
        back(fees, edit);
        // The edit replaces the old amount instead of adding a row: 100 - 40 = 60.00.
        assertEquals("60.00", text(fees, R.id.tv_allFee));

        // Deleting asks for confirmation in a popup first, so the test taps that popup's confirm
        // view.
        clickInRow(fees, 0, R.id.tv_delete);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(fees.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
        // Row 0 held the 100 income, so only the 40 expense is left.
        assertEquals("-40.00", text(fees, R.id.tv_allFee));

        // Determine returns OTHER_FEE_CODE with the signed total as the double extra "extraFee"
        // and the remaining fees as "bean". The kept fee is the edited one, of the second fee
        // type.
        click(fees, R.id.btn_determine);
        assertEquals(OtherFeeActivity.OTHER_FEE_CODE, shadowOf(fees).getResultCode());
        Intent result = shadowOf(fees).getResultIntent();
        assertEquals(-40.0, result.getDoubleExtra("extraFee", 0), 0.001);
        ArrayList<OtherBean> list = (ArrayList<OtherBean>) result.getSerializableExtra("bean");
        assertEquals(1, list.size());
        assertEquals("F02", list.get(0).getExtraFeeType());
    }

    @Test
    public void unloadingIsConfirmedWithItsReceiptAndOtherFees() throws Exception {
        login();
        // Opens a waybill the server knows; the driver, plate and quantity checks below show its
        // data loaded.
        UnloadingConfirmActivity unloading = unloading("YD2405001");
        assertEquals("赵师傅", text(unloading, R.id.tv_driverName));
        assertEquals("浙A12345", text(unloading, R.id.tv_carGrad));
        assertEquals("30", text(unloading, R.id.tv_quantity));
        View receipt = unloading.findViewById(R.id.el_layout1);
        // The receipt section stays hidden until its switch is turned on; the second switch
        // likewise shows the exception section.
        assertEquals(View.GONE, receipt.getVisibility());
        click(unloading, R.id.sc_switch1);
        assertEquals(View.VISIBLE, receipt.getVisibility());
        click(unloading, R.id.sc_switch2);
        assertEquals(View.VISIBLE, unloading.findViewById(R.id.el_layout2).getVisibility());
        type(unloading, R.id.et_receiptNumber, "HD001");
        type(unloading, R.id.et_exceptionNotes, "外包装破损");

        // The fees are edited on OtherFeeActivity and come back through back, after which
        // tv_otherFee shows the returned total with two decimals.
        click(unloading, R.id.ll_otherFee);
        OtherFeeActivity fees = next(unloading, OtherFeeActivity.class);
        addFee(fees, 0, 0, "100");
        click(fees, R.id.btn_determine);
        back(unloading, fees);
        assertEquals("100.00", text(unloading, R.id.tv_otherFee));

        click(unloading, R.id.btn_save);
        // The screen closes only once the save request has been answered, so the wait also covers
        // the request.
        waitFor(unloading::isFinishing);
        assertEquals("卸货已确认", lastToast());
        // The server keeps the confirmation under unloading, then the logged-in user's code U1001,
        // then the waybill code; extraFee is stored as two-decimal text.
        JsonObject stored = server.state.getAsJsonObject("unloading").getAsJsonObject("U1001")
                .getAsJsonObject("YD2405001").getAsJsonObject("confirmation");
        assertEquals("confirm", stored.get("operate").getAsString());
        assertEquals("HD001", stored.get("receiptNumber").getAsString());
        assertEquals("外包装破损", stored.get("exceptionNotes").getAsString());
        assertEquals("100.00", stored.get("extraFee").getAsString());
        assertEquals("装卸费", stored.getAsJsonArray("extraFeeList").get(0).getAsJsonObject()
                .get("extraFeeName").getAsString());
    }

    @Test
    public void aTurnedDownWaybillCannotBeConfirmedAndAnUnknownOneIsRefused() throws Exception {
        login();
        UnloadingConfirmActivity unloading = unloading("YD2405001");
        // Turning the waybill down stores operate "reject" and closes the screen.
        click(unloading, R.id.btn_turnDown);
        waitFor(unloading::isFinishing);
        assertEquals("已驳回", lastToast());

        // The handled waybill still opens, but the server refuses the save, so the screen stays
        // open and the stored operate is not overwritten.
        UnloadingConfirmActivity again = unloading("YD2405001");
        click(again, R.id.btn_save);
        waitLoaded();
        assertEquals("该运单已处理", lastToast());
        assertFalse(again.isFinishing());
        assertEquals("reject", server.state.getAsJsonObject("unloading").getAsJsonObject("U1001")
                .getAsJsonObject("YD2405001").getAsJsonObject("confirmation").get("operate").getAsString());

        // An unknown code loads with an error toast instead of data; the returned screen is not
        // used further.
        unloading("YD0000000");
        assertEquals("运单不存在", lastToast());
    }
}
