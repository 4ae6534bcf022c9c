/*
 * Shows the list of other fees passed in as "bean" with a running net total, and lets the user
 * add, edit or delete entries before returning them. Adding and editing go through
 * AddOtherFeeActivity, which receives the current list and a position. It sends back the whole
 * updated list, which then replaces mOtherBeans and the adapter's data. Deleting asks for
 * confirmation in a popup. setFee recomputes the total after each change, and the confirm button
 * returns the list under "bean" and the total under "extraFee" with OTHER_FEE_CODE as the result
 * code.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.tools.NumberUtils;

import java.util.ArrayList;

public class OtherFeeActivity extends WCBaseActivity {
    /**
     * Serves both as the request code for starting AddOtherFeeActivity and as the result code this
     * screen returns to its own caller.
     */
    public static final int OTHER_FEE_CODE = 116;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_allFee)
    TextView tv_allFee;

    private Intent mIntent;
    private WCPopupWindow mWcPopupWindow;
    /**
     * Index of the last tapped item, shared between the item-click listener and the delete popup's
     * callback, which runs later.
     */
    private int mPosition;
    public ArrayList<OtherBean> mOtherBeans;
    private OtherFeeAdapter mOtherFeeAdapter;
    /**
     * Net total last computed by setFee; the confirm button returns this value.
     */
    private double fee = 0D;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_other_fee;
    }


    @Override
    protected void initView() {
        appBar("其他费用");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("添加");
        mOtherBeans = (ArrayList<OtherBean>) getIntent().getSerializableExtra("bean");
        // With no list passed in, the screen starts from an empty one so that the adapter and
        // setFee have a list to work on.
        if (mOtherBeans == null) {
            mOtherBeans = new ArrayList<>();
        }
        setRecycleViewLayoutManager(mRecyclerView);
        mOtherFeeAdapter = new OtherFeeAdapter(mOtherBeans);
        mRecyclerView.setAdapter(mOtherFeeAdapter);
        setFee();
        mOtherFeeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved here because the popup callback does not receive a position of its own.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.tv_delete:
                        mWcPopupWindow.setShow("删除提醒", "确定要删除该费用吗？", "", "");
                        mWcPopupWindow.showAtLocation(tv_allFee, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.tv_modify:
                        Intent intent = new Intent(OtherFeeActivity.this, AddOtherFeeActivity.class);
                        intent.putExtra("bean", mOtherBeans);
                        // Passing a position puts AddOtherFeeActivity into edit mode for that
                        // entry; the add button passes -1 instead.
                        intent.putExtra("position", mPosition);
                        startActivityForResult(intent, OTHER_FEE_CODE);
                        break;
                }
            }
        });
        mWcPopupWindow = new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // The callback's argument is compared as text; only "1" deletes, and any other
                // value leaves the list unchanged.
                if (o.toString().equals("1")) {
                    // Removes the entry through the adapter so the row disappears, then setFee
                    // recomputes the total.
                    mOtherFeeAdapter.remove(mPosition);
                    setFee();
                }
            }
        });
    }

    @OnClick({R.id.btn_determine, R.id.tv_right_text})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_determine:
                mIntent = new Intent();
                mIntent.putExtra("bean", mOtherBeans);//其他费用明细
                mIntent.putExtra("extraFee", fee);//费用总计
                setResult(OTHER_FEE_CODE, mIntent);
                finish();
                break;
            case R.id.tv_right_text:
                mIntent = new Intent(this, AddOtherFeeActivity.class);
                mIntent.putExtra("bean", mOtherBeans);
                // -1 puts AddOtherFeeActivity into add mode.
                mIntent.putExtra("position", -1);
                startActivityForResult(mIntent, OTHER_FEE_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; cancelling on the add screen sets no result, so the
        // list is kept.
        if (resultCode == AddOtherFeeActivity.ADD_OTHER_FEE_CODE) {
            // The returned list replaces mOtherBeans and the adapter's data outright rather than
            // being merged with them.
            mOtherBeans = (ArrayList<OtherBean>) data.getSerializableExtra("bean");
            mOtherFeeAdapter.setNewData(mOtherBeans);
            setFee();
        }
    }

    private void setFee() {
        // The total is recomputed from zero each time, so removing or editing an entry cannot
        // leave old amounts in it.
        fee = 0D;
        if (mOtherBeans != null) {
            for (int i = 0; i < mOtherBeans.size(); i++) {
                OtherBean otherBean = mOtherBeans.get(i);
                // Pay type 0 adds the amount and any other pay type subtracts it; for entries of
                // 100 with type 0 and 30 with type 1 the total is 100 − 30 = 70. Amounts are
                // parsed with Double.valueOf, so each must be a numeric string.
                if (otherBean.getExtraPayType() == 0) {
                    fee += Double.valueOf(otherBean.getExtraFeeAmount());
                } else {
                    fee -= Double.valueOf(otherBean.getExtraFeeAmount());
                }
            }
        }
        tv_allFee.setText(NumberUtils.getDecimal(fee));
    }
}
