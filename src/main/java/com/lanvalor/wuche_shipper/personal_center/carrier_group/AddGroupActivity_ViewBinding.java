/*
 * Connects the group-member text and the group-name field to fields of the activity, and sends
 * clicks on the add-driver row and the save button to its onClick. unbind clears the fields and
 * the listeners and may be called only once.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddGroupActivity_ViewBinding<T extends AddGroupActivity> implements Unbinder {
  protected T target;

  /**
   * Both click targets are kept so that unbind can remove their listeners.
   */
  private View view2131231033;

  private View view2131230815;

  @UiThread
  public AddGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // If the layout has no view with this id, the call throws while binding and names the field in
    // its message.
    target.tv_groupMember = Utils.findRequiredViewAsType(source, R.id.tv_groupMember, "field 'tv_groupMember'", TextView.class);
    target.et_groupName = Utils.findRequiredViewAsType(source, R.id.et_groupName, "field 'et_groupName'", EditText.class);
    view2131231033 = Utils.findRequiredView(source, R.id.ll_addDriver, "method 'onClick'");
    // The debouncing listener drops a quick repeat tap, so one tap cannot open the picker twice or
    // send save twice.
    view2131231033.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131230815 = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230815.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_groupMember = null;
    target.et_groupName = null;

    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;

    this.target = null;
  }
}
