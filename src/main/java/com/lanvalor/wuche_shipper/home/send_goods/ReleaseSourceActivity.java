/*
 * Form screen that publishes a goods source to RELEASE_SOURCE_URL. The route lives in
 * mReleaseSourceBean, filled from CommonSitActivity or AddRouteActivity results, and the carrier
 * group lives in mTeamCode, filled from DesignatedDriverActivity. All other values are read
 * straight from the views when the order is placed. placeOrder checks the required inputs, merges
 * the route bean's fields with the form values into mParams and posts them through mPresenter.
 * success and failed both close the loading dialog, and success also shows the server message and
 * finishes the screen.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.common_sit.CommonRouteBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.CarrierGroupFragment;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import net.cachapa.expandablelayout.ExpandableLayout;

import java.util.Calendar;
import java.util.Map;

/**
 * Publishes a goods source: the route comes from a common route or the route screen, the
 * designated carrier group from its list, the rest from pickers and fields; the form opens with
 * the defaults of DefaultSettingActivity.
 */
public class ReleaseSourceActivity extends WCBaseActivity implements BaseView<String> {

    CheckBox check_other;
    ExpandableLayout mExpandableLayout;
    TextView tv_right_text;
    TextView tv_startTime;
    TextView tv_endTime;
    TextView tv_goodsName;
    EditText et_cargoNumber;
    TextView tv_cargoUnit;
    EditText et_unitPriceOfGoods;
    TextView tv_unitPrice;
    EditText et_reasonableLoss;
    TextView tv_reasonableLossUnit;
    EditText et_freightUnitPrice;
    TextView tv_freightUnit;
    EditText et_carNumber;
    SwitchCompat sc_switch1;
    LinearLayout ll_insured;
    TextView tv_carType;
    TextView tv_insuredAmount;
    TextView tv_billingMethod;
    SwitchCompat sc_switch2;
    TextView tv_highestOfferUnit;
    LinearLayout ll_addressLayout;
    TextView tv_shipperName;
    TextView tv_shipperPhone;
    TextView tv_shipperAddress;
    TextView tv_consigneeName;
    TextView tv_consigneePhone;
    TextView tv_consigneeAddress;
    SwitchCompat sc_switch3;
    LinearLayout ll_highestOfferLayout;
    EditText et_highestOffer;
    CheckBox mCheckBox;
    TextView tv_designatedDriver;
    TextView tv_upstreamCustomer;
    TextView tv_distance;
    EditText et_inFee;
    EditText et_coalName;
    Button btn_placeOrder;
    TextView tv_commentSit;
    TextView tv_addRoute;
    LinearLayout ll_layout2;
    LinearLayout ll_layout3;
    TextView tv_industry;
    LinearLayout ll_layout;
    TextView tv_transportType;
    ImageView iv_delete;
    LinearLayout ll_layout5;

