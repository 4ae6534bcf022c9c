/*
 * Connects a WorkersActivity to its layout: the constructor fills six view fields by id and sends
 * clicks on the right-hand title text to the activity's onClick through a debounced listener.
 * unbind clears the fields, detaches that listener, and throws if called a second time.
 */
package com.lanvalor.wuche_shipper.personal_center.workes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.flyco.tablayout.SlidingTabLayout;

public class WorkersActivity_ViewBinding<T extends WorkersActivity> implements Unbinder {
  protected T target;

  private View view;

  @UiThread
  public WorkersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPage, "field 'mViewPager'", ViewPager.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    // The right-hand text is both a field and the only click source here, so it is found once,
    // cast, and kept in view so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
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
    // Reading target into a local first lets this check catch a repeated unbind before any field
    // is touched; the target field itself is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.tv_right_text = null;

    view.setOnClickListener(null);
    view = null;

    this.target = null;
  }
}
