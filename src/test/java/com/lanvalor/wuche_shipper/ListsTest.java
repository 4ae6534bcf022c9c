/*
 * Drives the list screens opened from the start screen, checking row counts, paging, refresh,
 * tabs, row text, the intents that rows start, and the server state that deletes and edits leave
 * behind. The static helpers also serve ListsRulesTest. list() lays the RecyclerView out at a
 * fixed size so that rows exist to be read. row() builds on list() to reach any position, and
 * count(), loadMore() and the waits all depend on that layout. started() and opened() read the
 * queue of started activities, and assertOpened() checks the target screen and one string extra.
 */
package com.lanvalor.wuche_shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.invoice.InvoicingListActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics.FreightStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list.InvoiceListActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.receipt_statistics.ReceiptStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.invoice_request.InvoiceRequestActivity;
import com.lanvalor.wuche_shipper.personal_center.my_comment.CommentListActivity;
import com.lanvalor.wuche_shipper.personal_center.workes.AddWorkersActivity;
import com.lanvalor.wuche_shipper.personal_center.workes.WorkersActivity;
import com.lanvalor.wuche_shipper.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The list screens from the start screen: messages, my comments, company members, statistics, invoice request.
 */
public class ListsTest extends AppTestBase {

    /**
     * Measuring exactly and laying out at 480 by 800 makes the RecyclerView bind the rows that fit
     * in that area before a test looks any of them up.
     */
    static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    static int count(Activity activity) {
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        // Returns -1 rather than 0 while no adapter is attached, so a wait such as count == 10
        // keeps polling instead of reading the screen as an empty list.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    static View row(Activity activity, int position) {
        RecyclerView list = list(activity);
        // scrollToPosition only records the target; the second list() call lays the list out again
        // so that the holder for that position exists. Without it,
        // findViewHolderForAdapterPosition can return null and itemView throws.
        list.scrollToPosition(position);
        list(activity);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Scrolls to the last row, which asks for the next page, and waits for the list to grow. */
    static void loadMore(Activity activity) throws Exception {
        // Row before - 1 is the last loaded row; with 10 rows it scrolls to row 9 and then waits
        // for the count to pass 10.
        int before = count(activity);
        row(activity, before - 1);
        waitFor(() -> count(activity) > before);
    }

    static void tab(Activity activity, int id, int index) {
        ((ViewGroup) activity.findViewById(id)).getChildAt(index).performClick();
    }

    static Intent started() {
        // Robolectric removes each intent it hands out, so repeated calls walk the queue and
        // return null once it is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started, once the reply that starts it has arrived. */
    static Intent opened() throws Exception {
        // A one-element array lets the lambda keep the intent it polled; a second started() call
        // would already have consumed it.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = started()) != null);
        return intent[0];
    }

    static void assertOpened(Intent intent, Class<?> cls, String key, String value) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    /**
     * Looks up one stored record by code under the logged-in user's key; the delete test relies on
     * it returning null once the code is gone.
     */
    JsonObject stored(String key, String code) {
        return StubServer.find(server.state.getAsJsonObject(key).getAsJsonArray("U1001"), "code", code);
    }

    @Test
    public void messagesListRefreshLoadMoreAndOpenByPushType() throws Exception {
        MessageActivity messages = open(login(), "消息", MessageActivity.class);
        waitFor(() -> count(messages) == 10);
        // The second page holds a single message, giving 11 rows in all.
        loadMore(messages);
        assertEquals(11, count(messages));
        // A refresh drops back to the first page of 10 rows.
        messages.onRefresh();
        waitFor(() -> count(messages) == 10);

        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.tv_unread).getVisibility());
        row(messages, 0).performClick();
        // The first message opens waybill info, and the server marks M011 as read ("1").
        assertOpened(opened(), WaybillInfoActivity.class, "code", "YD2405012");
        assertEquals("1", stored("messages", "M011").get("havaRead").getAsString());
        // The unread marker only hides once the read reply has come back, hence the wait.
        waitFor(() -> row(messages, 0).findViewById(R.id.tv_unread).getVisibility() == View.GONE);
        row(messages, 1).performClick();
        // The message type chooses the target screen: the second row opens a quote by code, and
        // the third opens the waybill list keyed by mainOrderCode.
        assertOpened(opened(), QuoteActivity.class, "code", "BJ2405003");
        assertEquals("1", stored("messages", "M010").get("havaRead").getAsString());
        row(messages, 2).performClick();
        assertOpened(opened(), WaybillListActivity.class, "mainOrderCode", "ZD240501");
        assertEquals("1", stored("messages", "M009").get("havaRead").getAsString());
    }

