/*
 * Connects AddAddressActivity's annotated fields and its onClick method to the views of its
 * layout. The constructor looks up each view by id in source, casts it to the field's type, and
 * stores it on the target. It gives the five clickable views a DebouncingOnClickListener that
 * forwards to target.onClick. Those five views are also kept in private fields so unbind can
 * remove their listeners. unbind then nulls every bound field and drops the target, and a second
 * unbind throws.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * The type parameter lets the same binding serve any subclass of AddAddressActivity.
 */
public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these five fields holds one clickable view, kept only so unbind can clear its
     * listener.
     */
    private View view2131231559;
    private View view2131231560;
    private View view2131231007;
    private View view2131231008;
    private View view2131230815;

    @UiThread
    public AddAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The "required" lookups fail at bind time if a layout lacks the id or the view has a
        // different type. The string names the field in that error.
        target.et_name1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'et_name1'", EditText.class);
        target.et_name2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'et_name2'", EditText.class);
        target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", EditText.class);
        target.et_phone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'et_phone2'", EditText.class);
        // tv_sit1 is both a bound field and a click source, so it is looked up once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.tv_sit1, "field 'tv_sit1' and method 'onClick'");
        target.tv_sit1 = Utils.castView(view, R.id.tv_sit1, "field 'tv_sit1'", TextView.class);
        view2131231559 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding, so one tap cannot
        // start two pickers or two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sit2, "field 'tv_sit2' and method 'onClick'");
        target.tv_sit2 = Utils.castView(view, R.id.tv_sit2, "field 'tv_sit2'", TextView.class);
        view2131231560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_address1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'et_address1'", EditText.class);
        target.et_address2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'et_address2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_location1, "field 'iv_location1' and method 'onClick'");
        target.iv_location1 = Utils.castView(view, R.id.iv_location1, "field 'iv_location1'", ImageView.class);
        view2131231007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location2, "field 'iv_location2' and method 'onClick'");
        target.iv_location2 = Utils.castView(view, R.id.iv_location2, "field 'iv_location2'", ImageView.class);
        view2131231008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
        target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
        // btn_save has no field on the activity; only its click listener is attached.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view2131230815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_name1 = null;
        target.et_name2 = null;
        target.et_phone1 = null;
        target.et_phone2 = null;
        target.tv_sit1 = null;
        target.tv_sit2 = null;
        target.et_address1 = null;
        target.et_address2 = null;
        target.iv_location1 = null;
        target.iv_location2 = null;
        target.iv_arrow1 = null;
        target.iv_arrow2 = null;

        // Clearing each listener stops the views from keeping a reference to the activity after
        // unbinding.
        view2131231559.setOnClickListener(null);
        view2131231559 = null;
        view2131231560.setOnClickListener(null);
        view2131231560 = null;
        view2131231007.setOnClickListener(null);
        view2131231007 = null;
        view2131231008.setOnClickListener(null);
        view2131231008 = null;
        view2131230815.setOnClickListener(null);
        view2131230815 = null;

        // Dropping the target last is what makes the check above reject a second unbind.
        this.target = null;
    }
}
