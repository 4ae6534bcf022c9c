/*
 * Connects CommonSitActivity's list, refresh layout, search box, empty-state view and two
 * clickable views to its fields, sends both clicks to the activity's onClick, and undoes this in
 * unbind. Each lookup throws when the layout lacks the view, so the constructor needs the inflated
 * layout under source.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class CommonSitActivity_ViewBinding<T extends CommonSitActivity> implements Unbinder {
    protected T target;

    private View view2131231538;

    private View view2131231016;

    @UiThread
    public CommonSitActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // tv_right_text is both a field and a click source. The view is found once, cast for the
        // field, and kept so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        view2131231538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.et_searchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent, "field 'et_searchContent'", EditText.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        // iv_search is only a click source, so no field is set. The view is kept just so unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view2131231016 = view;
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
        // A second unbind throws, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.tv_right_text = null;
        target.mSwipeRefreshLayout = null;
        target.et_searchContent = null;
        target.mLinearLayout = null;

        // Removing the listeners stops these views from calling into the activity after unbind.
        view2131231538.setOnClickListener(null);
        view2131231538 = null;
        view2131231016.setOnClickListener(null);
        view2131231016 = null;

        this.target = null;
    }
}
