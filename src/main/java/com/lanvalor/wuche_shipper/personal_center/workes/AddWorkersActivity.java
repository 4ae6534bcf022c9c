/*
 * Form screen that creates a company member or, when started with a member record under the extra
 * key "beanWorkers", edits that member. initView picks the mode, fills the fields and builds a
 * role picker whose choice sets staffType. onClick validates the inputs and sends them through the
 * presenter: by POST for a new member, and by PUT with the member's code for an edit. Replies come
 * back through success or failed, and a status of 0 closes the screen.
 */
package com.lanvalor.wuche_shipper.personal_center.workes;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.PayeeBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.util.Arrays;
import java.util.List;

public class AddWorkersActivity extends WCBaseActivity implements BaseView<String> {


    @BindView(R.id.et_workerName)
    EditText et_workerName;
    @BindView(R.id.et_workerPhone)
    EditText et_workerPhone;
    @BindView(R.id.et_workerPassword)
    EditText et_workerPassword;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tv_workerRoles)
    TextView tv_workerRoles;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    private BasePresenterImpl mPresenter;
    private int staffType = 0; //2发货人,3财务，4收货人，5上游客户 6代付机构

    private String[] mWorkerRoles;
    private PayeeBean.RecordsBean mBean;
    /**
     * Server-side code of the member being edited; it stays null in create mode and is sent only
     * with the PUT.
     */
    private String mCode;
    private OptionsPickerView<String> mPvOptions;


    @Override
    protected void initView() {
        appBar("新增公司成员");
        // New members start on role 2, matching the label set on the next line, so saving without
        // opening the picker still sends a role.
        staffType = 2;
        tv_workerRoles.setText("发货人");
        mBean = (PayeeBean.RecordsBean) getIntent().getSerializableExtra("beanWorkers");
        if (null != mBean) {
            appBar("修改公司成员");
            btn_save.setText("修改");
            staffType = mBean.getStaffType();
            // Labels for codes 2 to 5 are spelled out; any other code, 6 included, falls through
            // to the last label.
            tv_workerRoles.setText(staffType == 2 ? "发货人" : staffType == 3 ? "财务" : staffType == 4 ? "收货人" : staffType == 5 ? "上游客户" : "代付机构");
            et_workerName.setText(mBean.getUserName());
            et_workerPhone.setText(mBean.getPhone());
            mCode = mBean.getCode();
            iv_image.setVisibility(View.GONE);
            // In edit mode the role is fixed: a disabled view takes no clicks, so the picker can't
            // be opened and staffType keeps the stored value.
            tv_workerRoles.setEnabled(false);
        }

        mWorkerRoles = getResources().getStringArray(R.array.workerRoles);
        List<String> roleOptions = Arrays.asList(mWorkerRoles);
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options, int option2, int options3, View v) {
                // The picker index is offset by 2 to give the role code, e.g. the first entry
                // yields 2 and the fourth yields 5.
                staffType = options + 2;
                tv_workerRoles.setText(mWorkerRoles[options]);
            }
        }).build();
        mPvOptions.setPicker(roleOptions);


        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_workers;

    }

    @OnClick({R.id.btn_save, R.id.tv_workerRoles})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                String userName = getETString(et_workerName);
                String phone = getETString(et_workerPhone);
                String upass = getETString(et_workerPassword);
                if (TextUtils.isEmpty(userName)) {
                    toastShow("请输入员工姓名");
                    return;
                }
                if (!TextCheckUtil.isMobile(phone)) {
                    toastShow("请输入正确的手机号");
                    return;
                }
                // The password is optional: only a non-empty one is checked, and an empty value is
                // still put into the params as upass.
                if (!TextUtils.isEmpty(upass)) {
                    if (!WCUtils.isPasswordVerification(upass)) {
                        toastShow("密码需包含字母数字且不能少于8位数");
                        return;
                    }
                }
                if (staffType == 0) {
                    toastShow("请选择员工角色");
                    return;
                }
                showDialog();
                // mParams is cleared first so that keys left over from any earlier request aren't
                // sent with this one.
                mParams.clear();
                mParams.put("userName",userName);
                mParams.put("upass",upass);
                mParams.put("phone",phone);
                mParams.put("staffType",staffType);
                if (null == mBean) {
                    mPresenter.postData(UrlContent.ADD_WORKERS_URL, mParams, mHeaders, 200);
                } else {
                    // The code identifies which member the PUT changes; both branches use request
                    // code 200.
                    mParams.put("code", mCode);
                    mPresenter.putData(UrlContent.ADD_WORKERS_URL, mParams, mHeaders, 200);
                }
                break;

            case R.id.tv_workerRoles:
                KeyBoardUtils.hideSoftInput(this);
                mPvOptions.show();
                break;


        }
    }


    @Override
    public void loadMore(String result) {
    }

    @Override
    public void refresh(String result) {
    }

    @Override
    public void success(String result) {
        hideDialog();
        // The server's message is shown whatever the status; only status 0 counts as success and
        // closes the form, returning to the screen that opened it.
        BaseBean bean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(bean.msg);
        if (bean.status == 0) {
            finish();
        }
    }

    @Override
    public void failed(String errorMessage) {
        hideDialog();
        toastShow(errorMessage);
    }

    @Override
    public void others(String result, int requestCode) {
    }

}
