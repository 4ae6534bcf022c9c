/*
 * Binds the views of FreightStatisticsActivity to its fields and sends taps from four views to its
 * onClick. Each field is looked up in the source view with a required lookup, which throws if the
 * id is missing or the view has the wrong type. The start-date, end-date and reset texts are both
 * fields and click targets, while the search icon is only a click target. unbind clears all eight
 * fields, removes the four listeners and drops the target, so it can run only once.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics;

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

/**
 * This is built on the UI thread for a single activity, and the activity's fields are only safe to
 * use after the constructor has finished.
 */
public class FreightStatisticsActivity_ViewBinding<T extends FreightStatisticsActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131231565;

  private View view2131231418;

  private View view2131231538;

  private View view2131231016;

  @UiThread
  public FreightStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The typed lookup also checks that the view is a SwipeRefreshLayout before assigning it.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The same view is looked up once and then used both as the typed field and as the click
    // source. The quoted text names both bindings in any error.
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime' and method 'onClick'");
    target.tv_startTime = Utils.castView(view, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    view2131231565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'onClick'");
    target.tv_endTime = Utils.castView(view, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    view2131231418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view2131231538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The total text view is bound here, even though it is declared further down in the activity.
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // The search icon has no field in the activity, so only its listener is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method clear the fields through target and then null this.target at
    // the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled before the listeners are removed, so the activity keeps no
    // references to the views.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.mLinearLayout = null;
    target.tv_right_text = null;
    target.et_content = null;
    target.tv_text = null;

    view2131231565.setOnClickListener(null);
    view2131231565 = null;
    view2131231418.setOnClickListener(null);
    view2131231418 = null;
    view2131231538.setOnClickListener(null);
    view2131231538 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;

    // The target is cleared last, so a later unbind call throws instead of acting on views that
    // are already unbound.
    this.target = null;
  }
}
