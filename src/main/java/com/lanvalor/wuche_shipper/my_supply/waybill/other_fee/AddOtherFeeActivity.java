/*
 * Lets the user add one "other fee" entry to a list, or edit the entry at a given position, and
 * then hands the whole list back to the caller. The list and the position arrive as the "bean" and
 * "position" extras, and the form is filled into a fresh working OtherBean. One shared picker
 * serves both the fee-type and the income/expenditure choices. The fee-type choices come from a
 * dictionary request started in initView. On save the entry is checked, put into the list, and the
 * list is returned under "bean" with ADD_OTHER_FEE_CODE as the result code, which OtherFeeActivity
 * tests for.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddOtherFeeActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Used as the result code, not as a request code; OtherFeeActivity.onActivityResult accepts
     * the returned list only when resultCode equals this value.
     */
    public static final int ADD_OTHER_FEE_CODE = 117;

    @BindView(R.id.tv_typesOfFee)
    TextView tv_typesOfFee;
    @BindView(R.id.tv_expenditureType)
    TextView tv_expenditureType;
    @BindView(R.id.et_fee)
    EditText et_fee;
    @BindView(R.id.et_costNote)
    EditText et_costNote;

    /**
     * Fee-type names shown in the picker, in the same order as mDictList, so a picker index
     * selects the matching dictionary entry; empty until success runs.
     */
    private ArrayList<String> mArrayList = new ArrayList<>();
    /**
     * Labels from the expenditureType array; the picked index itself is stored as the pay type.
     */
    private List<String> mStrings;
    private OptionsPickerView<String> mPvOptions;
    /**
     * 0 when the picker shows fee types and 1 when it shows pay types; onClick sets it just before
     * show, so the single listener knows which list options1 indexes.
     */
    private int type = 0;//点击类型标记
    private List<DictBean.DictListBean> mDictList;
    /**
     * -1 means a new entry is added; any other value is the index of the entry being edited in
     * mOtherBeans.
     */
    private int mPosition;
    /**
     * Working copy that the form edits; the list itself is not touched until save adds or replaces
     * an entry.
     */
    private OtherBean mOtherBean;
    private ArrayList<OtherBean> mOtherBeans;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_other_fee;
    }

    @Override
    protected void initView() {
        mPosition = getIntent().getIntExtra("position", -1);
        mOtherBeans = (ArrayList<OtherBean>) getIntent().getSerializableExtra("bean");
        mOtherBean = new OtherBean();
        if (mPosition == -1) {
            appBar("添加其他费用");
            // -1 marks that no pay type has been chosen yet; save refuses the entry until the
            // picker sets it to 0 or higher.
            mOtherBean.setExtraPayType(-1);//初始值-1
        } else {
            appBar("修改其他费用");
            // Fields are copied one by one into the fresh mOtherBean, so leaving with cancel keeps
            // the list entry as it was.
            OtherBean otherBean = mOtherBeans.get(mPosition);
            mOtherBean.setExtraFeeRemark(otherBean.getExtraFeeRemark());
            mOtherBean.setExtraFeeAmount(otherBean.getExtraFeeAmount());
            mOtherBean.setExtraFeeType(otherBean.getExtraFeeType());
            mOtherBean.setExtraFeeName(otherBean.getExtraFeeName());
            mOtherBean.setExtraPayType(otherBean.getExtraPayType());
            tv_typesOfFee.setText(mOtherBean.getExtraFeeName());
            et_fee.setText(mOtherBean.getExtraFeeAmount());
            et_costNote.setText(mOtherBean.getExtraFeeRemark());
            // Pay type 0 shows the income label; any other value shows the expenditure label.
            tv_expenditureType.setText(mOtherBean.getExtraPayType() == 0 ? "收入" : "支出");
        }
        setEditText(et_fee, 2);
        mStrings = Arrays.asList(getResources().getStringArray(R.array.expenditureType));
        // onClick swaps the picker's data with setPicker and sets type, and this listener reads
        // type to decide where options1 goes.
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (type) {
                    case 0:
                        // Before the dictionary reply there is no fee type to take.
                        if (null == mDictList) break;
                        tv_typesOfFee.setText(mDictList.get(options1).getName());
                        mOtherBean.setExtraFeeName(mDictList.get(options1).getName());
                        mOtherBean.setExtraFeeType(mDictList.get(options1).getCode());
                        break;
                    case 1:
                        tv_expenditureType.setText(mStrings.get(options1));
                        // The index within mStrings becomes the pay type, so index 0 is later
                        // added to the total by OtherFeeActivity and any other index is
                        // subtracted.
                        mOtherBean.setExtraPayType(options1);
                        break;
                }
            }
        }).build();
        // Requests the dictionary of kind "extraFeeType"; success parses the reply and fills the
        // fee-type list.
        BasePresenterImpl basePresenterImpl = new BasePresenterImpl(this,this,new BaseModelImpl());
        // Cleared first so that entries left from earlier requests are not sent with this one.
        mParams.clear();
        mParams.put("types","extraFeeType");
        basePresenterImpl.getData(UrlContent.DICT_URL,mParams,mHeaders,200);
    }


    @OnClick({R.id.tv_typesOfFee, R.id.tv_expenditureType, R.id.btn_save, R.id.btn_cancel})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_typesOfFee:
                // Closes the soft keyboard from the amount or note field before the picker opens.
                KeyBoardUtils.hideSoftInput(this);
                type = 0;
                mPvOptions.setPicker(mArrayList);
                mPvOptions.show();
                break;
            case R.id.tv_expenditureType:
                KeyBoardUtils.hideSoftInput(this);
                type = 1;
                mPvOptions.setPicker(mStrings);
                mPvOptions.show();
                break;
            case R.id.btn_save:
                // Checks run in the order amount, fee type, pay type, and the first one missing
                // shows its prompt and stops the save; for example, an empty amount prompts for
                // the fee even when no type is chosen.
                String amount = getETString(et_fee);
                String remark = getETString(et_costNote);
                if (TextUtils.isEmpty(amount)) {
                    toastShow("请输入费用");
                    return;
                }
                // The fee type is only set by the picker or copied in edit mode, so an empty value
                // means none was chosen.
                if (TextUtils.isEmpty(mOtherBean.getExtraFeeType())) {
                    toastShow("请选择费用类型");
                    return;
                }
                if (mOtherBean.getExtraPayType() == -1) {
                    toastShow("请选择收支类型");
                    return;
                }
                mOtherBean.setExtraFeeAmount(amount);
                mOtherBean.setExtraFeeRemark(remark);
                if (mPosition == -1) {//新增
                    // An entry of the same fee name counts as already added.
                    if (hasFeeName(mOtherBean.getExtraFeeName())) {
                        toastShow("其他费用已添加" + mOtherBean.getExtraFeeName());
                        return;
                    }
                    mOtherBeans.add(mOtherBean);
                } else {

                    // When editing, the same name may be kept: the duplicate check only runs if
                    // the new name differs from that of the entry being replaced.
                    if (!mOtherBean.getExtraFeeName().equals(mOtherBeans.get(mPosition).getExtraFeeName())) {
                        if(hasFeeName(mOtherBean.getExtraFeeName())) {
                            toastShow("其他费用已添加" + mOtherBean.getExtraFeeName());
                            return;
                        }
                    }
                    // Replaces the entry at mPosition with the working copy.
                    mOtherBeans.set(mPosition, mOtherBean);
                }
                KeyBoardUtils.hideSoftInput(this);
                Intent intent = new Intent();
                intent.putExtra("bean", mOtherBeans);
                // The whole list goes back, not just the entry, so the caller can replace its list
                // in one step.
                setResult(ADD_OTHER_FEE_CODE, intent);
                finish();
                break;
            case R.id.btn_cancel:
                // Finishes without setResult, so the caller's result-code check fails and its list
                // stays unchanged.
                finish();
                break;
        }
    }

    /** Whether an entry of the list already has this fee name. */
    private boolean hasFeeName(String name) {
        // In edit mode the list still holds the entry being replaced, which is why the caller
        // skips this scan when the name is unchanged.
        for (OtherBean other : mOtherBeans) {
            if (name.equals(other.getExtraFeeName())) return true;
        }
        return false;
    }

    @Override
    public void success(String s) {

        // Takes the dictionary list from the first element of the reply's data; names are appended
        // in order, so index i of mArrayList matches index i of mDictList.
        mDictList = JsonUtils.GsonToBean(s, DictBean.class).getData().get(0).getDictList();
        for (int i = 0; i < mDictList.size(); i++) {
            mArrayList.add(mDictList.get(i).getName());
        }
    }

    @Override
    public void others(String s, int code) {

    }

    /**
     * Nothing is done on failure; in add mode the fee-type picker then stays empty and save keeps
     * prompting for a fee type.
     */
    @Override
    public void failed(String s) {

    }

    @Override
    public void refresh(String s) {

    }

    @Override
    public void loadMore(String s) {

    }
}
