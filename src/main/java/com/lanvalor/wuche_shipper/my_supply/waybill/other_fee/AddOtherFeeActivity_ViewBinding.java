/*
 * Connects AddOtherFeeActivity to its layout. The constructor looks up each view the activity uses
 * and stores it in the activity's fields. It also makes the two picker text views and the save and
 * cancel buttons forward their clicks to the activity's onClick. The clickable views are kept here
 * so that unbind can detach their listeners and clear every reference, after which the binding
 * cannot be used again.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddOtherFeeActivity_ViewBinding<T extends AddOtherFeeActivity> implements Unbinder {
    /**
     * The activity whose fields get filled; it is set to null by unbind, which is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View view2131230815;
    private View view2131231596;
    private View view2131231420;
    private View view2131230799;

    @UiThread
    public AddOtherFeeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout lacks the view; the view is
        // then cast and stored, and it is also given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_typesOfFee, "field 'tv_typesOfFee' and method 'onClick'");
        target.tv_typesOfFee = Utils.castView(view, R.id.tv_typesOfFee, "field 'tv_typesOfFee'", TextView.class);
        view2131231596 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_expenditureType, "field 'tv_expenditureType' and method 'onClick'");
        target.tv_expenditureType = Utils.castView(view, R.id.tv_expenditureType, "field 'tv_expenditureType'", TextView.class);
        view2131231420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two input fields are only stored; they get no click listener.
        target.et_fee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'et_fee'", EditText.class);
        target.et_costNote = Utils.findRequiredViewAsType(source, R.id.et_costNote, "field 'et_costNote'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view2131230815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        view2131230799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tv_typesOfFee = null;
        target.tv_expenditureType = null;
        target.et_fee = null;
        target.et_costNote = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view2131231596.setOnClickListener(null);
        view2131231596 = null;
        view2131231420.setOnClickListener(null);
        view2131231420 = null;
        view2131230815.setOnClickListener(null);
        view2131230815 = null;
        view2131230799.setOnClickListener(null);
        view2131230799 = null;

        this.target = null;
    }
}
