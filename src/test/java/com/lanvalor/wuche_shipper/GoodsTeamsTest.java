/*
 * Robolectric tests that drive the shipper app's goods release form, its saved defaults, the
 * carrier group list and the add-group flow with its driver picker against the in-JVM stub server,
 * checking both screen text and the server's stored JSON. Screens that the app starts for a result
 * are built here from the captured intent, and their result is handed back with receiveResult,
 * because Robolectric does not launch started activities by itself. Replies arrive on other
 * threads, so every server-backed step is followed by waitFor. The checks on stored data read
 * server.state through the teams and sources helpers, both keyed by "U1001".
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.home.common_sit.CommonRouteBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.send_goods.AddRouteActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.CarrierGroupFragment;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.AddDriverActivity;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.AddGroupActivity;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.ModifyGroupActivity;

import java.util.Calendar;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The goods form, its defaults, the carrier groups and adding a group, from the start screen.
 */
public class GoodsTeamsTest extends AppTestBase {

    @Test
    public void publishGoodsWithRouteGroupAndPickers() throws Exception {
        // login() leaves MainActivity on its list of screens once the login screen finishes.
        MainActivity main = login();
        ReleaseSourceActivity form = open(main, 1, ReleaseSourceActivity.class);
        // The route has to exist first: the address layout that opens the route editor only
        // becomes visible after fillRoute.
        fillRoute(form);
        // the route screen edits the route it is given
        click(form.findViewById(R.id.ll_addressLayout));
        // The editor is built from the exact intent the form started, so it edits the route the
        // form passed in, and the result goes back under that intent's request code.
        ShadowActivity.IntentForResult edit = shadowOf(form).getNextStartedActivityForResult();
        AddRouteActivity route = Robolectric.buildActivity(AddRouteActivity.class, edit.intent).setup().get();
        type(route, R.id.et_name2, "王五");
        click(route.findViewById(R.id.btn_save));
        shadowOf(form).receiveResult(edit.intent, shadowOf(route).getResultCode(), shadowOf(route).getResultIntent());
        assertEquals("王五", text(form, R.id.tv_consigneeName));
        // the carrier group list gives the designated group
        click(form.findViewById(R.id.ll_designatedDriver));
        ShadowActivity.IntentForResult teams = shadowOf(form).getNextStartedActivityForResult();
        DesignatedDriverActivity host = Robolectric.buildActivity(DesignatedDriverActivity.class, teams.intent).setup().get();
        // Ten rows is the stub server's first page of groups.
        RecyclerView list = loaded(host, 10);
        // Row 0 is the group that later shows up as "华北车队" and is stored with teamCode "T001".
        click(row(list, 0));
        shadowOf(form).receiveResult(teams.intent, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        assertEquals("华北车队", text(form, R.id.tv_designatedDriver));
        // Loading tomorrow and ending in three days keeps the end after the start, so the server
        // accepts the times.
        fillGoods(form, 1, 3);
        click(form.findViewById(R.id.tv_carType));
        // Item 1 of the car type dialog is stored as "半挂车" further down.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(form.findViewById(R.id.tv_freightUnit));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // Choosing the freight unit also sets the highest offer unit to the same text.
        assertEquals("元/车", text(form, R.id.tv_highestOfferUnit));
        click(form.findViewById(R.id.check_other));
        assertTrue(((ExpandableLayout) form.findViewById(R.id.expandable_layout)).isExpanded());
        click(form.findViewById(R.id.tv_agreement));
        // The agreement link opens WebActivity with a url that ends in agreement/8.
        assertTrue(next(form, WebActivity.class).getIntent().getStringExtra("url").endsWith("agreement/8"));
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        click(form.findViewById(R.id.btn_placeOrder));
        // Publishing goes through the server, so the form only finishes once the reply has
        // arrived.
        waitFor(form::isFinishing);
        assertEquals("发布成功", lastToast());
        // The new source is the first entry the server stored for this account.
        JsonObject source = sources().get(0).getAsJsonObject();
        assertEquals("张三", source.get("shipperName").getAsString());
        assertEquals("王五", source.get("consigneeName").getAsString());
        assertEquals("煤炭", source.get("goodsName").getAsString());
        assertEquals("半挂车", source.get("carType").getAsString());
        assertEquals("元/车", source.get("freightUnit").getAsString());
        assertEquals("T001", source.get("teamCode").getAsString());
    }

    @Test
    public void placeOrderNeedsRouteAndConsentAndServerChecksTimes() throws Exception {
        MainActivity main = login();
        ReleaseSourceActivity form = open(main, 1, ReleaseSourceActivity.class);
        click(form.findViewById(R.id.btn_placeOrder));
        assertEquals("请添加路线", lastToast());
        fillRoute(form);
        // Start in three days and end in one day puts the end before the start; the form lets this
        // through and only the server rejects it.
        fillGoods(form, 3, 1);
        click(form.findViewById(R.id.btn_placeOrder));
        assertEquals("请阅读并同意《货源发布协议》", lastToast());
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        click(form.findViewById(R.id.btn_placeOrder));
        // The rejection comes back as a toast from the asynchronous reply, so the test polls for
        // it instead of reading it at once.
        waitFor(() -> "截止时间不能早于装货时间".equals(lastToast()));
        assertFalse(form.isFinishing());
        assertEquals(0, sources().size());
        // Deleting the route hides its layout, and the route check applies again.
        click(form.findViewById(R.id.iv_delete));
        assertEquals(View.GONE, form.findViewById(R.id.ll_addressLayout).getVisibility());
        click(form.findViewById(R.id.btn_placeOrder));
        assertEquals("请添加路线", lastToast());
    }

    @Test
    public void defaultsFillTheNextFormUntilReset() throws Exception {
        MainActivity main = login();
        DefaultSettingActivity setting = open(main, 2, DefaultSettingActivity.class);
        click(setting.findViewById(R.id.ll_layout1));
        // Item 1 of the goods dialog is "焦炭", as the form later shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        type(setting, R.id.et_cargoNumber, "25");
        click(setting.findViewById(R.id.tv_cargoUnit));
        // Item 1 of the cargo unit dialog makes the next form's unit price read "元/方".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((CompoundButton) setting.findViewById(R.id.sc_switch1)).setChecked(true);
        click(setting.findViewById(R.id.tv_insuredAmount));
        // Item 2 of the insured amount dialog is "20万元".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        click(setting.findViewById(R.id.btn_commit));
        // Commit finishes the screen within the same looper pass, so no wait is needed.
        assertTrue(setting.isFinishing());

        ReleaseSourceActivity form = open(main, 1, ReleaseSourceActivity.class);
        assertEquals("焦炭", text(form, R.id.tv_goodsName));
        assertEquals("25", text(form, R.id.et_cargoNumber));
        assertEquals("元/方", text(form, R.id.tv_unitPrice));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_insured).getVisibility());
        assertEquals("20万元", text(form, R.id.tv_insuredAmount));

