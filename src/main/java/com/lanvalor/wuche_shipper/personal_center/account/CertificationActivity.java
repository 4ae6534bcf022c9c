/*
 * Shows and submits a shipper's real-name certification form, with a personal or company layout
 * chosen by UrlContent.PARTY_TYPE. Loading runs in a fixed order. initView requests the per-field
 * rules. loadMore stores them in mData, marks the required fields and then requests the saved
 * record, which refresh uses to fill the form. Photo rows hand off to ForgetUploadImageActivity;
 * onActivityResult stores the returned URL and, for both ID sides and the licence, sends it for
 * OCR, and others uses the OCR answer to prefill text fields. The save branch of onClick checks
 * fields against mData, sends the collected values in one request, and success then shows the
 * reply and closes the screen.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.bank.SelectCityActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.ForgetUploadImageActivity;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.tool.WCTool;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Acts as its own BaseView, so mPresenter delivers request results to the callbacks below, and as
 * the change listener of both long-term check boxes.
 */
public class CertificationActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    /**
     * Per-field requirement flags: "1" means required. This stays null until loadMore has parsed
     * the field rules, and the save branch of onClick sends nothing while it is null.
     */
    private FieldFromBean.DataBean mData;
    @BindView(R.id.cl_layout1)
    ConstraintLayout cl_layout1;
    @BindView(R.id.cl_layout2)
    ConstraintLayout cl_layout2;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.et_branch)
    EditText et_branch;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_text4)
    TextView tv_text4;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_text1_1)
    TextView tv_text1_1;
    @BindView(R.id.tv_text2_1)
    TextView tv_text2_1;
    @BindView(R.id.tv_text3_1)
    TextView tv_text3_1;
    @BindView(R.id.tv_text4_1)
    TextView tv_text4_1;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.tv_accountCity)
    TextView tv_accountCity;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    /**
     * True only for STAFF_TYPE "0" or "1". When false, inputs are locked, the save area is hidden,
     * and photo taps open a read-only preview instead of the upload screen.
     */
    private boolean mEditable;

    /**
     * Sixteen required-field markers addressed by index in loadMore. Indexes 1 and 4 both follow
     * the identification-number rule, and 14 and 15 both follow the ID due-date rule.
     */
    @BindViews({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14, R.id.tv15, R.id.tv16})
    List<TextView> tv;

    @BindView(R.id.tv_authStatus)
    TextView tv_authStatus;
    @BindView(R.id.et_prefix)
    EditText et_prefix;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_linkName)
    EditText et_linkName;
    @BindView(R.id.ll_image4)
    LinearLayout ll_image4;
    @BindView(R.id.et_companyName)
    EditText et_companyName;
    @BindView(R.id.et_legalName)
    EditText et_legalName;
    @BindView(R.id.et_identityNumber)
    EditText et_identityNumber;
    @BindView(R.id.et_legalNumber)
    EditText et_legalNumber;
    @BindView(R.id.tv_idTime1)
    TextView tv_idTime1;
    @BindView(R.id.tv_idText1)
    TextView tv_idText1;
    @BindView(R.id.tv_idText2)
    TextView tv_idText2;
    @BindView(R.id.et_businessLicenseImgNumber)
    EditText et_businessLicenseImgNumber;

    /**
     * Request code for the area picker. onActivityResult recognizes the picker's answer by
     * resultCode 103, not by this value.
     */
    public static final int CERTIFICATION_CODE = 118;
    /**
     * Area codes are filled by refresh, by the area picker or by front-side OCR. Only the county
     * code decides whether the area counts as chosen on save.
     */
    private String countyCode = "";
    /**
     * Server URLs of the uploaded photos, shared with licenseImg below. An empty string means no
     * photo yet, which the save checks report as missing.
     */
    private String idImg = "";
    private String idBackImg = "";
    private String idInhandImg = "";
    private BasePresenterImpl mPresenter;
    /**
     * One upload intent is reused for all four photo rows. Each tap overwrites its url, type, bool
     * and title extras before launching, so no value from an earlier row remains.
     */
    private Intent mIntent;
    private String mProvinceCode = "";
    private String mCityCode = "";
    private String licenseImg = "";
    /**
     * Reused single-item list for the read-only preview. It is cleared before each use, so only
     * the tapped photo is shown.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    @BindView(R.id.tv_linkPhone)
    TextView linkPhone;
    @BindView(R.id.cb_longTerm)
    CheckBox cbLongTerm;
    @BindView(R.id.cb_longTerm2)
    CheckBox cbLongTerm2;
    @BindView(R.id.tv_idTime2)
    TextView tv_idTime2;
    /**
     * Full-match test for a yyyy-MM-dd date with month 01-12 and day 01-31, used on OCR expiry
     * dates. For example, "2035-06-18" passes, while "2035-13-01" and "20350618" fail.
     */
    Pattern mPattern = Pattern.compile("^[0-9]{4}[-]([0][1-9]|[1][0-2])-([0][1-9]|[1,2][0-9]|[3][0-1])");
    /**
     * Built once in initView and reused by both date rows. Its listener writes the picked day into
     * both date texts, so the rows stay identical.
     */
    private TimePickerBuilder mTimePickerBuilder;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView() {
        appBar("认证信息");
        cbLongTerm.setOnCheckedChangeListener(this);
        cbLongTerm2.setOnCheckedChangeListener(this);
        linkPhone.setText(UrlContent.USER_PHONE);
        // Expiry hints show only when ID_EXPIRE is exactly "1". An empty or null value hides them,
        // and the isEmpty test runs before equals is called.
        tv_idText1.setVisibility(TextUtils.isEmpty(UrlContent.ID_EXPIRE) ? View.GONE : UrlContent.ID_EXPIRE.equals("1") ? View.VISIBLE : View.GONE);
        tv_idText2.setVisibility(TextUtils.isEmpty(UrlContent.ID_EXPIRE) ? View.GONE : UrlContent.ID_EXPIRE.equals("1") ? View.VISIBLE : View.GONE);
        mEditable = UrlContent.STAFF_TYPE.equals("0")||UrlContent.STAFF_TYPE.equals("1");
        // The tax-office row hides only when IS_TAX is "0"; any other value shows it.
        ll_layout2.setVisibility(UrlContent.IS_TAX.equals("0") ? View.GONE : View.VISIBLE);
        // STAFF_TYPE "0" gets the shipper-name and mailing-address wording, and every other type
        // gets contact and company-address wording.
        tv_link.setText(UrlContent.STAFF_TYPE.equals("0") ? "托运人姓名" : "联系人");
        et_linkName.setHint(UrlContent.STAFF_TYPE.equals("0") ? "请输入托运人姓名" : "请输入联系人");
        tv_account.setText(UrlContent.STAFF_TYPE.equals("0") ? "通信地址" : "企业通信地址");
        // Locking depends on mEditable being set just above. The save area is hidden in the same
        // case.
        if (!mEditable) {
            lockInputs();
        }
        rl_layout.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        // The presenter must exist before any request. The dialog opened here stays up across both
        // loading requests, because loadMore does not hide it; it closes in refresh or failed.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        mIntent = new Intent(this, ForgetUploadImageActivity.class);
        mParams.clear();
        // Company parties ask for the shipmentCompany rule set and all others ask for shipment, so
        // the required markers and checks differ by party type.
        mParams.put("fieldFrom", UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? "shipmentCompany" : "shipment");
        mPresenter.getData(UrlContent.FIELD_FROM_URL, mParams, mHeaders, 202);
        // The boolean array limits the picker to year, month and day. A pick fills both date rows.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_idTime1.setText(getTime(date));
                tv_idTime2.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false});
    }

    /**
     * Locks text entry, the area picker, both date rows and their long-term boxes. Photo rows are
     * left alone on purpose, because onClick routes them to the preview instead.
     */
    private void lockInputs() {
        et_linkName.setEnabled(false);
        et_identityNumber.setEnabled(false);
        et_companyName.setEnabled(false);
        et_legalName.setEnabled(false);
        et_legalNumber.setEnabled(false);
        et_businessLicenseImgNumber.setEnabled(false);
        et_branch.setEnabled(false);
        tv_accountCity.setClickable(false);
        et_address.setEnabled(false);
        cl_layout1.setEnabled(false);
        cl_layout2.setEnabled(false);
        cbLongTerm.setEnabled(false);
        cbLongTerm2.setEnabled(false);
    }

    /**
     * Routes taps by view id. super.onClick runs first for whatever handling WCBaseActivity does.
     */
    @OnClick({R.id.tv_accountCity, R.id.btn_save, R.id.ll_image1, R.id.ll_image2, R.id.ll_image3, R.id.ll_image4, R.id.cl_layout1, R.id.cl_layout2})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_accountCity://所在地
                // The chosen area comes back through onActivityResult with resultCode 103,
                // carrying the display text and three codes.
                startActivityForResult(new Intent(this, SelectCityActivity.class), CERTIFICATION_CODE);
                break;
            case R.id.cl_layout1:
            case R.id.cl_layout2://身份证日期
                // Both date rows open the same picker, with the current time passed as the range
                // start. A fresh dialog is built on every tap.
                mTimePickerBuilder.setRangDate(Calendar.getInstance(), null).build().show();
                break;
            // Every photo row follows one pattern. When editable, it opens the upload screen with
            // the current URL, a type from 0 to 3 and a request code from 10 to 13 that
            // onActivityResult matches. Otherwise it previews the current URL in
            // ViewPagerActivity.
            case R.id.ll_image1://身份证正面
                if (mEditable) {
                    mIntent.putExtra("url", idImg);
                    mIntent.putExtra("type", 0);
                    mIntent.putExtra("bool", mEditable);
                    mIntent.putExtra("title", "身份证人像面照片");
                    startActivityForResult(mIntent, 10);
                } else {
                    imgList.clear();
                    imgList.add(idImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            case R.id.ll_image2://身份证国徽面
                if (mEditable) {
                    mIntent.putExtra("url", idBackImg);
                    mIntent.putExtra("type", 1);
                    mIntent.putExtra("bool", mEditable);
                    mIntent.putExtra("title", "身份证国徽面照片");
                    startActivityForResult(mIntent, 11);
                } else {
                    imgList.clear();
                    imgList.add(idBackImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            case R.id.ll_image3://身份证手持照
                if (mEditable) {
                    mIntent.putExtra("url", idInhandImg);
                    mIntent.putExtra("type", 2);
                    mIntent.putExtra("bool", mEditable);
                    mIntent.putExtra("title", "手持身份证合照");
                    startActivityForResult(mIntent, 12);
                } else {
                    imgList.clear();
                    imgList.add(idInhandImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            case R.id.ll_image4://营业执照
                if (mEditable) {
                    mIntent.putExtra("url", licenseImg);
                    mIntent.putExtra("type", 3);
                    mIntent.putExtra("bool", mEditable);
                    mIntent.putExtra("title", "企业营业执照照片");
                    startActivityForResult(mIntent, 13);
                } else {
                    imgList.clear();
                    imgList.add(licenseImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            // The checks run in on-screen order and stop at the first failure, so the user sees
            // one message at a time. A field counts as required only when its rule in mData is
            // "1". Without the rules, which arrive before the stored data, nothing is sent.
            case R.id.btn_save:
                if (null == mData) {
                    toastShow("认证信息加载失败，请返回重试");
                    return;
                }
                String userName = getETString(et_linkName);
                if (getStringText(mData.getUserName()).equals("1")) {
                    if (TextUtils.isEmpty(userName)) {
                        toastShow("请输入联系人");
                        return;
                    }
                }
                if (getStringText(mData.getIdentificationImg()).equals("1")) {
                    if (TextUtils.isEmpty(idImg)) {
                        toastShow("请上传身份证人像面照片");
                        return;
                    }
                }
                if (getStringText(mData.getIdentificationBackImg()).equals("1")) {
                    if (TextUtils.isEmpty(idBackImg)) {
                        toastShow("请上传身份证国徽面照片");
                        return;
                    }
                }
                if (getStringText(mData.getIdentificationInhandImg()).equals("1")) {
                    if (TextUtils.isEmpty(idInhandImg)) {
                        toastShow("请上传手持身份证合照");
                        return;
                    }
                }
                // Values for the other party type stay empty strings and are still sent. For
                // example, a personal shipper submits an empty companyName and legalName.
                String identificationNumber = "";
                String companyName = "";
                String businessLicenseNo = "";
                String legalName = "";
                // Company parties take the ID number from the legal-representative field and
                // others take it from the personal field. The company-only checks run only for
                // SHIPMENT_COMPANY.
                if (!UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")) {
                    identificationNumber = getETString(et_identityNumber);
                } else {
                    companyName = getETString(et_companyName);
                    businessLicenseNo = getETString(et_businessLicenseImgNumber);
                    if (getStringText(mData.getCompanyName()).equals("1")) {
                        if (TextUtils.isEmpty(companyName)) {
                            toastShow("请填写公司名称");
                            return;
                        }
                    }
                    if (getStringText(mData.getBusinessLicenseImgNumber()).equals("1")) {
                        if (TextUtils.isEmpty(businessLicenseNo)) {
                            toastShow("请填写统一社会信用代码");
                            return;
                        }
                    }
                    if (getStringText(mData.getBusinessLicenseImg()).equals("1")) {
                        if (TextUtils.isEmpty(licenseImg)) {
                            toastShow("请上传企业营业执照");
                            return;
                        }
                    }
                    legalName = getETString(et_legalName);
                    if (getStringText(mData.getLegalName()).equals("1")) {
                        if (TextUtils.isEmpty(legalName)) {
                            toastShow("请填写法人代表名称");
                            return;
                        }
                    }
                    identificationNumber = getETString(et_legalNumber);
                }
                // Whichever field supplied the number, WCTool.checkIdentityCode judges it, and
                // only when the rule marks the number as required.
                if (getStringText(mData.getIdentificationNumber()).equals("1")) {
                    if (!WCTool.checkIdentityCode(identificationNumber)) {
                        toastShow("请输入正确身份证号");
                        return;
                    }
                }
                // Only the first date row is read. Every writer of the dates in this class sets
                // both rows to the same text.
                String idCardDueDate = tv_idTime1.getText().toString().trim();
                if (getStringText(mData.getIdCardDueDate()).equals("1")) {
                    if (TextUtils.isEmpty(idCardDueDate)) {
                        toastShow("请选择身份证有效期");
                        return;
                    }
                }
                String address = getETString(et_address);
                if (getStringText(mData.getAddress()).equals("1")) {
                    if (TextUtils.isEmpty(address)) {
                        toastShow("请输入详细地址");
                        return;
                    }
                }
                String myTaxOrgan = getETString(et_branch);
                // A required tax office is enforced only when IS_TAX is "1". With IS_TAX "0" the
                // row is hidden, and an empty value passes.
                if (getStringText(mData.getMyTaxOrgan()).equals("1")) {
                    if (TextUtils.isEmpty(myTaxOrgan)) {
                        if (UrlContent.IS_TAX.equals("1")) {
                            toastShow("请输入所属主管税务机关");
                            return;
                        }
                    }
                }
                // The area counts as chosen by countyCode alone; the province and city codes are
                // not checked before sending.
                if (getStringText(mData.getAreaList()).equals("1")) {
                    if (TextUtils.isEmpty(countyCode)) {
                        toastShow("请选择所在区域");
                        return;
                    }
                }
                String prefix = getETString(et_prefix);
                if (getStringText(mData.getPrefix()).equals("1")) {
                    // Only length is checked here: "A" fails and "AB" passes.
                    if (prefix.length() < 2) {
                        toastShow("请输入2-4位纯字母的货主简称");
                        return;
                    }
                }
                // All collected values go in one put request with code 200, whether their fields
                // are required or not.
                showDialog();
                mParams.clear();
                mParams.put("userName", userName);
                mParams.put("identificationNumber", identificationNumber);
                mParams.put("countyCode", countyCode);
                mParams.put("provinceCode", mProvinceCode);
                mParams.put("cityCode", mCityCode);
                mParams.put("address", address);
                mParams.put("identificationImg", idImg);
                mParams.put("identificationBackImg", idBackImg);
                mParams.put("identificationInhandImg", idInhandImg);
                mParams.put("companyName", companyName);
                mParams.put("businessLicenseImgNumber", businessLicenseNo);
                mParams.put("businessLicenseImg", licenseImg);
                mParams.put("legalName", legalName);
                mParams.put("myTaxOrgan", myTaxOrgan);
                mParams.put("prefix", prefix);
                mParams.put("idCardDueDate", idCardDueDate);
                mPresenter.putData(UrlContent.CERTIFICATION_URL, mParams, mHeaders, 200);
                break;
        }
    }

    /**
     * Parses the reply as a BaseBean, shows its msg and closes the screen. It also hides the
     * dialog opened on save.
     */
    @Override
    public void success(String result) {
        hideDialog();
        toastShow(JsonUtils.GsonToBean(result, BaseBean.class).msg);
        finish();
    }

    /**
     * Fills the form from the saved record. loadMore requests the record only after storing the
     * rules, so the markers are already set when this runs.
     */
    @Override
    public void refresh(String result) {
        hideDialog();
        CertificationBean.DataBean data = JsonUtils.GsonToBean(result, CertificationBean.class).getData();
        // Statuses 0 to 3 each pick a message. Any other value leaves the status text unchanged.
        switch (data.getAuthStatus()) {
            case 0:
                tv_authStatus.setText("您还没有通过实名认证");
                break;
            case 1:
                tv_authStatus.setText("实名认证审核中");
                break;
            case 2:
                tv_authStatus.setText("实名认证审核未通过");
                break;
            case 3:
                tv_authStatus.setText("您已通过实名认证");
                break;
        }
        et_linkName.setText(data.getUserName());
        et_legalName.setText(data.getLegalName());
        // Both ID-number inputs get the same number, and save reads only the one that matches the
        // party type.
        et_identityNumber.setText(data.getIdentificationNumber());
        et_legalNumber.setText(data.getIdentificationNumber());
        et_branch.setText(data.getMyTaxOrgan());
        et_address.setText(data.getAddress());
        et_companyName.setText(data.getCompanyName());
        et_businessLicenseImgNumber.setText(data.getBusinessLicenseImgNumber());
        et_prefix.setText(data.getPrefix());
        // Company parties see the company block and the licence row, and others see the personal
        // block instead.
        ll_layout.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? View.VISIBLE : View.GONE);
        ll_image4.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? View.VISIBLE : View.GONE);
        ll_layout1.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? View.GONE : View.VISIBLE);
        // Stored photo URLs are copied only when present, so a missing photo keeps the empty
        // default that save reports. The label turns red when ID_EXPIRE is "1", and blue
        // otherwise.
        if (!TextUtils.isEmpty(data.getIdentificationImg())) {
            idImg = data.getIdentificationImg();
            tv_text1.setText("身份证人像面照片已上传");
            tv_text1.setTextColor(
                    getResources().getColor(
                            TextUtils.isEmpty(UrlContent.ID_EXPIRE) ? R.color.x_blue : UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_blue));
            tv_text1_1.setText("（点击修改）");
            tv_text1_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(data.getIdentificationBackImg())) {
            idBackImg = data.getIdentificationBackImg();
            tv_text2.setText("身份证国徽面照片已上传");
            tv_text2.setTextColor(
                    getResources().getColor(
                            TextUtils.isEmpty(UrlContent.ID_EXPIRE) ? R.color.x_blue : UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_blue));
            tv_text2_1.setText("（点击修改）");
            tv_text2_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(data.getIdentificationInhandImg())) {
            idInhandImg = data.getIdentificationInhandImg();
            tv_text3.setText("手持身份证合照已上传");
            tv_text3.setTextColor(
                    getResources().getColor(
                            TextUtils.isEmpty(UrlContent.ID_EXPIRE) ? R.color.x_blue : UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_blue));
            tv_text3_1.setText("（点击修改）");
            tv_text3_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(data.getBusinessLicenseImg())) {
            licenseImg = data.getBusinessLicenseImg();
            tv_text4.setText("企业营业执照已上传");
            tv_text4.setTextColor(getResources().getColor(R.color.x_blue));
            tv_text4_1.setText("（点击修改）");
            tv_text4_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        // Codes are copied even when null. TextUtils.isEmpty in the save check treats null like
        // empty, so a null county still counts as no area.
        countyCode = data.getCountyCode();
        mProvinceCode = data.getProvinceCode();
        mCityCode = data.getCityCode();
        // The area text is built only when a county name exists. Otherwise the label keeps its
        // layout text.
        if (!TextUtils.isEmpty(data.getCountyName())) {
            tv_accountCity.setText(data.getProvinceName() + data.getCityName() + data.getCountyName());
        }
        // Boxes are ticked before the date text is set. Ticking fires onCheckedChanged, which
        // writes 9999-12-31, and the lines below then restore the stored date.
        if (getStringText(data.getIdCardDueDate()).contains("9999")) {
            cbLongTerm.setChecked(true);
            cbLongTerm2.setChecked(true);
        }
        tv_idTime1.setText(data.getIdCardDueDate());
        tv_idTime2.setText(data.getIdCardDueDate());
        // Both dates turn red when ID_EXPIRE is "1" and stay black otherwise, matching the photo
        // labels.
        tv_idTime1.setTextColor(
                getResources().getColor(
                        TextUtils.isEmpty(UrlContent.ID_EXPIRE) ? R.color.x_black : UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_black));
        tv_idTime2.setTextColor(
                getResources().getColor(
                        TextUtils.isEmpty(UrlContent.ID_EXPIRE) ? R.color.x_black : UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_black));
    }

    /**
     * Stores the field rules and shows the marker of each field whose rule is "1". INVISIBLE
     * rather than GONE keeps the rows from shifting. It then requests the saved record, so refresh
     * sees mData already set.
     */
    @Override
    public void loadMore(String result) {
        mData =JsonUtils.GsonToBean(result, FieldFromBean.class).getData();
        tv.get(0).setVisibility(getStringText(mData.getUserName()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(1).setVisibility(getStringText(mData.getIdentificationNumber()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(2).setVisibility(getStringText(mData.getCompanyName()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(3).setVisibility(getStringText(mData.getLegalName()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(4).setVisibility(getStringText(mData.getIdentificationNumber()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(5).setVisibility(getStringText(mData.getBusinessLicenseImgNumber()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(6).setVisibility(getStringText(mData.getMyTaxOrgan()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(7).setVisibility(getStringText(mData.getAreaList()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(8).setVisibility(getStringText(mData.getAddress()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(9).setVisibility(getStringText(mData.getPrefix()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(10).setVisibility(getStringText(mData.getIdentificationImg()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(11).setVisibility(getStringText(mData.getIdentificationBackImg()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(12).setVisibility(getStringText(mData.getIdentificationInhandImg()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(13).setVisibility(getStringText(mData.getBusinessLicenseImg()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(14).setVisibility(getStringText(mData.getIdCardDueDate()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(15).setVisibility(getStringText(mData.getIdCardDueDate()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        // mParams is shared by every request in this class, so it is cleared before each reuse.
        mParams.clear();
        mPresenter.getData(UrlContent.CERTIFICATION_INFO_URL, mParams, mHeaders, 201);

    }

    /**
     * Closes the dialog and shows the message. If the rules never load, mData stays null and save
     * refuses with its own message.
     */
    @Override
    public void failed(String message) {
        hideDialog();
        toastShow(message);
    }

    /**
     * Handles OCR replies by the request code sent from onActivityResult: 10 for the ID front, 14
     * for the ID back and 13 for the licence.
     */
    @Override
    public void others(String result, int code) {
        hideDialog();
        switch (code) {
            case 10://身份证
                IdBean idBean;
                IdBean.DataBean idData;
                // A reply that fails to parse, has a non-zero status or carries no data is
                // dropped, leaving the form as the user had it.
                try {
                    idBean = JsonUtils.GsonToBean(result, IdBean.class);
                    idData = idBean.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (idBean.getStatus() != 0) {
                    return;
                }
                if (idData == null) {
                    return;
                }
                // The literal 无 counts as no value. Recognised names and numbers fill the
                // legal-representative fields for companies and the personal fields otherwise.
                if (!TextUtils.isEmpty(idData.getName()) && !idData.getName().equals("无")) {
                    if (UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")) {
                        et_legalName.setText(idData.getName());
                    } else {
                        et_linkName.setText(idData.getName());
                    }
                }
                if (!TextUtils.isEmpty(idData.getIdentity()) && !idData.getIdentity().equals("无")) {
                    if (UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")) {
                        et_legalNumber.setText(idData.getIdentity());
                    } else {
                        et_identityNumber.setText(idData.getIdentity());
                    }
                }
                // Area and address come from the ID front only for personal parties. The three
                // codes are replaced together, and only when all are present, so the picker's
                // codes are never half overwritten.
                if (!UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")) {
                    if (!TextUtils.isEmpty(idData.getCountyCode()) && !idData.getCountyCode().equals("无")
                            && !TextUtils.isEmpty(idData.getProvinceCode()) && !idData.getProvinceCode().equals("无")
                            && !TextUtils.isEmpty(idData.getCityCode()) && !idData.getCityCode().equals("无")) {
                        tv_accountCity.setText(String.format("%s%s%s", getStringText(idData.getProvinceName()), getStringText(idData.getCityName()), getStringText(idData.getCountyName())));
                        countyCode = idData.getCountyCode();
                        mProvinceCode = idData.getProvinceCode();
                        mCityCode = idData.getCityCode();
                    }
                    if (!TextUtils.isEmpty(idData.getAddress()) && !idData.getAddress().equals("无")) {
                        et_address.setText(idData.getAddress());
                    }
                }
                break;
            case 13://营业执照
                BusinessLicenseBean businessLicenseBean;
                BusinessLicenseBean.DataBean licenseData;
                try {
                    businessLicenseBean = JsonUtils.GsonToBean(result, BusinessLicenseBean.class);
                    licenseData = businessLicenseBean.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (businessLicenseBean.getStatus() != 0) {
                    return;
                }
                if (licenseData == null) {
                    return;
                }
                // Company name and credit code are filled only when the OCR found them; an absent
                // value leaves the user's text alone.
                if (!TextUtils.isEmpty(licenseData.getCompanyName()) && !licenseData.getCompanyName().equals("无")) {
                    et_companyName.setText(licenseData.getCompanyName());
                }
                if (!TextUtils.isEmpty(licenseData.getCreditNum()) && !licenseData.getCreditNum().equals("无")) {
                    et_businessLicenseImgNumber.setText(licenseData.getCreditNum());
                }
                break;
            case 14://身份证有效期
                BackIdBean backIdBean;
                BackIdBean.DataBean backIdData;
                try {
                    backIdBean = JsonUtils.GsonToBean(result, BackIdBean.class);
                    backIdData = backIdBean.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (backIdBean.getStatus() != 0) {
                    return;
                }
                if (backIdBean.getData() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(backIdData.getExpiryDate()) && !backIdData.getExpiryDate().equals("无")) {
                    // The pattern is tested on a copy stripped of everything but digits and
                    // hyphens, so "2035-06-18 " becomes "2035-06-18". The unstripped value is what
                    // gets shown.
                    String date = backIdData.getExpiryDate().replaceAll("[^0-9\\-]", "");
                    if (mPattern.matcher(date).matches()) {
                        tv_idTime1.setText(backIdData.getExpiryDate());
                        tv_idTime2.setText(backIdData.getExpiryDate());
                    }
                    // An expiry containing 9999 ticks both boxes. A box that was not already
                    // ticked fires onCheckedChanged, which overwrites the date text with
                    // 9999-12-31.
                    if (getStringText(backIdData.getExpiryDate()).contains("9999")) {
                        cbLongTerm.setChecked(true);
                        cbLongTerm2.setChecked(true);
                    }
                }
                break;
        }
    }

    /**
     * Dispatches on resultCode first. 103 means the area picker answered, and UPLOAD_IMAGE_CODE
     * means an upload finished, with requestCode telling which photo. Other result codes are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 103) {
            String city = data.getStringExtra("city");
            countyCode = data.getStringExtra("code");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
            tv_accountCity.setText(city);
        } else if (resultCode == ForgetUploadImageActivity.UPLOAD_IMAGE_CODE) {
            switch (requestCode) {
                case 10:
                    idImg = data.getStringExtra("url");
                    tv_text1.setText("身份证人像面照片已上传");
                    tv_text1.setTextColor(
                            getResources().getColor(
                                    TextUtils.isEmpty(UrlContent.ID_EXPIRE) ? R.color.x_blue : UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_blue));
                    tv_text1_1.setText("（点击修改）");
                    tv_text1_1.setTextColor(getResources().getColor(R.color.x_blue));
                    // The front-side URL goes straight to OCR with code 10, so others can prefill
                    // name, number and area.
                    showDialog();
                    mParams.clear();
                    mParams.put("image", idImg);
                    mParams.put("ocrType", "ocrIdidentityCardFront");
                    mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 10);
                    break;
                case 11:
                    idBackImg = data.getStringExtra("url");
                    tv_text2.setText("身份证国徽面照片已上传");
                    tv_text2.setTextColor(
                            getResources().getColor(
                                    TextUtils.isEmpty(UrlContent.ID_EXPIRE) ? R.color.x_blue : UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_blue));
                    tv_text2_1.setText("（点击修改）");
                    tv_text2_1.setTextColor(getResources().getColor(R.color.x_blue));
                    showDialog();
                    mParams.clear();
                    mParams.put("image", idBackImg);
                    mParams.put("ocrType", "ocrIdidentityCardFrontBack");
                    // The back side uses code 14, not its row's code 11, because 14 is the code
                    // others parses as the back-side expiry reply.
                    mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 14);
                    break;
                case 12:
                    idInhandImg = data.getStringExtra("url");
                    tv_text3.setText("手持身份证合照已上传");
                    tv_text3.setTextColor(
                            getResources().getColor(
                                    TextUtils.isEmpty(UrlContent.ID_EXPIRE) ? R.color.x_blue : UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_blue));
                    tv_text3_1.setText("（点击修改）");
                    tv_text3_1.setTextColor(getResources().getColor(R.color.x_blue));
                    // The hand-held photo only records its URL and updates its label; no OCR
                    // request is made for it.
                    break;
                case 13:
                    licenseImg = data.getStringExtra("url");
                    tv_text4.setText("企业营业执照已上传");
                    tv_text4.setTextColor(getResources().getColor(R.color.x_blue));
                    tv_text4_1.setText("（点击修改）");
                    tv_text4_1.setTextColor(getResources().getColor(R.color.x_blue));
                    showDialog();
                    mParams.clear();
                    mParams.put("image", licenseImg);
                    mParams.put("ocrType", "ocrBusinessLicense");
                    // The licence URL goes to OCR with code 13, whose reply prefills the company
                    // name and credit code.
                    mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 13);
                    break;
            }
        }
    }

    /**
     * Either box drives both date rows. Ticking disables both rows and writes 9999-12-31, and
     * unticking enables both and clears them. The other box keeps its own checked state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        cl_layout1.setEnabled(!isChecked);
        tv_idTime1.setText(isChecked ? "9999-12-31" : "");
        cl_layout2.setEnabled(!isChecked);
        tv_idTime2.setText(isChecked ? "9999-12-31" : "");
    }
}
