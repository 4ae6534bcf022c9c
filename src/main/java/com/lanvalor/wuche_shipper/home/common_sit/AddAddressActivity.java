/*
 * Lets the user create or edit a saved route made of a sender side and a receiver side (name,
 * phone, region text, detail address), then sends it to UrlContent.COMMON_ROUTE_URL. initView
 * reads the "type" and "bean" extras, prefills both sides, and sets one of two entry modes from
 * UrlContent.CHOOSE_MAP. "0" means regions are picked with SelectCityActivity and detail addresses
 * are typed; any other value means both come from ChooseAddressActivity, along with coordinates.
 * onActivityResult writes each pick into the per-side fields (suffix 1 for sender, 2 for
 * receiver). The save branch of onClick validates the form and builds mParams from those fields,
 * and success or failed closes the loading dialog that the save opened.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.bank.SelectCityActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * Receives network results through BaseView<String>: the presenter calls success or failed for the
 * save request.
 */
public class AddAddressActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_name1)
    EditText et_name1;
    @BindView(R.id.et_name2)
    EditText et_name2;
    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.et_phone2)
    EditText et_phone2;
    @BindView(R.id.tv_sit1)
    TextView tv_sit1;
    @BindView(R.id.tv_sit2)
    TextView tv_sit2;
    @BindView(R.id.et_address1)
    EditText et_address1;
    @BindView(R.id.et_address2)
    EditText et_address2;
    @BindView(R.id.iv_location1)
    ImageView iv_location1;
    @BindView(R.id.iv_location2)
    ImageView iv_location2;
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;

    /**
     * Created in initView with this activity as both context and view, so the result of postData
     * or putData comes back to success or failed below.
     */
    private BasePresenterImpl mPresenter;

    /**
     * 0 (also the default when the extra is absent) creates the route with POST; any other value
     * edits it with PUT. It also picks the title.
     */
    private int mType;
    private CommonRouteBean mCommonRoute;
    /**
     * Sent as "code" on every save: empty for a new route, the stored route's code when editing.
     */
    private String mCode = "";

    /**
     * mCode1 and mCode2 are the county codes sent on save. They come from the edited route, or
     * from the latest region or map pick for that side.
     */
    private String mCity1, mCity2, mCode1, mCode2;

    /**
     * Handed to ChooseAddressActivity as its starting point, then replaced by the bean it returns,
     * so reopening the map starts at the last pick.
     */
    private MapInfoBean mBean1, mBean2;

    /**
     * Coordinates sent on save: 0 for a new route until a map pick (request 12 or 13) returns; when
     * editing, the stored ones.
     */
    private double mLatitude1 = 0, mLatitude2 = 0, mLongitude1 = 0, mLongitude2 = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {

        // With CHOOSE_MAP "0" the arrows show and the locate icons hide; otherwise it is the
        // reverse, so each side shows the control for only one pick mode.
        iv_arrow1.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.VISIBLE : View.GONE);
        iv_arrow2.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.VISIBLE : View.GONE);

        iv_location1.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.GONE : View.VISIBLE);
        iv_location2.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.GONE : View.VISIBLE);

        // Detail addresses can be typed only in manual mode. In map mode they are filled from the
        // picked site.
        et_address1.setEnabled("0".equals(UrlContent.CHOOSE_MAP));
        et_address2.setEnabled("0".equals(UrlContent.CHOOSE_MAP));

        et_address1.setHint("0".equals(UrlContent.CHOOSE_MAP) ? "请填写详细发货地址" : "请选择详细发货地址");
        et_address2.setHint("0".equals(UrlContent.CHOOSE_MAP) ? "请填写详细收货地址" : "请选择详细收货地址");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mType = getIntent().getIntExtra("type", 0);

        appBar(mType == 0 ? "新增常用路线" : "修改常用路线");

        // A null bean means a new route. It is replaced by an empty bean below so the save branch
        // can fill it without a null check.
        mCommonRoute = (CommonRouteBean) getIntent().getSerializableExtra("bean");
        mBean1 = new MapInfoBean();
        mBean2 = new MapInfoBean();
        if (mCommonRoute != null) {
            et_name1.setText(mCommonRoute.getConsignorName());
            et_phone1.setText(mCommonRoute.getConsignorPhone());
            tv_sit1.setText(mCommonRoute.getConsignorAddress());
            et_address1.setText(mCommonRoute.getConsignorDetailAddress());
            mCity1 = mCommonRoute.getConsignorAddress();
            mCode1 = mCommonRoute.getConsignorCountyCode();
            et_name2.setText(mCommonRoute.getConsigneeName());
            et_phone2.setText(mCommonRoute.getConsigneePhone());
            tv_sit2.setText(mCommonRoute.getConsigneeAddress());
            et_address2.setText(mCommonRoute.getConsigneeDetailAddress());
            mCity2 = mCommonRoute.getConsigneeAddress();
            mCode2 = mCommonRoute.getConsigneeCountyCode();
            mCode = mCommonRoute.getCode();

            // These beans carry the stored coordinates into the map picker as its starting point,
            // and a save without a fresh pick sends them back unchanged.
            mBean1.setLatitude(mLatitude1 = getDouble(mCommonRoute.getShipperLatitude()));
            mBean1.setLongitude(mLongitude1 = getDouble(mCommonRoute.getShipperLongitude()));
            mBean2.setLatitude(mLatitude2 = getDouble(mCommonRoute.getConsigneeLatitude()));
            mBean2.setLongitude(mLongitude2 = getDouble(mCommonRoute.getConsigneeLongitude()));
        } else {
            mCommonRoute = new CommonRouteBean();
        }
    }

    @Override
    @OnClick({R.id.btn_save, R.id.tv_sit1, R.id.tv_sit2, R.id.iv_location1, R.id.iv_location2})
    public void onClick(View view) {
        // Runs the base class click handling first; the switch below adds this screen's own
        // actions.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_sit1:
                // In map mode the region comes from the map pick, so taps on the region text do
                // nothing.
                if (!"0".equals(UrlContent.CHOOSE_MAP)) return;
                // Request codes 10 and 11 tell onActivityResult which side the picked region
                // belongs to.
                startActivityForResult(new Intent(this, SelectCityActivity.class), 10);
                break;
            case R.id.tv_sit2:
                if (!"0".equals(UrlContent.CHOOSE_MAP)) return;
                startActivityForResult(new Intent(this, SelectCityActivity.class), 11);
                break;

            case R.id.iv_location1:
                // Request codes 12 and 13 route the returned map pick to the sender or the
                // receiver side.
                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                intent1.putExtra("bean", mBean1);
                startActivityForResult(intent1, 12);
                break;

            case R.id.iv_location2:
                Intent intent2 = new Intent(this, ChooseAddressActivity.class);
                intent2.putExtra("bean", mBean2);
                startActivityForResult(intent2, 13);
                break;

            case R.id.btn_save:

                // Fields are checked sender first, then receiver. The first empty one shows a
                // toast and returns, so no request is sent and the dialog never opens.
                String name1 = getETString(et_name1);
                String phone1 = getETString(et_phone1);
                String sit1 = tv_sit1.getText().toString();
                String address1 = getETString(et_address1);

                if (TextUtils.isEmpty(name1)) {
                    toastShow("请输入发货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone1)) {
                    toastShow("发货人电话不能为空");
                    return;
                }
                // The region text is required, so a new route can only be saved after a pick has
                // set tv_sit1.
                if (TextUtils.isEmpty(sit1)) {
                    toastShow("请选择发货地址");
                    return;
                }
                if (TextUtils.isEmpty(address1)) {
                    toastShow("请输入发货详细地址");
                    return;
                }

                String name2 = getETString(et_name2);
                String phone2 = getETString(et_phone2);
                String sit2 = tv_sit2.getText().toString();
                String address2 = getETString(et_address2);

                if (TextUtils.isEmpty(name2)) {
                    toastShow("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone2)) {
                    toastShow("收货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(sit2)) {
                    toastShow("请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(address2)) {
                    toastShow("请输入收货详细地址");
                    return;
                }

                mCommonRoute.setConsignorName(name1);
                mCommonRoute.setConsignorPhone(phone1);
                mCommonRoute.setConsignorAddress(sit1);
                mCommonRoute.setConsignorDetailAddress(address1);
                mCommonRoute.setConsignorCountyCode(mCode1);
                mCommonRoute.setConsigneeName(name2);
                mCommonRoute.setConsigneePhone(phone2);
                mCommonRoute.setConsigneeAddress(sit2);
                mCommonRoute.setConsigneeDetailAddress(address2);
                mCommonRoute.setConsigneeCountyCode(mCode2);

                // Cleared first so keys from an earlier save attempt on this screen do not carry
                // over.
                mParams.clear();
                mParams.put("consignorName", name1);
                mParams.put("consignorPhone", phone1);
                mParams.put("consignorCountyCode", mCode1);
                mParams.put("consignorAddress", sit1);
                mParams.put("consignorDetailAddress", address1);
                mParams.put("consigneeName", name2);
                mParams.put("consigneePhone", phone2);
                mParams.put("consigneeCountyCode", mCode2);
                mParams.put("consigneeAddress", sit2);
                mParams.put("consigneeDetailAddress", address2);

                // Coordinates are sent only in map mode. In manual mode the four keys are left out
                // entirely.
                if (!"0".equals(UrlContent.CHOOSE_MAP)) {
                    mParams.put("shipperLongitude", mLongitude1);
                    mParams.put("shipperLatitude", mLatitude1);
                    mParams.put("consigneeLongitude", mLongitude2);
                    mParams.put("consigneeLatitude", mLatitude2);
                }

                mParams.put("code", mCode);

                // The dialog opened here is closed in both success and failed.
                showDialog();
                if (mType == 0) {
                    // 200 is the request flag passed along with the call.
                    mPresenter.postData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
                } else {
                    mPresenter.putData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
                }
                break;
        }
    }

    @Override
    public void refresh(String url) {

    }

    @Override
    public void loadMore(String url) {

    }

    @Override
    public void success(String result) {
        hideDialog();
        // The response body is parsed as a BaseBean and its msg is shown before the screen closes.
        toastShow(JsonUtils.GsonToBean(result, BaseBean.class).msg);
        finish();
    }

    @Override
    public void failed(String result) {
        hideDialog();
        // The screen stays open with the form intact, so the user can press save again.
        toastShow(result);
    }

    @Override
    public void others(String result, int requestFlag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 103 is handled for the region requests 10 and 11, and 130 for the map
        // requests 12 and 13. Any other result code leaves all state unchanged.
        if (103 == resultCode) {
            switch (requestCode) {
                case 10:
                    mCity1 = data.getStringExtra("city");
                    mCode1 = data.getStringExtra("code");
                    tv_sit1.setText(mCity1);
                    break;

                case 11:
                    mCity2 = data.getStringExtra("city");
                    mCode2 = data.getStringExtra("code");
                    tv_sit2.setText(mCity2);
                    break;
            }
        } else if (130 == resultCode) {
            switch (requestCode) {
                case 12:
                    mBean1 = (MapInfoBean) data.getSerializableExtra("bean");
                    // The map pick overwrites the region text, county code, coordinates and detail
                    // address of the sender side together, so they stay consistent with each
                    // other.
                    mCity1 = mBean1.getCityName();
                    mCode1 = mBean1.getCityCode();
                    mLatitude1 = mBean1.getLatitude();
                    mLongitude1 = mBean1.getLongitude();
                    tv_sit1.setText(mCity1);
                    et_address1.setText(mBean1.getSite());
                    break;

                case 13:
                    mBean2 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity2 = mBean2.getCityName();
                    mCode2 = mBean2.getCityCode();
                    tv_sit2.setText(mCity2);
                    et_address2.setText(mBean2.getSite());
                    mLatitude2 = mBean2.getLatitude();
                    mLongitude2 = mBean2.getLongitude();
                    break;
            }
        }
    }
}
