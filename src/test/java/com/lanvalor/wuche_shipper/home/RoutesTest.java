/*
 * Drives the common-route list and its add/edit form, the region and map pickers, and the goods
 * form's route screen. It checks the screens, the result intents and what the server stored for
 * account U1001. Forms start the pickers for a result. The test reads each picker's result code
 * and intent through Robolectric and passes them back with back(), because no real activity stack
 * does that here. clickRow and rows reach into a RecyclerView to tap rows and read the adapter's
 * beans.
 */
package com.lanvalor.wuche_shipper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTestBase;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.common_sit.AddAddressActivity;
import com.lanvalor.wuche_shipper.home.common_sit.ChooseAddressActivity;
import com.lanvalor.wuche_shipper.home.common_sit.CommonRouteBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.send_goods.AddRouteActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceBean;
import com.lanvalor.wuche_shipper.personal_center.bank.RegionBean;
import com.lanvalor.wuche_shipper.personal_center.bank.SelectCityActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Common routes (list and form), the region and map pickers and a goods form's route, against the stand-in. */
public class RoutesTest extends AppTestBase {

    @After
    public void listMode() {
        // CHOOSE_MAP is static and one test sets it to "1". Resetting it after every test stops
        // that value leaking into the next one.
        UrlContent.CHOOSE_MAP = "0";
    }

    /** Taps the list's row, or the row's view {@code id} when it is not 0. */
    static void clickRow(Activity activity, int list, int position, int id) {
        RecyclerView recyclerView = activity.findViewById(list);
        // Scrolling first and idling the looper gets a view holder bound for the position. Without
        // it, findViewHolderForAdapterPosition can return null for an off-screen row.
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Idling again lets work posted by the click run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Activity activity, int list) {
        // Returns the adapter's own data list. The element type is whatever the caller expects;
        // the cast is not checked.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) activity.findViewById(list)).getAdapter()).getData();
    }