    @Test
    public void commentTabsRefreshAndLoadMore() throws Exception {
        CommentListActivity comments = open(login(), "我的评价", CommentListActivity.class);
        waitFor(() -> count(comments) == 10);
        assertEquals("王师傅", text(row(comments, 0), R.id.tv_userName));
        loadMore(comments);
        // Row index 10 is the first row of the second page.
        assertEquals("吕师傅", text(row(comments, 10), R.id.tv_userName));
        comments.onRefresh();
        waitFor(() -> count(comments) == 10);

        tab(comments, R.id.tl_1, 1);
        // The second tab loads its own list, which has 3 comments.
        waitFor(() -> count(comments) == 3);
        assertEquals("货主付款及时", text(row(comments, 0), R.id.tv_content));
    }

    @Test
    public void workersByRoleLoadMoreDialAndDelete() throws Exception {
        WorkersActivity workers = open(login(), "公司成员", WorkersActivity.class);
        waitFor(() -> count(workers) == 10);
        loadMore(workers);
        assertEquals("徐丽", text(row(workers, 10), R.id.tv_userName));

        tab(workers, R.id.tab_layout, 1);
        // The second role tab holds 2 members.
        waitFor(() -> count(workers) == 2);
        assertEquals("孙倩", text(row(workers, 0), R.id.tv_userName));
        assertEquals("财务", text(row(workers, 0), R.id.tv_role));
        row(workers, 0).findViewById(R.id.iv_phone).performClick();
        // The phone icon starts a dial intent on the member's number rather than placing a call.
        Intent dial = shadowOf(workers).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000012", dial.getDataString());

        row(workers, 0).findViewById(R.id.tv_delete).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The confirm popup names the member who is about to be deleted.
        assertEquals("确定要删除孙倩吗？", text(popup.getContentView(), R.id.tv_popupContent));
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> count(workers) == 1);
        // After the delete, the list drops from 2 rows to 1 and the record is gone from the
        // server.
        assertNull(stored("workers", "S012"));
        assertEquals("删除成功", lastToast());
        assertEquals("马超", text(row(workers, 0), R.id.tv_userName));
    }

    @Test
    public void addAndEditWorkerWithRolePicker() throws Exception {
        login();
        ActivityController<WorkersActivity> controller = Robolectric.buildActivity(WorkersActivity.class).setup();
        WorkersActivity workers = controller.get();
        waitFor(() -> count(workers) == 10);
        // The form is opened from the second tab, so the resumed list is expected to show 3 rows
        // there (2 plus the new member).
        tab(workers, R.id.tab_layout, 1);
        waitFor(() -> count(workers) == 2);
        click(workers, R.id.tv_right_text);
        AddWorkersActivity add = next(workers, AddWorkersActivity.class);
        type(add, R.id.et_workerName, "钱多多");
        type(add, R.id.et_workerPhone, "13900000099");
        type(add, R.id.et_workerPassword, "pay2024abc");
        click(add, R.id.tv_workerRoles);
        // The second item of the role picker fills the role field, and the server stores it as
        // staffType 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("财务", text(add.getWindow().getDecorView(), R.id.tv_workerRoles));
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        assertEquals("添加成功", lastToast());
        JsonObject added = StubServer.find(server.state.getAsJsonObject("workers").getAsJsonArray("U1001"), "phone", "13900000099");
        assertEquals(3, added.get("staffType").getAsInt());
        // The stored password is the one typed into the form.
        assertEquals("pay2024abc", added.get("password").getAsString());

        controller.pause().resume();
        waitFor(() -> count(workers) == 3);
        row(workers, 2).findViewById(R.id.tv_modify).performClick();
        AddWorkersActivity edit = next(workers, AddWorkersActivity.class);
        View form = edit.getWindow().getDecorView();
        assertEquals("修改公司成员", text(form, R.id.tv_title));
        assertEquals("财务", text(form, R.id.tv_workerRoles));
        // In edit mode the title changes and the role field is disabled, so the role cannot be
        // changed.
        assertFalse(form.findViewById(R.id.tv_workerRoles).isEnabled());
        type(edit, R.id.et_workerName, "钱多");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        assertEquals("钱多", added.get("userName").getAsString());
        // Saving a rename with the password field left alone keeps the stored password unchanged.
        assertEquals("pay2024abc", added.get("password").getAsString());
        controller.pause().resume();
        // The renamed member shows in the same row once the list reloads on resume.
        waitFor(() -> text(row(workers, 2), R.id.tv_userName).equals("钱多"));
    }

    @Test
    public void freightStatisticsFiltersResetAndRows() throws Exception {
        DataStatisticsActivity menu = open(login(), "数据统计", DataStatisticsActivity.class);
        // Each menu entry opens its own statistics screen; freight, the third layout, is opened
        // last and kept.
        click(menu, R.id.rl_layout1);
        next(menu, ShippingStatisticsActivity.class);
        click(menu, R.id.rl_layout2);
        next(menu, ReceiptStatisticsActivity.class);
        click(menu, R.id.rl_layout4);
        next(menu, InvoiceListActivity.class);
        click(menu, R.id.rl_layout3);
        FreightStatisticsActivity freight = next(menu, FreightStatisticsActivity.class);
        TextView total = freight.findViewById(R.id.tv_text);
        // The unfiltered total over all 10 rows is 13890.50.
        waitFor(() -> total.getText().toString().equals("13890.50"));
        assertEquals(10, count(freight));

        pickDate(freight, R.id.tv_startTime, 5);
        waitFor(() -> total.getText().toString().equals("8900.00"));
        // the end day is included
        pickDate(freight, R.id.tv_endTime, 9);
        waitFor(() -> total.getText().toString().equals("5640.00"));
        assertEquals(5, count(freight));
        assertEquals("2024-05-05", text(freight.getWindow().getDecorView(), R.id.tv_startTime));
        // Adding a plate search narrows the list to one row, totalling 720.00, which opens waybill
        // YD2405007.
        type(freight, R.id.et_content, "沪A");
        click(freight, R.id.iv_search);
        waitFor(() -> total.getText().toString().equals("720.00"));
        assertEquals(1, count(freight));
        row(freight, 0).performClick();
        assertOpened(shadowOf(freight).getNextStartedActivity(), WaybillInfoActivity.class, "code", "YD2405007");

        // The reset action clears both dates and the search text and reloads the full 10 rows.
        click(freight, R.id.tv_right_text);
        waitFor(() -> total.getText().toString().equals("13890.50"));
        assertEquals("开始时间", text(freight.getWindow().getDecorView(), R.id.tv_startTime));
        assertEquals("", text(freight.getWindow().getDecorView(), R.id.et_content));
        assertEquals(10, count(freight));
    }

    static void pickDate(Activity activity, int id, int day) throws Exception {
        click(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 4 is May, and day 5 shows as 2024-05-05.
        dialog.updateDate(2024, 4, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void invoiceRequestTicksRowsAndConfirms() throws Exception {
        InvoiceRequestActivity invoice = open(login(), "发票索取", InvoiceRequestActivity.class);
        waitFor(() -> count(invoice) == 8);
        // Confirming with nothing ticked shows a toast and starts no screen.
        click(invoice, R.id.btn_determine);
        assertEquals("请选取发票", lastToast());
        assertNull(shadowOf(invoice).getNextStartedActivity());

        View decor = invoice.getWindow().getDecorView();
        // Tapping a row toggles its tick. Ticking rows 0 and 1 sums to 3150.50, and swapping row 1
        // for row 2 gives 1830.50.
        row(invoice, 0).performClick();
        row(invoice, 1).performClick();
        assertEquals("3150.50", text(decor, R.id.tv_freightAmount));
        row(invoice, 1).performClick();
        row(invoice, 2).performClick();
        assertEquals("1830.50", text(decor, R.id.tv_freightAmount));
        assertEquals("1830.50", text(decor, R.id.tv_invoiceAmount));
        click(invoice, R.id.btn_determine);
        Intent invoicing = shadowOf(invoice).getNextStartedActivity();
        // The ticked waybill codes are joined with commas in row order and passed to the invoicing
        // screen along with type "0".
        assertOpened(invoicing, InvoicingListActivity.class, "code", "YD2405002,YD2405005");
        assertEquals("0", invoicing.getStringExtra("type"));

        tab(invoice, R.id.tab_layout, 1);
        waitFor(() -> count(invoice) == 3);
        assertEquals("运单号：YD2405004", text(row(invoice, 0), R.id.tv_code));
        // Switching tabs reloads 3 rows and resets the ticked total to 0.00.
        assertEquals("0.00", text(decor, R.id.tv_freightAmount));
    }
}
