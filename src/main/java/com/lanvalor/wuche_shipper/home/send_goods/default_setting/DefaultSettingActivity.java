package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.util.Arrays;
import java.util.Map;

/**
 * The goods form's defaults. Commit keeps them on this device under the ids of their views, which
 * the goods form shares, so the form fills them in when it opens; reset clears them.
 */
public class DefaultSettingActivity extends WCBaseActivity {
    public static final String DEFAULTS = "default_setting";

    TextView tv_goodsName;
    EditText et_cargoNumber;
    TextView tv_cargoUnit;
    EditText et_unitPriceOfGoods;
    TextView tv_unitPrice;
    EditText et_reasonableLoss;
    TextView tv_reasonableLossUnit;
    EditText et_freightUnitPrice;
    TextView tv_freightUnit;
    SwitchCompat sc_switch1;
    LinearLayout ll_insured;
    TextView tv_carType;
    TextView tv_insuredAmount;
    TextView tv_billingMethod;
    TextView tv_highestOfferUnit;
    SwitchCompat sc_switch3;
    LinearLayout ll_highestOfferLayout;
    EditText et_highestOffer;
    EditText et_coalName;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_default_setting;
    }

    @Override
    protected void initView() {
        appBar("默认设置");
        sc_switch1.setOnCheckedChangeListener((button, checked) -> ll_insured.setVisibility(checked ? View.VISIBLE : View.GONE));
        sc_switch3.setOnCheckedChangeListener((button, checked) -> ll_highestOfferLayout.setVisibility(checked ? View.VISIBLE : View.GONE));
        fillDefaults(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_layout1:
                pick(this, R.array.goodsName, tv_goodsName, null, null);
                break;
            case R.id.tv_cargoUnit:
                pick(this, R.array.cargoUnit, tv_cargoUnit, tv_unitPrice, "元/%s");
                break;
            case R.id.tv_reasonableLossUnit:
                pick(this, R.array.reasonableLossUnit, tv_reasonableLossUnit, null, null);
                break;
            case R.id.tv_freightUnit:
                pick(this, R.array.freightUnit, tv_freightUnit, tv_highestOfferUnit, "%s");
                break;
            case R.id.tv_carType:
                pick(this, R.array.carType, tv_carType, null, null);
                break;
            case R.id.tv_insuredAmount:
                pick(this, R.array.insuredAmount, tv_insuredAmount, null, null);
                break;
            case R.id.tv_billingMethod:
                pick(this, R.array.billingMethod, tv_billingMethod, null, null);
                break;
            case R.id.btn_commit:
                SharedPreferences.Editor editor = getSharedPreferences(DEFAULTS, MODE_PRIVATE).edit();
                for (TextView view : new TextView[]{tv_goodsName, et_coalName, et_cargoNumber, tv_cargoUnit,
                        et_unitPriceOfGoods, tv_unitPrice, et_reasonableLoss, tv_reasonableLossUnit, et_freightUnitPrice,
                        tv_freightUnit, tv_carType, tv_billingMethod, sc_switch1, tv_insuredAmount, sc_switch3,
                        et_highestOffer, tv_highestOfferUnit}) {
                    String key = getResources().getResourceEntryName(view.getId());
                    if (view instanceof CompoundButton) {
                        editor.putBoolean(key, ((CompoundButton) view).isChecked());
                    } else {
                        editor.putString(key, view.getText().toString());
                    }
                }
                editor.apply();
                toastShow("保存成功");
                finish();
                break;
            case R.id.btn_reset:
                getSharedPreferences(DEFAULTS, MODE_PRIVATE).edit().clear().apply();
                toastShow("已重置");
                recreate();
                break;
        }
    }

    /**
     * Fills the activity's views of the kept ids with the kept defaults.
     */
    public static void fillDefaults(Activity activity) {
        Map<String, ?> defaults = activity.getSharedPreferences(DEFAULTS, MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> entry : defaults.entrySet()) {
            View view = activity.findViewById(activity.getResources().getIdentifier(entry.getKey(), "id", activity.getPackageName()));
            if (entry.getValue() instanceof Boolean) {
                ((CompoundButton) view).setChecked((Boolean) entry.getValue());
            } else {
                ((TextView) view).setText((String) entry.getValue());
            }
        }
    }

    /**
     * Offers the items of the string array; the picked one fills the view, and the follower, when
     * given, with the item put in the format (a unit price that follows its unit).
     */
    public static void pick(Activity activity, int arrayId, TextView view, TextView follower, String format) {
        String[] items = activity.getResources().getStringArray(arrayId);
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            view.setText(items[options1]);
            if (follower != null) {
                follower.setText(String.format(format, items[options1]));
            }
        }).build();
        picker.setPicker(Arrays.asList(items));
        picker.show();
    }
}
