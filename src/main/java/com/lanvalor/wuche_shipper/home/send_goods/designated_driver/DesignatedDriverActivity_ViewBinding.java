/*
 * Binds DesignatedDriverActivity's segment tab layout to its field and forwards clicks on the back
 * icon to its onClick. unbind clears both and may run only once.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.flyco.tablayout.SegmentTabLayout;

public class DesignatedDriverActivity_ViewBinding<T extends DesignatedDriverActivity> implements Unbinder {
  protected T target;

  private View view2131230988;

  /**
   * Throws if either id is missing from source or the tab layout has the wrong type.
   */
  @UiThread
  public DesignatedDriverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230988 = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSegmentTabLayout = null;

    // Removing the listener drops the view's reference to the activity, which the listener holds
    // through target.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;

    this.target = null;
  }
}
