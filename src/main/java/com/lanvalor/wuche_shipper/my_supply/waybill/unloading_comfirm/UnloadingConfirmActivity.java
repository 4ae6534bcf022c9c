package com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.NumberUtils;

import net.cachapa.expandablelayout.ExpandableLayout;

import java.util.ArrayList;

/**
 * Confirms or turns down the unloading of the waybill "code": shows its driver and load, takes a
 * receipt, an exception report and the other fees, and sends them for that waybill.
 */
public class UnloadingConfirmActivity extends WCBaseActivity implements BaseView<String> {

    TextView tv_driverName;
    TextView tv_driverPhone;
    TextView tv_carGrad;
    TextView tv_unloadWeight;
    TextView tv_lastUnloadingTime;
    SwitchCompat sc_switch1;
    ExpandableLayout el_layout1;
    SwitchCompat sc_switch2;
    ExpandableLayout el_layout2;
    EditText et_receiptNumber;
    RecyclerView recycler_receipt;
    EditText et_exceptionNotes;
    EditText et_abnormalFee;
    RecyclerView recycler_abnormal;
    RecyclerView recyclerView1;
    RecyclerView recyclerView2;
    TextView tv_text;
    TextView tv_quantity;
    RelativeLayout rl_layout;
    TextView tv_cargoUnit;
    TextView tv_otherFee;

    private BasePresenterImpl mPresenter;
    private String mCode;
    private ArrayList<OtherBean> mOtherBeans = new ArrayList<>();
    private double mExtraFee = 0D;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_unloading_confirm;
    }

    @Override
    protected void initView() {
        appBar("卸货确认");
        mCode = getIntent().getStringExtra("code");
        sc_switch1.setOnCheckedChangeListener((buttonView, isChecked) -> el_layout1.setExpanded(isChecked));
        sc_switch2.setOnCheckedChangeListener((buttonView, isChecked) -> el_layout2.setExpanded(isChecked));
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        mParams.clear();
        mParams.put("code", mCode);
        mPresenter.getData(UrlContent.UNLOADING_CONFIRM_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_otherFee:
                Intent intent = new Intent(this, OtherFeeActivity.class);
                intent.putExtra("bean", mOtherBeans);
                startActivityForResult(intent, OtherFeeActivity.OTHER_FEE_CODE);
                break;
            case R.id.btn_save:
                send("confirm");
                break;
            case R.id.btn_turnDown:
                send("reject");
                break;
        }
    }

    private void send(String operate) {
        showDialog();
        mParams.clear();
        mParams.put("code", mCode);
        mParams.put("operate", operate);
        mParams.put("isReceipt", sc_switch1.isChecked() ? "1" : "0");
        mParams.put("receiptNumber", getETString(et_receiptNumber));
        mParams.put("isAbnormal", sc_switch2.isChecked() ? "1" : "0");
        mParams.put("exceptionNotes", getETString(et_exceptionNotes));
        mParams.put("abnormalFee", getETString(et_abnormalFee));
        mParams.put("extraFee", NumberUtils.getDecimal(mExtraFee));
        mParams.put("extraFeeList", JsonUtils.GsonString(mOtherBeans));
        mPresenter.postData(UrlContent.UNLOADING_CONFIRM_URL, mParams, mHeaders, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == OtherFeeActivity.OTHER_FEE_CODE) {
            mOtherBeans = (ArrayList<OtherBean>) data.getSerializableExtra("bean");
            mExtraFee = data.getDoubleExtra("extraFee", 0D);
            tv_otherFee.setText(NumberUtils.getDecimal(mExtraFee));
        }
    }

    @Override
    public void refresh(String bean) {
        hideDialog();
        UnloadingBean.DataBean data = JsonUtils.GsonToBean(bean, UnloadingBean.class).getData();
        tv_driverName.setText(data.getDriverName());
        tv_driverPhone.setText(data.getDriverPhone());
        tv_carGrad.setText(data.getCarGrad());
        tv_unloadWeight.setText(data.getUnloadWeight());
        tv_lastUnloadingTime.setText(data.getLastUnloadingTime());
        tv_quantity.setText(data.getQuantity());
        tv_cargoUnit.setText(data.getCargoUnit());
    }

    @Override
    public void success(String bean) {
        hideDialog();
        toastShow(JsonUtils.GsonToBean(bean, BaseBean.class).msg);
        finish();
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void loadMore(String bean) {
    }

    @Override
    public void others(String bean, int code) {
    }
}
