/*
 * Wires ApplyLogoutActivity's six annotated fields to the views under a given source view and
 * routes three clickable views to its onClick through debouncing listeners. Only the three views
 * with listeners are kept in private fields, because unbind has to remove those listeners. unbind
 * clears every field and may run only once.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class ApplyLogoutActivity_ViewBinding<T extends ApplyLogoutActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already cleared.
     */
    protected T target;

    private View view2131231431;
    private View view2131231380;
    private View view2131230818;

    @UiThread
    public ApplyLogoutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks its class, failing with the given
        // description if either check fails.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode' and method 'onClick'");
        target.tv_getVerificationCode = Utils.castView(view, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode'", TextView.class);
        view2131231431 = view;
        // Forwards to the activity's onClick, where the view id starts the countdown.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
        target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        // tv_change and btn_submit are needed only as click sources, so the activity gets no field
        // for them.
        view = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick'");
        view2131231380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view2131230818 = view;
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
        // Guards against a second call, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_phone = null;
        target.et_code = null;
        target.tv_getVerificationCode = null;
        target.ll_layout1 = null;
        target.ll_layout2 = null;
        target.et_password = null;

        // Removing each listener drops its reference to the activity before the view fields are
        // cleared.
        view2131231431.setOnClickListener(null);
        view2131231431 = null;
        view2131231380.setOnClickListener(null);
        view2131231380 = null;
        view2131230818.setOnClickListener(null);
        view2131230818 = null;

        this.target = null;
    }
}
