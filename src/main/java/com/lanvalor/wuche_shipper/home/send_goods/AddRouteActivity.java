/*
 * Collects a shipper and a consignee contact and address for one route, then hands them back to
 * the caller in a ReleaseSourceBean. When UrlContent.CHOOSE_MAP is "0", the region comes from
 * SelectCityActivity and the detail address is typed in. Otherwise the region, detail address and
 * coordinates all come from ChooseAddressActivity, and the address fields are read-only. initView
 * fills the form from a "bean" extra when one is passed, and onActivityResult stores the picker
 * results in the shared fields. The save click then validates, writes the bean and finishes with
 * ADD_ROUTE_CODE.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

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
import com.lanvalor.wuche_shipper.home.common_sit.ChooseAddressActivity;
import com.lanvalor.wuche_shipper.home.common_sit.MapInfoBean;
import com.lanvalor.wuche_shipper.personal_center.bank.SelectCityActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;

public class AddRouteActivity extends WCBaseActivity implements BaseView<String> {

    /**
     * The result code set on save. The caller must compare against 104 rather than RESULT_OK to
     * find the filled bean in the "bean" extra.
     */
    public static final int ADD_ROUTE_CODE = 104;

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
     * Region name and code for the shipper (1) and consignee (2) sides. Only the codes are copied
     * to the bean on save; the region text is read from the views.
     */
    private String mCity1;
    private String mCity2;
    private String mCode1;
    private String mCode2;
    /**
     * Coordinates stay 0 until they are loaded from the bean or returned by the map screen. They
     * are saved only when CHOOSE_MAP is not "0".
     */
    private double mLatitude1 = 0;
    private double mLatitude2 = 0;
    private double mLongitude1 = 0;
    private double mLongitude2 = 0;
    private ReleaseSourceBean mReleaseSourceBean;
    /**
     * Starting points handed to ChooseAddressActivity, each replaced by whatever that screen
     * returns.
     */
    private MapInfoBean mBean1;
    private MapInfoBean mBean2;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // The two modes swap controls. In "0" mode the arrows show and the detail address is
        // editable. In the other mode the location icons show and the address field is disabled,
        // because the map screen fills it.
        iv_arrow1.setVisibility(UrlContent.CHOOSE_MAP.equals("0") ? View.VISIBLE : View.GONE);
        iv_arrow2.setVisibility(UrlContent.CHOOSE_MAP.equals("0") ? View.VISIBLE : View.GONE);
        iv_location1.setVisibility(UrlContent.CHOOSE_MAP.equals("0") ? View.GONE : View.VISIBLE);
        iv_location2.setVisibility(UrlContent.CHOOSE_MAP.equals("0") ? View.GONE : View.VISIBLE);
        et_address1.setEnabled(UrlContent.CHOOSE_MAP.equals("0"));
        et_address2.setEnabled(UrlContent.CHOOSE_MAP.equals("0"));
        et_address1.setHint(UrlContent.CHOOSE_MAP.equals("0") ? "请填写详细发货地址" : "请选择详细发货地址");
        et_address2.setHint(UrlContent.CHOOSE_MAP.equals("0") ? "请填写详细收货地址" : "请选择详细收货地址");

        // Without a "bean" extra a fresh bean is made, so save always has one to write into.
        mReleaseSourceBean = (ReleaseSourceBean) getIntent().getSerializableExtra("bean");
        mBean1 = new MapInfoBean();
        mBean2 = new MapInfoBean();

        if (mReleaseSourceBean == null) {
            appBar("新增路线");
            mReleaseSourceBean = new ReleaseSourceBean();
        } else {
            // A passed bean with a shipper name gets the edit title; a bean without one keeps the
            // add title.
            appBar(TextUtils.isEmpty(mReleaseSourceBean.getShipperName()) ? "新增路线" : "修改路线");

            et_name1.setText(mReleaseSourceBean.getShipperName());
            et_phone1.setText(mReleaseSourceBean.getShipperPhone());
            tv_sit1.setText(mReleaseSourceBean.getShipperAddress());
            et_address1.setText(mReleaseSourceBean.getShipperDetailAddress());
            mCity1 = mReleaseSourceBean.getShipperAddress();
            mCode1 = mReleaseSourceBean.getShipperSubdivisionCode();

            et_name2.setText(mReleaseSourceBean.getConsigneeName());
            et_phone2.setText(mReleaseSourceBean.getConsigneePhone());
            tv_sit2.setText(mReleaseSourceBean.getConsigneeAddress());
            et_address2.setText(mReleaseSourceBean.getConsigneeDetailAddress());
            mCity2 = mReleaseSourceBean.getConsigneeAddress();
            mCode2 = mReleaseSourceBean.getConsigneeSubdivisionCode();

            mLatitude1 = getDouble(mReleaseSourceBean.getShipperLatitude());
            mLongitude1 = getDouble(mReleaseSourceBean.getShipperLongitude());
            mLatitude2 = getDouble(mReleaseSourceBean.getConsigneeLatitude());
            mLongitude2 = getDouble(mReleaseSourceBean.getConsigneeLongitude());

            // Coordinates go to the map beans only when all four are non-zero. If any one is 0,
            // both map screens start from empty beans.
            if (mLatitude1 != 0 && mLongitude1 != 0 && mLatitude2 != 0 && mLongitude2 != 0) {
                mBean1.setLatitude(mLatitude1);
                mBean1.setLongitude(mLongitude1);
                mBean2.setLatitude(mLatitude2);
                mBean2.setLongitude(mLongitude2);
            }
        }
    }

    @OnClick({R.id.btn_save, R.id.tv_sit1, R.id.tv_sit2, R.id.iv_location1, R.id.iv_location2})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_save:
                // Fields are checked in order: shipper name, phone, region and detail address,
                // then the same four for the consignee. The first empty one shows its toast and
                // stops the save. Only emptiness is checked.
                String name1 = getETString(et_name1);
                String phone1 = getETString(et_phone1);
                // The region is read from the text view, which initView and both pickers fill.
                String city1 = tv_sit1.getText().toString();
                String address1 = getETString(et_address1);

                if (TextUtils.isEmpty(name1)) {
                    toastShow("请输入发货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone1)) {
                    toastShow("发货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(city1)) {
                    toastShow("请选择发货地址");
                    return;
                }
                if (TextUtils.isEmpty(address1)) {
                    toastShow("请输入发货详细地址");
                    return;
                }

                String name2 = getETString(et_name2);
                String phone2 = getETString(et_phone2);
                String city2 = tv_sit2.getText().toString();
                String address2 = getETString(et_address2);

                if (TextUtils.isEmpty(name2)) {
                    toastShow("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone2)) {
                    toastShow("收货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(city2)) {
                    toastShow("请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(address2)) {
                    toastShow("请输入收货详细地址");
                    return;
                }

                // Written into the bean that was passed in, or into the new one made when the
                // activity starts without a "bean" extra.
                mReleaseSourceBean.setShipperName(name1);
                mReleaseSourceBean.setShipperPhone(phone1);
                mReleaseSourceBean.setShipperAddress(city1);
                mReleaseSourceBean.setShipperDetailAddress(address1);
                // mCode1 and mCode2 are written as they stand, so a side never set by a picker or
                // by the passed bean is saved with a null code.
                mReleaseSourceBean.setShipperSubdivisionCode(mCode1);

                mReleaseSourceBean.setConsigneeName(name2);
                mReleaseSourceBean.setConsigneePhone(phone2);
                mReleaseSourceBean.setConsigneeAddress(city2);
                mReleaseSourceBean.setConsigneeDetailAddress(address2);
                mReleaseSourceBean.setConsigneeSubdivisionCode(mCode2);

                // In "0" mode the bean's coordinates are left as they were passed in, or unset for
                // a new bean.
                if (!UrlContent.CHOOSE_MAP.equals("0")) {
                    mReleaseSourceBean.setShipperLatitude(mLatitude1 + "");
                    mReleaseSourceBean.setShipperLongitude(mLongitude1 + "");
                    mReleaseSourceBean.setConsigneeLatitude(mLatitude2 + "");
                    mReleaseSourceBean.setConsigneeLongitude(mLongitude2 + "");
                }

                Intent intent = new Intent();
                intent.putExtra("bean", mReleaseSourceBean);
                setResult(ADD_ROUTE_CODE, intent);
                finish();

                break;
            case R.id.tv_sit1:
                // In map mode the region comes only from the map screen, so tapping the region
                // text does nothing.
                if (!UrlContent.CHOOSE_MAP.equals("0")) {
                    return;
                }
                // Request 10 is the shipper region and 11 the consignee region; onActivityResult
                // uses these codes to pick which side to fill.
                startActivityForResult(new Intent(this, SelectCityActivity.class), 10);
                break;
            case R.id.tv_sit2:
                if (!UrlContent.CHOOSE_MAP.equals("0")) {
                    return;
                }
                startActivityForResult(new Intent(this, SelectCityActivity.class), 11);
                break;
            case R.id.iv_location1:
                // Requests 12 and 13 open the map for the shipper and the consignee. The icons
                // that trigger them are GONE in "0" mode.
                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                intent1.putExtra("bean", mBean1);
                startActivityForResult(intent1, 12);
                break;
            case R.id.iv_location2:
                Intent intent2 = new Intent(this, ChooseAddressActivity.class);
                intent2.putExtra("bean", mBean2);
                startActivityForResult(intent2, 13);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 103 comes from the region picker (requests 10/11) and 130 from the map screen
        // (12/13). Any other result, such as a back press, changes nothing.
        if (resultCode == 103) {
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
        } else if (resultCode == 130) {
            switch (requestCode) {
                case 12:
                    // The returned bean replaces mBean1, so the next map visit starts from this
                    // pick. Region, code, coordinates and detail address all come from it.
                    mBean1 = (MapInfoBean) data.getSerializableExtra("bean");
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

    /**
     * These callbacks do nothing, since this screen sends no requests.
     */
    @Override
    public void success(String s) {

    }

    @Override
    public void refresh(String s) {

    }

    @Override
    public void loadMore(String s) {

    }

    @Override
    public void failed(String s) {

    }

    @Override
    public void others(String s, int i) {

    }
}
