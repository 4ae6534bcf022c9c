/*
 * Wires LoginActivity to its layout: the constructor looks up each view by id in the given source,
 * stores it in the activity's fields, and hooks clicks on six views to the activity's onClick.
 * unbind undoes this: it nulls the fields, detaches the listeners, and throws if it is called a
 * second time.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The six clickable views are kept so unbind can remove their listeners; three of them, forget,
   * register and text, have no field in the activity.
   */
  private View view2131230804;

  private View view2131231425;

  private View view2131231530;

  private View view2131231576;

  private View view2131231038;

  private View view2131230803;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails at bind time rather than later.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.cb_show_password = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cb_show_password'", CheckBox.class);
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    // Views that are both fields and click targets are found once and then cast, so the stored
    // instance is the same one that gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131230804 = view;
    // DebouncingOnClickListener drops taps that come before its previous click has been reset, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btn_getVerificationCode' and method 'onClick'");
    target.btn_getVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btn_getVerificationCode'", Button.class);
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_branch, "field 'll_branch' and method 'onClick'");
    target.ll_branch = Utils.castView(view, R.id.ll_branch, "field 'll_branch'", LinearLayout.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'smsCode'", EditText.class);
    target.smsLayout = Utils.findRequiredViewAsType(source, R.id.ll_smsLayout, "field 'smsLayout'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // Click-only view: found by id and given a listener, but not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    view2131231425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131231530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "method 'onClick'");
    view2131231576 = view;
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
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.et_phone = null;
    target.et_password = null;
    target.cb_show_password = null;
    target.tv_branch = null;
    target.btnLogin = null;
    target.btn_getVerificationCode = null;
    target.ll_branch = null;
    target.smsCode = null;
    target.smsLayout = null;
    target.checkbox = null;

    // Clearing the listeners stops each view from holding its anonymous listener, which in turn
    // holds the target.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131231425.setOnClickListener(null);
    view2131231425 = null;
    view2131231530.setOnClickListener(null);
    view2131231530 = null;
    view2131231576.setOnClickListener(null);
    view2131231576 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;

    this.target = null;
  }
}
