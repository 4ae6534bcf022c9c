/*
 * Connects a LogoutActivity to its layout: the constructor looks up three views by id and stores
 * them in the activity's fields, then wires the apply button and the protocol text to the
 * activity's shared onClick. unbind undoes every step and may run only once.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class LogoutActivity_ViewBinding<T extends LogoutActivity> implements Unbinder {
  protected T target;

  private View view;

  private View view2;

  @UiThread
  public LogoutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_logoutPhone = Utils.findRequiredViewAsType(source, R.id.tv_logoutPhone, "field 'tv_logoutPhone'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // Both clicks go to the same onClick, so the activity tells them apart by the view's id; view
    // and view2 are kept only so unbind can detach these listeners.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind finds target already null and throws, rather than calling setOnClickListener
    // on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_logoutPhone = null;
    target.mRecyclerView = null;
    target.checkbox = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;

    this.target = null;
  }
}
