/*
 * Connects an AddWorkersActivity to its layout: the constructor fills the activity's six view
 * fields by id and routes clicks on the save button and the role text to the activity's onClick
 * through debounced listeners. unbind clears those fields and listeners, and throws if the
 * bindings were already cleared.
 */
package com.lanvalor.wuche_shipper.personal_center.workes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddWorkersActivity_ViewBinding<T extends AddWorkersActivity> implements Unbinder {
  protected T target;

  private View view;

  private View view2;

  @UiThread
  public AddWorkersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.et_workerName = Utils.findRequiredViewAsType(source, R.id.et_workerName, "field 'et_workerName'", EditText.class);
    // One lookup serves as both a field and a click source: the view is found once, cast to the
    // field's type, and kept in view so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_workerPhone = Utils.findRequiredViewAsType(source, R.id.et_workerPhone, "field 'et_workerPhone'", EditText.class);
    target.et_workerPassword = Utils.findRequiredViewAsType(source, R.id.et_workerPassword, "field 'et_workerPassword'", EditText.class);
    view2 = Utils.findRequiredView(source, R.id.tv_workerRoles, "field 'tv_workerRoles' and method 'onClick'");
    target.tv_workerRoles = Utils.castView(view2, R.id.tv_workerRoles, "field 'tv_workerRoles'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding on to its views after unbinding.
    target.et_workerName = null;
    target.btn_save = null;
    target.et_workerPhone = null;
    target.et_workerPassword = null;
    target.tv_workerRoles = null;
    target.iv_image = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;

    this.target = null;
  }
}