    /** Hands the result of {@code picker}, which {@code form} started, back to the form. */
    static void back(Activity form, Activity picker) {
        // The picker must already have finished, or its result code and intent are not final.
        assertTrue(picker.isFinishing());
        // The picker's starting intent identifies the request, so the form's result handler
        // receives the picker's code and data.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Opens the region picker with the form's view {@code id} and picks province, city and county. */
    static SelectCityActivity pickRegion(Activity form, int id, String... names) {
        click(form, id);
        SelectCityActivity picker = next(form, SelectCityActivity.class);
        int[] lists = {R.id.recycler_view1, R.id.recycler_view2, R.id.recycler_view3};
        // Each level is searched after the tap on the level above has reloaded it. A name not
        // found is simply not tapped, and the confirm click then decides.
        for (int i = 0; i < names.length; i++) {
            List<RegionBean> regions = rows(picker, lists[i]);
            for (int row = 0; row < regions.size(); row++) {
                if (regions.get(row).getName().equals(names[i])) {
                    clickRow(picker, lists[i], row, 0);
                }
            }
        }
        click(picker, R.id.tv_right_text);
        return picker;
    }

    JsonArray stored() {
        // The stored routes of account U1001. New routes appear at index 0, as the add test
        // checks.
        return server.state.getAsJsonObject("commonRoutes").getAsJsonArray("U1001");
    }

    CommonSitActivity openRoutes() throws Exception {
        MainActivity main = login();
        ((ListView) main.findViewById(R.id.lv_screens)).performItemClick(null, 0, 0);
        CommonSitActivity routes = next(main, CommonSitActivity.class);
        // The adapter is set once the first page has arrived.
        waitFor(() -> ((RecyclerView) routes.findViewById(R.id.recyclerView)).getAdapter() != null);
        return routes;
    }

    @Test
    public void commonRoutesListSearchRefreshLoadMoreDeleteAndPick() throws Exception {
        CommonSitActivity routes = openRoutes();
        // The server holds 12 routes and the first page shows 10. Bringing row 9 into view and
        // tapping it leads to the remaining 2 being loaded, for 12 in all.
        assertEquals(10, rows(routes, R.id.recyclerView).size());
        clickRow(routes, R.id.recyclerView, 9, R.id.tv_consignor);
        waitFor(() -> rows(routes, R.id.recyclerView).size() == 12);

        click(routes, R.id.iv_search);
        // An empty search is refused locally.
        assertEquals("请输入搜索内容", lastToast());
        type(routes, R.id.et_searchContent, "广州");
        click(routes, R.id.iv_search);
        // Four stored routes mention "广州". The loop checks that each one has it in its consignor
        // or consignee address.
        waitFor(() -> rows(routes, R.id.recyclerView).size() == 4);
        List<CommonRouteBean> found = rows(routes, R.id.recyclerView);
        for (CommonRouteBean row : found) {
            assertTrue((row.getConsignorAddress() + row.getConsigneeAddress()).contains("广州"));
        }

        // Refreshing starts again at page 1, so the list is back to 10 rows.
        routes.onRefresh();
        waitFor(() -> rows(routes, R.id.recyclerView).size() == 10);

        // Deletion asks for confirmation in a popup. The row goes only after the server has
        // answered.
        clickRow(routes, R.id.recyclerView, 0, R.id.tv_delete);
        shadowOf(routes.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> rows(routes, R.id.recyclerView).size() == 9);
        assertEquals("删除成功", lastToast());
        // The server's list drops from 12 to 11, and R2 now comes first.
        assertEquals(11, stored().size());
        assertEquals("R2", stored().get(0).getAsJsonObject().get("code").getAsString());

        // Tapping the row itself, not one of its buttons, picks it. The screen finishes with
        // COMMON_SIT_CODE and the chosen bean.
        clickRow(routes, R.id.recyclerView, 0, 0);
        assertTrue(routes.isFinishing());
        assertEquals(CommonSitActivity.COMMON_SIT_CODE, shadowOf(routes).getResultCode());
        assertEquals("R2", ((CommonRouteBean) shadowOf(routes).getResultIntent().getSerializableExtra("bean")).getCode());
    }

    @Test
    public void commonRoutesSurviveAnOutage() throws Exception {
        login();
        outage(() -> start(CommonSitActivity.class), screen -> (CommonSitActivity) screen, 2);
    }

    @Test
    public void addRouteWithRegionsThenEditIt() throws Exception {
        CommonSitActivity routes = openRoutes();
        // The second page is loaded first, so the later resume can be seen to restart from page 1.
        clickRow(routes, R.id.recyclerView, 9, R.id.tv_consignor);
        waitFor(() -> rows(routes, R.id.recyclerView).size() == 12);
        click(routes, R.id.tv_right_text);
        AddAddressActivity add = next(routes, AddAddressActivity.class);
        type(add, R.id.et_name1, "刘一");
        type(add, R.id.et_phone1, "13911112222");
        // Each end's region comes from the picker, handed back to the form by back().
        back(add, pickRegion(add, R.id.tv_sit1, "广东省", "深圳市", "南山区"));
        type(add, R.id.et_address1, "科技园1号");
        type(add, R.id.et_name2, "关二");
        type(add, R.id.et_phone2, "13733334444");
        back(add, pickRegion(add, R.id.tv_sit2, "浙江省", "杭州市", "西湖区"));
        type(add, R.id.et_address2, "文三路2号");
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        assertEquals("添加成功", lastToast());
        JsonObject added = stored().get(0).getAsJsonObject();
        // The stored address is province, city and county joined together. The county codes are
        // the codes the picker returned.
        assertEquals("广东省深圳市南山区", added.get("consignorAddress").getAsString());
        assertEquals("440305", added.get("consignorCountyCode").getAsString());
        assertEquals("330106", added.get("consigneeCountyCode").getAsString());
        assertEquals("文三路2号", added.get("consigneeDetailAddress").getAsString());

        // back on the list after a load-more: it starts again at page 1, with the new route first
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(routes);
        waitFor(() -> "刘一".equals(((CommonRouteBean) rows(routes, R.id.recyclerView).get(0)).getConsignorName()));
        clickRow(routes, R.id.recyclerView, 0, R.id.tv_modify);
        AddAddressActivity edit = next(routes, AddAddressActivity.class);
        // Opening a row's modify button puts the same form in edit mode, showing the stored
        // region.
        assertEquals("修改常用路线", text(edit, R.id.tv_title));
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.tv_sit2));
        type(edit, R.id.et_name2, "关三");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("关三", stored().get(0).getAsJsonObject().get("consigneeName").getAsString());
        // Editing only the consignee name leaves the stored county code as it was.
        assertEquals("330106", stored().get(0).getAsJsonObject().get("consigneeCountyCode").getAsString());
    }

    @Test
    public void regionPickerCascadesAndReturnsAllCodes() throws Exception {
        // openRoutes only logs in here; the form is then started directly.
        openRoutes();
        AddAddressActivity add = start(AddAddressActivity.class);
        click(add, R.id.tv_sit1);
        SelectCityActivity picker = next(add, SelectCityActivity.class);
        // Picks province row 0, city row 1 and county row 0. Each tap reloads the list below it.
        clickRow(picker, R.id.recycler_view1, 0, 0);
        clickRow(picker, R.id.recycler_view2, 1, 0);
        clickRow(picker, R.id.recycler_view3, 0, 0);
        assertEquals("竞秀区", ((RegionBean) rows(picker, R.id.recycler_view3).get(0)).getName());
        // another province empties the counties, so the confirm asks for a full choice
        clickRow(picker, R.id.recycler_view1, 3, 0);
        // The province at row 3 lists 2 cities, and its county list stays empty until a city is
        // picked.
        assertEquals(2, rows(picker, R.id.recycler_view2).size());
        assertEquals(0, rows(picker, R.id.recycler_view3).size());
        click(picker, R.id.tv_right_text);
        assertEquals("请选择省市区", lastToast());
        // An incomplete choice keeps the picker open.
        assertFalse(picker.isFinishing());
        clickRow(picker, R.id.recycler_view2, 0, 0);
        clickRow(picker, R.id.recycler_view3, 1, 0);
        click(picker, R.id.tv_right_text);
        Intent result = shadowOf(picker).getResultIntent();
        // The result carries the joined name, the county code as "code", and the province and city
        // codes.
        assertEquals(103, shadowOf(picker).getResultCode());
        assertEquals("广东省广州市天河区", result.getStringExtra("city"));
        assertEquals("440106", result.getStringExtra("code"));
        assertEquals("440000", result.getStringExtra("provinceCode"));
        assertEquals("440100", result.getStringExtra("cityCode"));
        back(add, picker);
        assertEquals("广东省广州市天河区", text(add, R.id.tv_sit1));
    }

    @Test
    public void mapPickerGivesCentreCityAndAddressAndEditKeepsTheStoredPoint() throws Exception {
        CommonSitActivity routes = openRoutes();
        // With CHOOSE_MAP at "1", the location icon on the form opens the map picker.
        UrlContent.CHOOSE_MAP = "1";
        clickRow(routes, R.id.recyclerView, 0, R.id.tv_modify);
        AddAddressActivity edit = next(routes, AddAddressActivity.class);
        click(edit, R.id.iv_location1);
        ChooseAddressActivity map = next(edit, ChooseAddressActivity.class);
        AMap aMap = ((MapView) map.findViewById(R.id.map_view)).getMap();
        // The map opens centred on the edited route's stored point (latitude 32.06), not on the
        // map's default centre.
        assertEquals(32.06, aMap.getCameraPosition().target.latitude, 1e-9);
        int[][] clears = {{R.id.et_search, R.id.iv_clear}, {R.id.et_name, R.id.iv_clear_name}, {R.id.et_phone, R.id.iv_clear_phone}};
        for (int[] clear : clears) {
            // Each clear icon empties its own field.
            type(map, clear[0], "旧的");
            click(map, clear[1]);
            assertEquals("", text(map, clear[0]));
        }
        // Moving the camera chooses the centre. Confirming then returns result code 130 with the
        // centre's city and the search text.
        aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(22.53, 113.95)));
        type(map, R.id.et_search, "科技园南区3栋");
        click(map, R.id.tv_confirm);
        assertEquals(130, shadowOf(map).getResultCode());
        back(edit, map);
        assertEquals("深圳市", text(edit, R.id.tv_sit1));
        assertEquals("科技园南区3栋", text(edit, R.id.et_address1));
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        JsonObject saved = stored().get(0).getAsJsonObject();
        assertEquals("440300", saved.get("consignorCountyCode").getAsString());
        // The saved route carries the picked centre as its shipper point, stored as the strings
        // "22.53" and "113.95".
        assertEquals("22.53", saved.get("shipperLatitude").getAsString());
        assertEquals("113.95", saved.get("shipperLongitude").getAsString());
        // the consignee end was not picked again: its stored point stays
        assertEquals(30.27, saved.get("consigneeLatitude").getAsDouble(), 1e-9);
    }

    @Test
    public void goodsFormRouteIsEditedAndReturned() {
        ReleaseSourceBean bean = new ReleaseSourceBean();
        bean.setShipperName("张三");
        bean.setShipperPhone("13900000001");
        bean.setShipperAddress("江苏省南京市玄武区");
        bean.setShipperDetailAddress("中山路8号");
        bean.setShipperSubdivisionCode("320102");
        bean.setConsigneeName("李四");
        bean.setConsigneePhone("13700000001");
        bean.setConsigneeAddress("浙江省杭州市西湖区");
        bean.setConsigneeDetailAddress("文三路20号");
        bean.setConsigneeSubdivisionCode("330106");
        // Passing a bean as the "bean" extra opens the form in edit mode, filled from the bean.
        AddRouteActivity route = Robolectric.buildActivity(AddRouteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddRouteActivity.class).putExtra("bean", bean)).setup().get();
        assertEquals("修改路线", text(route, R.id.tv_title));
        // Only the consignee end is changed. The test then checks that the shipper's code stays
        // 320102.
        back(route, pickRegion(route, R.id.tv_sit2, "河北省", "保定市", "莲池区"));
        type(route, R.id.et_address2, "东风路5号");
        click(route, R.id.btn_save);
        // This form makes no request: saving returns ADD_ROUTE_CODE and the edited bean straight
        // away.
        assertEquals(AddRouteActivity.ADD_ROUTE_CODE, shadowOf(route).getResultCode());
        ReleaseSourceBean out = (ReleaseSourceBean) shadowOf(route).getResultIntent().getSerializableExtra("bean");
        assertEquals("河北省保定市莲池区", out.getConsigneeAddress());
        assertEquals("130606", out.getConsigneeSubdivisionCode());
        assertEquals("东风路5号", out.getConsigneeDetailAddress());
        assertEquals("320102", out.getShipperSubdivisionCode());

        // with no route given, the form makes a new one
        AddRouteActivity add = start(AddRouteActivity.class);
        assertEquals("新增路线", text(add, R.id.tv_title));
        int[] ids = {R.id.et_name1, R.id.et_phone1, R.id.tv_sit1, R.id.et_address1,
                R.id.et_name2, R.id.et_phone2, R.id.tv_sit2, R.id.et_address2};
        // Every field gets a distinct value, "值" plus its id, so the check can tell which field
        // fed the consignee detail address.
        for (int id : ids) {
            ((TextView) add.findViewById(id)).setText("值" + id);
        }
        click(add, R.id.btn_save);
        assertEquals(AddRouteActivity.ADD_ROUTE_CODE, shadowOf(add).getResultCode());
        out = (ReleaseSourceBean) shadowOf(add).getResultIntent().getSerializableExtra("bean");
        assertEquals("值" + R.id.et_address2, out.getConsigneeDetailAddress());
    }

    @Test
    public void routeFormChecksInOrderAndShowsTheServerRefusal() throws Exception {
        CommonSitActivity routes = openRoutes();
        clickRow(routes, R.id.recyclerView, 0, R.id.tv_modify);
        AddAddressActivity edit = next(routes, AddAddressActivity.class);
        int[] ids = {R.id.et_name1, R.id.et_phone1, R.id.tv_sit1, R.id.et_address1,
                R.id.et_name2, R.id.et_phone2, R.id.tv_sit2, R.id.et_address2};
        // The toasts are listed in the same order as the ids, which is the order the form checks
        // its fields.
        String[] toasts = {"请输入发货人姓名", "发货人电话不能为空", "请选择发货地址", "请输入发货详细地址",
                "请输入收货人姓名", "收货人电话不能为空", "请选择收货地址", "请输入收货详细地址"};
        String[] kept = new String[ids.length];
        // Each field's current value is kept before all the fields are blanked.
        for (int i = 0; i < ids.length; i++) {
            kept[i] = text(edit, ids[i]);
            ((TextView) edit.findViewById(ids[i])).setText("");
        }
        // Each save reports the first field that is still empty, and that field is then refilled.
        // The next save therefore moves on to the next field, and after the loop every field is
        // filled again.
        for (int i = 0; i < ids.length; i++) {
            click(edit, R.id.btn_save);
            assertEquals(toasts[i], lastToast());
            ((TextView) edit.findViewById(ids[i])).setText(kept[i]);
        }
        // the route was deleted elsewhere meanwhile
        stored().remove(0);
        click(edit, R.id.btn_save);
        waitFor(() -> "路线不存在".equals(lastToast()));
        // After the server's refusal the form stays open.
        assertFalse(edit.isFinishing());
    }
}
