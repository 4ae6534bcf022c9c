/*
 * Lets the user pick a point by moving the map and returns it to the calling screen, together with
 * a city and the typed address. initView centres the map on the caller's previous pick. The
 * confirm button reads the map's current centre, finds the closest city in the region data, and
 * finishes with result code 130 and a MapInfoBean under the extra "bean".
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.bank.RegionBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * Map picker: the point is the map's centre, its city the nearest city of the region data (no
 * place search service exists) and the address the one typed. Returns result 130 with a MapInfoBean.
 */
public class ChooseAddressActivity extends WCBaseActivity {

    MapView mMapView;
    TextView tv_site;
    LinearLayout ll_layout;
    EditText et_search;
    RecyclerView mRecyclerView;
    LinearLayout ll_layout_affirm;
    LinearLayout ll_layout_site;
    TextView tv_location_address;
    TextView tv_name;
    TextView tv_address;
    EditText et_name;
    EditText et_phone;
    ImageView iv_dian;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initView() {
        appBar("选择地址");
        // The caller's bean is the last picked point, or 0s when there is none yet.
        MapInfoBean bean = (MapInfoBean) getIntent().getSerializableExtra("bean");
        // A latitude or longitude of exactly 0 counts as no previous pick, so the map keeps its
        // own start position and the address field stays empty.
        if (bean != null && bean.getLatitude() != 0 && bean.getLongitude() != 0) {
            mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(bean.getLatitude(), bean.getLongitude())));
            et_search.setText(bean.getSite());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_clear:
                et_search.setText("");
                break;
            case R.id.iv_clear_name:
                et_name.setText("");
                break;
            case R.id.iv_clear_phone:
                et_phone.setText("");
                break;
            case R.id.tv_confirm:
                // The chosen point is the camera target, which is the map's centre, not a tapped
                // spot.
                LatLng target = mMapView.getMap().getCameraPosition().target;
                RegionBean city = null;
                double nearest = Double.MAX_VALUE;
                // Finds the nearest city by straight-line distance in degrees across every
                // province's children. For a centre of (30.0, 120.0), a city at (30.3, 120.4)
                // scores hypot(0.3, 0.4) = 0.5 and one at (29.9, 119.9) scores about 0.141, so the
                // second wins. The strict less-than keeps the first city found when two distances
                // tie.
                for (RegionBean province : RegionBean.load(this)) {
                    for (RegionBean one : province.getChildren()) {
                        double distance = Math.hypot(one.getLat() - target.latitude, one.getLng() - target.longitude);
                        if (distance < nearest) {
                            nearest = distance;
                            city = one;
                        }
                    }
                }
                MapInfoBean bean = new MapInfoBean();
                bean.setLatitude(target.latitude);
                bean.setLongitude(target.longitude);
                bean.setCityName(city.getName());
                bean.setCityCode(city.getCode());
                bean.setSite(getETString(et_search));
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                // Returns the bean under "bean", the same key initView reads, so the returned bean
                // can be handed back in on the next visit to reopen at that point.
                setResult(130, intent);
                finish();
                break;
        }
    }
}
