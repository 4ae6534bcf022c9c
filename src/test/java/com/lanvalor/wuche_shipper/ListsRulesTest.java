/*
 * Checks that the list screens refuse bad input and recover from server refusals and outages,
 * driving each screen against the stub server after logging in. The tests provoke server-side
 * refusals by editing the server's stored state directly between steps, for example removing a
 * member or message that the screen still shows. stored() is the single route to that state. Each
 * check then waits for the reply toast, for the latest dialog to be dismissed, or for the list
 * count to settle.
 */
package com.lanvalor.wuche_shipper;

import static com.lanvalor.wuche_shipper.ListsTest.count;
import static com.lanvalor.wuche_shipper.ListsTest.loadMore;
import static com.lanvalor.wuche_shipper.ListsTest.row;
import static com.lanvalor.wuche_shipper.ListsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics.FreightStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.invoice_request.InvoiceRequestActivity;
import com.lanvalor.wuche_shipper.personal_center.my_comment.CommentListActivity;
import com.lanvalor.wuche_shipper.personal_center.workes.AddWorkersActivity;
import com.lanvalor.wuche_shipper.personal_center.workes.WorkersActivity;
import com.lanvalor.wuche_shipper.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The checks, refusals and error paths the list screens rest on.
 */
public class ListsRulesTest extends AppTestBase {

    /**
     * Returns the array that lives inside server.state, not a copy, so adding to it or removing
     * from it changes what the server answers on its next request.
     */
    JsonArray stored(String key) {
        return server.state.getAsJsonObject(key).getAsJsonArray("U1001");
    }

    @Test
    public void addWorkerChecksAndDuplicatePhoneRefused() throws Exception {
        login();
        AddWorkersActivity add = start(AddWorkersActivity.class);
        // With every field empty, the name check fires first; the later steps fill one field at a
        // time, so each toast shows the next check in order: name, phone, password.
        click(add, R.id.btn_save);
        assertEquals("请输入员工姓名", lastToast());
        type(add, R.id.et_workerName, "钱多多");
        // A seven-digit number fails the phone format check before any request is sent.
        type(add, R.id.et_workerPhone, "1390000");
        click(add, R.id.btn_save);
        assertEquals("请输入正确的手机号", lastToast());
        type(add, R.id.et_workerPhone, "13900000001");
        // Eight letters with no digit fail the letters-and-digits rule even though the length is
        // enough.
        type(add, R.id.et_workerPassword, "abcdefgh");
        click(add, R.id.btn_save);
        assertEquals("密码需包含字母数字且不能少于8位数", lastToast());

        // An empty password passes the local checks, so this save reaches the server, which
        // refuses the phone because a member with it is already stored.
        type(add, R.id.et_workerPassword, "");
        click(add, R.id.btn_save);
        waitFor(() -> "该手机号已存在".equals(lastToast()));
        // After the refusal the form stays open, its dialog is closed, and the stored member count
        // is still 14, so nothing was added.
        assertFalse(add.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(14, stored("workers").size());
    }

    @Test
    public void workersReturnAtFirstPageAndRefusedDeleteClosesDialog() throws Exception {
        login();
        // The controller is kept so that pause and resume can be replayed on the same screen
        // instance.
        ActivityController<WorkersActivity> controller = Robolectric.buildActivity(WorkersActivity.class).setup();
        WorkersActivity workers = controller.get();
        waitFor(() -> count(workers) == 10);
        loadMore(workers);
        // Resuming reloads the list, and the count falls back from the second page to the first
        // ten rows.
        controller.pause().resume();
        waitFor(() -> count(workers) == 10);

        row(workers, 0).findViewById(R.id.tv_delete).performClick();
        // The member is removed from the server after the delete popup opens but before it is
        // confirmed, so the confirm request hits a record that no longer exists.
        stored("workers").remove(StubServer.find(stored("workers"), "code", "S001"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "成员不存在".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The refused delete leaves all ten rows in place.
        assertEquals(10, count(workers));
    }

    @Test
    public void listsSurviveAnOutage() throws Exception {
        login();
        // Each list screen goes through the same outage helper; freight statistics is passed 2
        // where the others are passed 1.
        outage(() -> start(MessageActivity.class), screen -> (MessageActivity) screen, 1);
        outage(() -> start(CommentListActivity.class), screen -> (CommentListActivity) screen, 1);
        outage(() -> start(WorkersActivity.class), screen -> (WorkersActivity) screen, 1);
        outage(() -> start(FreightStatisticsActivity.class), screen -> (FreightStatisticsActivity) screen, 2);
        for (int i = 0; i < 3; i++) {
            // deepCopy keeps each clone separate from the waybill it copies, so setting a new code
            // does not rename the original; the codes run YD2405100 to YD2405102.
            JsonObject waybill = stored("waybills").get(1).getAsJsonObject().deepCopy();
            waybill.addProperty("code", "YD240510" + i);
            stored("waybills").add(waybill);
        }
        outage(() -> start(InvoiceRequestActivity.class), screen -> (InvoiceRequestActivity) screen, 1);
    }

    @Test
    public void readSystemAndRefusedMessages() throws Exception {
        login();
        MessageActivity messages = start(MessageActivity.class);
        waitFor(() -> count(messages) == 10);
        row(messages, 3).performClick();
        // The fourth message opens waybill info, while the fifth opens nothing, so started()
        // returns null after it.
        ListsTest.assertOpened(started(), WaybillInfoActivity.class, "code", "YD2405011");
        row(messages, 4).performClick();
        assertNull(started());

        // M011 is removed on the server, so marking the first row as read is refused with the
        // not-found toast.
        stored("messages").remove(StubServer.find(stored("messages"), "code", "M011"));
        row(messages, 0).performClick();
        waitFor(() -> "消息不存在".equals(lastToast()));
        // The waybill still opens and the unread marker stays visible, so opening the target does
        // not wait for the read request to succeed.
        ListsTest.assertOpened(started(), WaybillInfoActivity.class, "code", "YD2405012");
        assertEquals(android.view.View.VISIBLE, row(messages, 0).findViewById(R.id.tv_unread).getVisibility());
    }
}
