/*
 * Chains three RegionAdapter columns, counties after cities after provinces, and fills the first
 * column from the assets file. The title-bar confirm returns the names and codes along the picked
 * path.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * Region picker: province, city and county in three columns. The confirm returns result 103 with
 * the full name ("city") and the county's, province's and city's codes.
 */
public class SelectCityActivity extends WCBaseActivity {

    RecyclerView recycler_view1;
    RecyclerView recycler_view2;
    RecyclerView recycler_view3;
    View view_line;
    TextView tv_right_text;

    private RegionAdapter mProvinces, mCities, mCounties;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        appBar("选择地区");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        // The columns are built from the last one back, because each adapter takes its next column
        // in its constructor. A province tap fills the cities column and empties the counties
        // column.
        mCounties = new RegionAdapter(null);
        mCities = new RegionAdapter(mCounties);
        mProvinces = new RegionAdapter(mCities);
        setRecycleViewLayoutManager(recycler_view1);
        setRecycleViewLayoutManager(recycler_view2);
        setRecycleViewLayoutManager(recycler_view3);
        recycler_view1.setAdapter(mProvinces);
        recycler_view2.setAdapter(mCities);
        recycler_view3.setAdapter(mCounties);
        mProvinces.show(RegionBean.load(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_right_text) {
            // A county can only be picked after a city, and picking another province or city
            // clears the columns after it. So a non-null county here means a province and a city
            // are picked too, and the reads below find no null.
            if (mCounties.mSelected == null) {
                toastShow("请选择省市区");
                return;
            }
            Intent intent = new Intent();
            // The names are joined with no separator, so picks named "P", "C" and "D" return
            // "PCD".
            intent.putExtra("city", mProvinces.mSelected.getName() + mCities.mSelected.getName() + mCounties.mSelected.getName());
            intent.putExtra("code", mCounties.mSelected.getCode());
            intent.putExtra("provinceCode", mProvinces.mSelected.getCode());
            intent.putExtra("cityCode", mCities.mSelected.getCode());
            // The result code is 103 rather than RESULT_OK, so a caller has to test for 103.
            setResult(103, intent);
            finish();
        }
    }
}
