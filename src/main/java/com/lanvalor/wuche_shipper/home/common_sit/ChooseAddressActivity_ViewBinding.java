/*
 * Connects the views in ChooseAddressActivity's layout to the activity's fields, sends clicks on
 * seven controls to its onClick, and undoes all of this in unbind. The constructor needs the
 * inflated layout under source, because each lookup throws when its view is missing or has another
 * type. The clickable views are kept in private fields so that unbind can detach their listeners.
 * After unbind the binding is spent, and a second call throws.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lanvalor.wuche_shipper.R;

/**
 * The type parameter lets the binding fill the fields of ChooseAddressActivity or any subclass of
 * it. target is held until unbind clears it.
 */
public class ChooseAddressActivity_ViewBinding<T extends ChooseAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Each of the seven view fields holds one clickable view from the constructor. It is kept only
     * so that unbind can remove that view's listener and drop the reference.
     */
    private View view2131231006;

    private View view2131230988;

    private View view2131231214;

    private View view2131230990;

    private View view2131231389;

    private View view2131230991;

    private View view2131230992;

    @UiThread
    public ChooseAddressActivity_ViewBinding(final T target, View source) {
        // The listeners below call the final parameter directly, so they stay tied to this
        // activity until unbind removes them.
        this.target = target;

        View view;
        // Each required lookup searches source by id and casts to the given class. The quoted text
        // names the field in the exception thrown when the view is absent, so a layout without
        // map_view stops the constructor here.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_layout_affirm = Utils.findRequiredViewAsType(source, R.id.ll_layout_affirm, "field 'll_layout_affirm'", LinearLayout.class);
        target.ll_layout_site = Utils.findRequiredViewAsType(source, R.id.ll_layout_site, "field 'll_layout_site'", LinearLayout.class);
        target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.iv_dian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'iv_dian'", ImageView.class);
        // The clickable views are looked up but not stored on the activity. Every one forwards to
        // the same onClick, which has to tell them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
        view2131231006 = view;
        // The debouncing listener ignores a repeat click that arrives before the main thread's
        // next pass, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131230988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_get_info, "method 'onClick'");
        view2131231214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
        view2131230990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view2131231389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_name, "method 'onClick'");
        view2131230991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_phone, "method 'onClick'");
        view2131230992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so the activity must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these are nulled, any later use of these fields in the activity will meet null.
        target.mMapView = null;
        target.tv_site = null;
        target.ll_layout = null;
        target.et_search = null;
        target.mRecyclerView = null;
        target.ll_layout_affirm = null;
        target.ll_layout_site = null;
        target.tv_location_address = null;
        target.tv_name = null;
        target.tv_address = null;
        target.et_name = null;
        target.et_phone = null;
        target.iv_dian = null;

        // Each listener is removed before its reference is dropped, so a view that is still held
        // elsewhere can no longer call into the activity.
        view2131231006.setOnClickListener(null);
        view2131231006 = null;
        view2131230988.setOnClickListener(null);
        view2131230988 = null;
        view2131231214.setOnClickListener(null);
        view2131231214 = null;
        view2131230990.setOnClickListener(null);
        view2131230990 = null;
        view2131231389.setOnClickListener(null);
        view2131231389 = null;
        view2131230991.setOnClickListener(null);
        view2131230991 = null;
        view2131230992.setOnClickListener(null);
        view2131230992 = null;

        // Clearing target last both releases the activity and arms the check at the top against a
        // second unbind.
        this.target = null;
    }
}