        DefaultSettingActivity again = open(main, 2, DefaultSettingActivity.class);
        assertEquals("焦炭", text(again, R.id.tv_goodsName));
        click(again.findViewById(R.id.btn_reset));
        form = open(main, 1, ReleaseSourceActivity.class);
        // After reset the form is back to no goods, "吨" as the cargo unit and insurance switched
        // off.
        assertEquals("", text(form, R.id.tv_goodsName));
        assertEquals("吨", text(form, R.id.tv_cargoUnit));
        assertFalse(((CompoundButton) form.findViewById(R.id.sc_switch1)).isChecked());
    }

    @Test
    public void carrierGroupsPageDeleteModifyAndPick() throws Exception {
        DesignatedDriverActivity host = open(login(), 3, DesignatedDriverActivity.class);
        RecyclerView list = loaded(host, 10);
        // Scrolling to the last of the ten rows asks for the next page, which holds one group, so
        // the count becomes 11.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        click(row(list, 0).findViewById(R.id.tv_delete));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定要删除华北车队？", text(popup.getContentView(), R.id.tv_popupContent));
        click(popup.getContentView().findViewById(R.id.tv_confirm));
        // The row count drops once the server confirms the delete.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, teams().size());
        // The first fragment is the visible tab's list; refreshing it must reload from the server,
        // where the deleted group is gone.
        refreshed(list, ((CarrierGroupFragment) host.getSupportFragmentManager().getFragments().get(0))::onRefresh);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("华东车队", text(row(list, 0), R.id.tv_groupName));
        click(row(list, 0).findViewById(R.id.tv_modify));
        // The modify link passes the teamCode of its own row, T002 for "华东车队".
        assertEquals("T002", next(host, ModifyGroupActivity.class).getIntent().getStringExtra("teamCode"));
        click(row(list, 0));
        // Tapping a row picks that group: the host returns CARRIER_GROUP_CODE with the team name
        // and finishes.
        assertEquals(CarrierGroupFragment.CARRIER_GROUP_CODE, shadowOf(host).getResultCode());
        assertEquals("华东车队", shadowOf(host).getResultIntent().getStringExtra("teamName"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void carrierGroupsAndDriversSurviveAnOutage() throws Exception {
        login();
        // The last argument is the size of the second page: one more group (10 + 1 = 11) and two
        // more drivers (10 + 2 = 12), matching the counts the other tests reach by scrolling.
        outage(() -> start(DesignatedDriverActivity.class),
                host -> (CarrierGroupFragment) ((FragmentActivity) host).getSupportFragmentManager().getFragments().get(0), 1);
        outage(() -> start(AddDriverActivity.class), picker -> (AddDriverActivity) picker, 2);
    }

    @Test
    public void designatedDriverKeepsOneFragmentPerTabWhenRecreated() throws Exception {
        login();
        ActivityController<DesignatedDriverActivity> controller = Robolectric.buildActivity(DesignatedDriverActivity.class).setup();
        // The first tab has to be loaded before the tab switch, or the switch would race the first
        // load.
        loaded(controller.get(), 10);
        ListsTest.tab(controller.get(), R.id.tl_1, 1);
        // Idling commits the fragment transaction from the tab switch before the recreate.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        loaded(controller.get(), 10);
        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        // Exactly two fragments after recreation means the restored fragments were reused and no
        // second set was added, with only the first one shown.
        assertEquals(2, fragments.size());
        assertFalse(fragments.get(0).isHidden());
        assertTrue(fragments.get(1).isHidden());
        // A controller built directly is not on the base class's list, so it is destroyed here to
        // stop its work before settle runs.
        controller.pause().stop().destroy();
    }

    @Test
    public void deselectingADriverKeepsTheOtherNamesWhole() throws Exception {
        // "李明华" starts with "李明", the name of driver row 3. Selecting 3 and 4 and then dropping 3
        // must leave "李明华" whole, not cut it down to "华".
        server.state.getAsJsonArray("drivers").get(4).getAsJsonObject().addProperty("name", "李明华");
        login();
        AddGroupActivity add = start(AddGroupActivity.class);
        AddDriverActivity picker = pickDrivers(add);
        RecyclerView drivers = loaded(picker, 10);
        click(row(drivers, 3).findViewById(R.id.iv_select));
        click(row(drivers, 4).findViewById(R.id.iv_select));
        click(row(drivers, 3).findViewById(R.id.iv_select));
        returnDrivers(add, picker);
        assertEquals("李明华", text(add, R.id.tv_groupMember));
    }

    @Test
    public void addGroupWithPickedDriversListsIt() throws Exception {
        MainActivity main = login();
        ListView screens = main.findViewById(R.id.lv_screens);
        // Row 3 is clicked by hand so the test keeps the controller, which it pauses and resumes
        // later to reload the groups.
        screens.performItemClick(null, 3, 0);
        ActivityController<DesignatedDriverActivity> controller = Robolectric.buildActivity(
                DesignatedDriverActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView groups = loaded(controller.get(), 10);
        click(controller.get().findViewById(R.id.btn_add));
        AddGroupActivity add = next(controller.get(), AddGroupActivity.class);
        AddDriverActivity picker = pickDrivers(add);
        RecyclerView drivers = loaded(picker, 10);
        drivers.scrollToPosition(9);
        // Scrolling to row 9 loads the second page of two drivers, 12 in all.
        waitFor(() -> drivers.getAdapter().getItemCount() == 12);
        click(row(drivers, 3).findViewById(R.id.iv_select));
        // The search cuts the list down to the one match; the pick of row 3 made before it has to
        // survive the search.
        search(picker, "周杰", 1);
        click(row(drivers, 0).findViewById(R.id.iv_select));
        returnDrivers(add, picker);
        assertEquals("李明,周杰", text(add, R.id.tv_groupMember));
        type(add, R.id.et_groupName, "晋南车队");
        click(add.findViewById(R.id.btn_save));
        waitFor(add::isFinishing);
        // The server stores the picked drivers' codes joined with commas in the order they were
        // picked (D004 for 李明, D005 for 周杰), and puts the new group first.
        assertEquals("D004,D005", teams().get(0).getAsJsonObject().get("driverCodes").getAsString());
        // Pausing and resuming the host makes the group list load again, so the new group appears
        // at the top.
        controller.pause().resume();
        waitFor(() -> "晋南车队".equals(text(row(groups, 0), R.id.tv_groupName)));
        assertEquals("李明,周杰", text(row(groups, 0), R.id.tv_driverNames));
    }

    @Test
    public void driverSearchStaysOnRefreshAndGroupFormChecks() throws Exception {
        login();
        AddGroupActivity add = start(AddGroupActivity.class);
        // Checks run in order: an empty name first, then no members.
        click(add.findViewById(R.id.btn_save));
        assertEquals("请输入分组名称", lastToast());
        type(add, R.id.et_groupName, "华北车队");
        click(add.findViewById(R.id.btn_save));
        assertEquals("请选择分组成员", lastToast());
        AddDriverActivity picker = pickDrivers(add);
        RecyclerView drivers = loaded(picker, 10);
        click(picker.findViewById(R.id.iv_search));
        assertEquals("请输入搜索内容", lastToast());
        // A phone prefix matches three drivers.
        search(picker, "1390000001", 3);
        // Refreshing keeps the search term: the list stays at the same three rows instead of going
        // back to the full first page.
        refreshed(drivers, picker::onRefresh);
        assertEquals(3, drivers.getAdapter().getItemCount());
        assertEquals("陈亮", text(row(drivers, 0), R.id.tv_driverName));
        click(picker.findViewById(R.id.btn_determine));
        // Confirming with no driver selected is refused on the picker itself.
        assertEquals("请选择指定司机", lastToast());
        click(row(drivers, 0).findViewById(R.id.iv_select));
        returnDrivers(add, picker);
        click(add.findViewById(R.id.btn_save));
        // "华北车队" is already a group name, so the server refuses it; the form stays open and the
        // stored count stays at 11.
        waitFor(() -> "分组名称已存在".equals(lastToast()));
        assertFalse(add.isFinishing());
        assertEquals(11, teams().size());
    }

    // ---- helpers

    private static void click(View view) {
        // Unlike the base class's click, this one does not idle before the tap. Idling afterwards
        // runs whatever the click posted, such as dialogs and result handling.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks MainActivity's row by position rather than by title, and checks that the screen it
     * started is cls.
     */
    private static <T extends Activity> T open(MainActivity main, int row, Class<T> cls) {
        ((ListView) main.findViewById(R.id.lv_screens)).performItemClick(null, row, 0);
        return next(main, cls);
    }

    private static void fillRoute(ReleaseSourceActivity form) {
        click(form.findViewById(R.id.tv_commentSit));
        // The form asks CommonSitActivity for a saved route; the test skips that screen and
        // answers with its own bean under COMMON_SIT_CODE.
        ShadowActivity.IntentForResult common = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CommonSitActivity.class.getName(), common.intent.getComponent().getClassName());
        CommonRouteBean route = new CommonRouteBean();
        route.setConsignorName("张三");
        route.setConsignorPhone("13800000011");
        route.setConsignorAddress("山西省太原市小店区");
        route.setConsignorDetailAddress("坞城路1号");
        route.setConsigneeName("李四");
        route.setConsigneePhone("13800000012");
        route.setConsigneeAddress("河北省石家庄市长安区");
        route.setConsigneeDetailAddress("中山路2号");
        shadowOf(form).receiveResult(common.intent, CommonSitActivity.COMMON_SIT_CODE, new Intent().putExtra("bean", route));
        assertEquals("张三", text(form, R.id.tv_shipperName));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_addressLayout).getVisibility());
    }

    /** Goods, amount and freight price, and loading/end days that many days from today. */
    private static void fillGoods(ReleaseSourceActivity form, int startDays, int endDays) {
        // Item 0 of the goods dialog is stored as "煤炭".
        click(form.findViewById(R.id.ll_layout1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(form, R.id.et_cargoNumber, "30");
        type(form, R.id.et_freightUnitPrice, "80");
        click(form.findViewById(R.id.ll_timeLayout1));
        pickDay(startDays);
        click(form.findViewById(R.id.ll_timeLayout2));
        pickDay(endDays);
    }

    private static void pickDay(int days) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month ends, e.g. 31 January plus one day gives 1 February.
        // Calendar.MONTH is zero-based, as updateDate expects.
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Only the positive button passes the chosen date to the form.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static AddDriverActivity pickDrivers(AddGroupActivity add) {
        click(add.findViewById(R.id.ll_addDriver));
        // The picker is started for a result and built here from that same intent.
        Intent intent = shadowOf(add).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AddDriverActivity.class, intent).setup().get();
    }

    private static void returnDrivers(AddGroupActivity add, AddDriverActivity picker) {
        click(picker.findViewById(R.id.btn_determine));
        // The picker's own intent is the one it was started with, so it matches the request the
        // group form is waiting for.
        shadowOf(add).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void search(AddDriverActivity picker, String text, int rows) throws Exception {
        type(picker, R.id.et_searchContent, text);
        click(picker.findViewById(R.id.iv_search));
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    private static RecyclerView loaded(Activity activity, int rows) throws Exception {
        // The list may sit in a fragment that is not attached yet, so the view can be missing
        // before its adapter is set; both are polled before counting rows.
        waitFor(() -> activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() != null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Runs the refresh and waits for the rows it replaces. */
    private static void refreshed(RecyclerView list, Runnable refresh) throws Exception {
        // Compares the data list by reference, so it only waits until the adapter holds a new
        // list, not until the rows change.
        List<?> before = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        refresh.run();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != before);
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // Scrolling first makes the row get laid out; its holder only exists once it has been
        // bound, which the wait allows for.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private JsonArray teams() {
        return server.state.getAsJsonObject("teams").getAsJsonArray("U1001");
    }

    private JsonArray sources() {
        JsonObject sources = server.state.getAsJsonObject("goodsSources");
        // Before anything is published there is no "U1001" key, so an empty array stands in and
        // size() reads 0.
        return sources.has("U1001") ? sources.getAsJsonArray("U1001") : new JsonArray();
    }
}