    /**
     * Sends the post in placeOrder and calls back this screen's success or failed, since this
     * screen is passed as the view at construction.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Holds only the two route ends. It starts empty, is replaced whole by each route result or by
     * the delete icon, and its fields become request parameters in placeOrder.
     */
    private ReleaseSourceBean mReleaseSourceBean = new ReleaseSourceBean();
    /**
     * Carrier group code from the designated driver screen. It stays null until such a result
     * arrives and is sent as teamCode either way.
     */
    private String mTeamCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_release_source;
    }

    @Override
    protected void initView() {
        appBar("发布货源");
        tv_right_text.setText("默认设置");
        tv_right_text.setVisibility(View.VISIBLE);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Each toggle shows or hides its section as it changes: the extra fields, the insured
        // amount row and the highest offer row.
        check_other.setOnCheckedChangeListener((button, checked) -> mExpandableLayout.setExpanded(checked));
        sc_switch1.setOnCheckedChangeListener((button, checked) -> ll_insured.setVisibility(checked ? View.VISIBLE : View.GONE));
        sc_switch3.setOnCheckedChangeListener((button, checked) -> ll_highestOfferLayout.setVisibility(checked ? View.VISIBLE : View.GONE));
        // Defaults are filled after the listeners are attached, so any checkbox or switch the
        // defaults turn on already shows its section.
        DefaultSettingActivity.fillDefaults(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_text:
                openActivity(DefaultSettingActivity.class);
                break;
            case R.id.ll_timeLayout1:
                pickTime(tv_startTime);
                break;
            case R.id.ll_timeLayout2:
                pickTime(tv_endTime);
                break;
            case R.id.ll_layout1:
                DefaultSettingActivity.pick(this, R.array.goodsName, tv_goodsName, null, null);
                break;
            case R.id.tv_cargoUnit:
                // Only the cargo-unit and freight-unit pickers pass a second view and a format
                // containing %s; every other picker passes null for both.
                DefaultSettingActivity.pick(this, R.array.cargoUnit, tv_cargoUnit, tv_unitPrice, "元/%s");
                break;
            case R.id.tv_reasonableLossUnit:
                DefaultSettingActivity.pick(this, R.array.reasonableLossUnit, tv_reasonableLossUnit, null, null);
                break;
            case R.id.tv_freightUnit:
                DefaultSettingActivity.pick(this, R.array.freightUnit, tv_freightUnit, tv_highestOfferUnit, "%s");
                break;
            case R.id.tv_carType:
                DefaultSettingActivity.pick(this, R.array.carType, tv_carType, null, null);
                break;
            case R.id.tv_insuredAmount:
                DefaultSettingActivity.pick(this, R.array.insuredAmount, tv_insuredAmount, null, null);
                break;
            case R.id.tv_billingMethod:
                DefaultSettingActivity.pick(this, R.array.billingMethod, tv_billingMethod, null, null);
                break;
            case R.id.ll_transportType:
                DefaultSettingActivity.pick(this, R.array.transportType, tv_transportType, null, null);
                break;
            case R.id.tv_commentSit:
                // Starts with request code COMMON_SIT_CODE, but onActivityResult picks the branch
                // by the result code the child returns.
                startActivityForResult(new Intent(this, CommonSitActivity.class), CommonSitActivity.COMMON_SIT_CODE);
                break;
            case R.id.rl_addRoute:
            case R.id.ll_addressLayout:
                Intent intent = new Intent(this, AddRouteActivity.class);
                // The current route goes along so AddRouteActivity can start from it, and the bean
                // it returns replaces this one whole.
                intent.putExtra("bean", mReleaseSourceBean);
                startActivityForResult(intent, AddRouteActivity.ADD_ROUTE_CODE);
                break;
            case R.id.iv_delete:
                // A fresh empty bean has no shipper name, so showRoute hides the address block and
                // placeOrder rejects the form until a route is added again.
                mReleaseSourceBean = new ReleaseSourceBean();
                showRoute();
                break;
            case R.id.ll_designatedDriver:
                startActivityForResult(new Intent(this, DesignatedDriverActivity.class), CarrierGroupFragment.CARRIER_GROUP_CODE);
                break;
            case R.id.tv_agreement:
                mBundle.clear();
                mBundle.putString("title", "货源发布协议");
                // WebActivity reads the "title" and "url" extras from this bundle. The bundle is
                // cleared first so that keys put for an earlier opening do not carry over.
                mBundle.putString("url", UrlContent.AGREEMENT_URL + "8");
                openActivity(WebActivity.class, mBundle);
                break;
            case R.id.btn_placeOrder:
                placeOrder();
                break;
        }
    }

    private void pickTime(TextView view) {
        // Date-only picker: the type array turns on year, month and day and turns off hour, minute
        // and second. The range starts at the current moment, so past days cannot be chosen, and
        // the chosen date is written into the given view through the base class's getTime.
        new TimePickerBuilder(this, (date, v) -> view.setText(getTime(date)))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(Calendar.getInstance(), null)
                .build()
                .show();
    }

    /**
     * Validates in a fixed order: route, goods name, quantity, freight unit price, both times,
     * then the agreement box. On the first gap it shows that gap's message and returns without
     * sending a request, and only when every check passes does it show the loading dialog and
     * build the parameters.
     */
    private void placeOrder() {
        if (TextUtils.isEmpty(mReleaseSourceBean.getShipperName())) {
            toastShow("请添加路线");
            return;
        }
        if (TextUtils.isEmpty(tv_goodsName.getText())) {
            toastShow("请选择货物");
            return;
        }
        if (TextUtils.isEmpty(getETString(et_cargoNumber))) {
            toastShow("请输入货物数量");
            return;
        }
        if (TextUtils.isEmpty(getETString(et_freightUnitPrice))) {
            toastShow("请输入运费单价");
            return;
        }
        if (TextUtils.isEmpty(tv_startTime.getText()) || TextUtils.isEmpty(tv_endTime.getText())) {
            toastShow("请选择装货时间和截止时间");
            return;
        }
        if (!mCheckBox.isChecked()) {
            toastShow("请阅读并同意《货源发布协议》");
            return;
        }
        showDialog();
        mParams.clear();
        // Every field Gson writes for the route bean becomes a string parameter under its field
        // name, and Gson's default settings leave null fields out. getAsString needs each value to
        // be a JSON primitive. The puts below run afterwards, so a form key with the same name
        // would overwrite the bean's value.
        for (Map.Entry<String, JsonElement> entry : new Gson().toJsonTree(mReleaseSourceBean).getAsJsonObject().entrySet()) {
            mParams.put(entry.getKey(), entry.getValue().getAsString());
        }
        mParams.put("goodsName", tv_goodsName.getText().toString());
        mParams.put("coalName", getETString(et_coalName));
        mParams.put("cargoNumber", getETString(et_cargoNumber));
        mParams.put("cargoUnit", tv_cargoUnit.getText().toString());
        mParams.put("unitPriceOfGoods", getETString(et_unitPriceOfGoods));
        mParams.put("reasonableLoss", getETString(et_reasonableLoss));
        mParams.put("reasonableLossUnit", tv_reasonableLossUnit.getText().toString());
        mParams.put("freightUnitPrice", getETString(et_freightUnitPrice));
        mParams.put("freightUnit", tv_freightUnit.getText().toString());
        mParams.put("carNumber", getETString(et_carNumber));
        mParams.put("carType", tv_carType.getText().toString());
        mParams.put("billingMethod", tv_billingMethod.getText().toString());
        mParams.put("transportType", tv_transportType.getText().toString());
        // insured and driverQuote are sent as the integers 1 or 0. The amount and the highest
        // offer go as empty strings when their switch is off, so text left in a hidden row is
        // never sent.
        mParams.put("insured", sc_switch1.isChecked() ? 1 : 0);
        mParams.put("insuredAmount", sc_switch1.isChecked() ? tv_insuredAmount.getText().toString() : "");
        mParams.put("driverQuote", sc_switch2.isChecked() ? 1 : 0);
        mParams.put("highestOffer", sc_switch3.isChecked() ? getETString(et_highestOffer) : "");
        mParams.put("startTime", tv_startTime.getText().toString());
        mParams.put("endTime", tv_endTime.getText().toString());
        mParams.put("teamCode", mTeamCode);
        mParams.put("inFee", getETString(et_inFee));
        mPresenter.postData(UrlContent.RELEASE_SOURCE_URL, mParams, mHeaders, 200);
    }

    private void showRoute() {
        tv_shipperName.setText(mReleaseSourceBean.getShipperName());
        tv_shipperPhone.setText(mReleaseSourceBean.getShipperPhone());
        // The address line is the address followed by the detail address with no separator, as in
        // CommonSitAdapter.
        tv_shipperAddress.setText(getStringText(mReleaseSourceBean.getShipperAddress()) + getStringText(mReleaseSourceBean.getShipperDetailAddress()));
        tv_consigneeName.setText(mReleaseSourceBean.getConsigneeName());
        tv_consigneePhone.setText(mReleaseSourceBean.getConsigneePhone());
        tv_consigneeAddress.setText(getStringText(mReleaseSourceBean.getConsigneeAddress()) + getStringText(mReleaseSourceBean.getConsigneeDetailAddress()));
        // The block shows only when a shipper name exists, the same test placeOrder uses to decide
        // that a route has been added.
        ll_addressLayout.setVisibility(TextUtils.isEmpty(mReleaseSourceBean.getShipperName()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode, so the code each child screen returns
        // decides how data is read. A result code that matches no case leaves the form as it was.
        switch (resultCode) {
            case CommonSitActivity.COMMON_SIT_CODE:
                CommonRouteBean route = (CommonRouteBean) data.getSerializableExtra("bean");
                // Builds a new bean rather than editing the old one, so nothing from a previous
                // route survives. Consignor fields map to shipper fields and county codes map to
                // subdivision codes.
                mReleaseSourceBean = new ReleaseSourceBean();
                mReleaseSourceBean.setShipperName(route.getConsignorName());
                mReleaseSourceBean.setShipperPhone(route.getConsignorPhone());
                mReleaseSourceBean.setShipperAddress(route.getConsignorAddress());
                mReleaseSourceBean.setShipperDetailAddress(route.getConsignorDetailAddress());
                mReleaseSourceBean.setShipperSubdivisionCode(route.getConsignorCountyCode());
                mReleaseSourceBean.setShipperLatitude(route.getShipperLatitude());
                mReleaseSourceBean.setShipperLongitude(route.getShipperLongitude());
                mReleaseSourceBean.setConsigneeName(route.getConsigneeName());
                mReleaseSourceBean.setConsigneePhone(route.getConsigneePhone());
                mReleaseSourceBean.setConsigneeAddress(route.getConsigneeAddress());
                mReleaseSourceBean.setConsigneeDetailAddress(route.getConsigneeDetailAddress());
                mReleaseSourceBean.setConsigneeSubdivisionCode(route.getConsigneeCountyCode());
                mReleaseSourceBean.setConsigneeLatitude(route.getConsigneeLatitude());
                mReleaseSourceBean.setConsigneeLongitude(route.getConsigneeLongitude());
                showRoute();
                break;
            case AddRouteActivity.ADD_ROUTE_CODE:
                // AddRouteActivity returns the whole bean under "bean", which replaces the current
                // route.
                mReleaseSourceBean = (ReleaseSourceBean) data.getSerializableExtra("bean");
                showRoute();
                break;
            case CarrierGroupFragment.CARRIER_GROUP_CODE:
                // Only the code is kept for the request; the name is shown on screen but not sent.
                mTeamCode = data.getStringExtra("teamCode");
                tv_designatedDriver.setText(data.getStringExtra("teamName"));
                break;
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        // The reply is parsed as a BaseBean only to get its msg, which is shown before the screen
        // closes.
        toastShow(JsonUtils.GsonToBean(data, BaseBean.class).msg);
        finish();
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        // The form stays open with its values, so the user can retry.
        toastShow(msg);
    }

    @Override
    public void refresh(String data) {
    }

    @Override
    public void loadMore(String data) {
    }

    @Override
    public void others(String data, int which) {
    }
}
