/*
 * Connects the driver picker's refresh layout, list, search field and empty-state view to fields
 * of the activity. Clicks on the confirm button and on the search icon both go to the activity's
 * single onClick, which tells them apart by view id. The constructor sets all of this up and
 * unbind undoes it once.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddDriverActivity_ViewBinding<T extends AddDriverActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so that unbind can remove the listeners set on them.
   */
  private View view2131230802;

  private View view2131231016;

  @UiThread
  public AddDriverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.et_searchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent, "field 'et_searchContent'", EditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    view2131230802 = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    // The debouncing listener ignores a click that comes too soon after the previous one, so one
    // tap cannot confirm or search twice.
    view2131230802.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search icon uses the same onClick as the confirm button.
    view2131231016 = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131231016.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.et_searchContent = null;
    target.mLinearLayout = null;

    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;

    this.target = null;
  }
}
