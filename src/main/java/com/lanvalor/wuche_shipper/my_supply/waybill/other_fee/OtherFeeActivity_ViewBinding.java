/*
 * Connects OtherFeeActivity to its layout. The constructor stores the add text view, the list view
 * and the total view in the activity's fields. It also makes the add text view and the confirm
 * button forward their clicks to the activity's onClick. unbind removes those listeners and clears
 * all references, and it can run only once.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class OtherFeeActivity_ViewBinding<T extends OtherFeeActivity> implements Unbinder {
    protected T target;

    private View view2131230802;
    private View view2131231538;

    @UiThread
    public OtherFeeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the layout lacks the view; the view is both stored in a
        // field and given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        view2131231538 = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a fast
        // double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list and total views are only stored; they get no click listener.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_allFee = Utils.findRequiredViewAsType(source, R.id.tv_allFee, "field 'tv_allFee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
        view2131230802 = view;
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
        // Throws on a second call, since target is set to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tv_right_text = null;
        target.mRecyclerView = null;
        target.tv_allFee = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the activity.
        view2131231538.setOnClickListener(null);
        view2131231538 = null;
        view2131230802.setOnClickListener(null);
        view2131230802 = null;

        this.target = null;
    }
}
