/*
 * Connects the four row layouts of DataStatisticsActivity to its onClick method and disconnects
 * them again. The constructor looks up each row in the source view and gives it a debouncing
 * listener that forwards the tapped view to target.onClick. It keeps each row view in a field so
 * that unbind can remove the listeners. unbind then drops the target, so a second call fails.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * One instance belongs to one activity. It must be built on the UI thread, and unbind may be
 * called on it only once.
 */
public class DataStatisticsActivity_ViewBinding<T extends DataStatisticsActivity> implements Unbinder {
  /**
   * This stays non-null until unbind runs, and unbind uses it to detect a second call.
   */
  protected T target;

  /**
   * The four view fields keep references to the clickable rows so unbind can detach their
   * listeners. They have no other use.
   */
  private View view2131231222;

  private View view2131231223;

  private View view2131231224;

  private View view2131231225;

  @UiThread
  public DataStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout. The quoted text only names the
    // binding in that error message.
    view = Utils.findRequiredView(source, R.id.rl_layout1, "method 'onClick'");
    view2131231222 = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap should not open the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout2, "method 'onClick'");
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout3, "method 'onClick'");
    view2131231224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout4, "method 'onClick'");
    view2131231225 = view;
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
    // Calling unbind a second time throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231225.setOnClickListener(null);
    view2131231225 = null;

    target = null;
  }
}
