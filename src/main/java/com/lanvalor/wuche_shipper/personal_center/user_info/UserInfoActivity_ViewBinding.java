/*
 * Wires UserInfoActivity's annotated fields and click handler to the views under a given source
 * view, and undoes that in unbind. The constructor looks up each required view, stores it in the
 * activity field when there is one, and attaches a debouncing listener that forwards the click to
 * target.onClick, whose switch on the view id picks the action. Each view that gets a listener is
 * also kept in a private field so unbind can remove it later.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
    /**
     * The activity receiving the bindings; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    protected T target;

    private View view2131230998;
    private View view2131231488;
    private View view2131231472;
    private View view2131231083;
    private View view2131231090;
    private View view2131231473;

    @UiThread
    public UserInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent; the description names the field and method
        // that needed the view, for the error message.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onClick'");
        target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
        view2131230998 = view;
        // The debouncing listener filters rapid repeated clicks before passing the view to the
        // activity's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
        target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        view2131231488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_phone gets a field but no listener, so no view reference is kept for it.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // tv_log_out, ll_modify_password, ll_phone and tv_logout get listeners but no activity
        // field; only the private view fields hold them.
        view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onClick'");
        view2131231472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_modify_password, "method 'onClick'");
        view2131231083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        view2131231090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        view2131231473 = view;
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
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_header = null;
        target.tv_name = null;
        target.tv_phone = null;

        // Removing the listeners drops the anonymous classes that refer to the activity, so the
        // views stop holding it after unbinding.
        view2131230998.setOnClickListener(null);
        view2131230998 = null;
        view2131231488.setOnClickListener(null);
        view2131231488 = null;
        view2131231472.setOnClickListener(null);
        view2131231472 = null;
        view2131231083.setOnClickListener(null);
        view2131231083 = null;
        view2131231090.setOnClickListener(null);
        view2131231090 = null;
        view2131231473.setOnClickListener(null);
        view2131231473 = null;

        this.target = null;
    }
}
