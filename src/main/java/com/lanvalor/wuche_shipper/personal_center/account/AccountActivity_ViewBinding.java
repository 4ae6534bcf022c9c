/*
 * Attaches AccountActivity to its layout. Five views are stored in the activity's @BindView
 * fields, and four rows get a DebouncingOnClickListener that forwards to the activity's
 * onClick(View). ll_bankBalance is both a field and a click target, so one lookup serves both,
 * while the other three rows are click-only and live only in the private fields here. unbind sets
 * the activity's fields to null, detaches the four listeners and clears target, after which a
 * further unbind throws.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners; three of these views have no field on the
   * activity.
   */
  private View llBankBalanceView;

  private View llTransactionRecordView;

  private View llAccountDetailsView;

  private View llWithdrawalRecordView;

  @UiThread
  public AccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_platformBalance = Utils.findRequiredViewAsType(source, R.id.tv_platformBalance, "field 'tv_platformBalance'", TextView.class);
    target.tv_bankBalance = Utils.findRequiredViewAsType(source, R.id.tv_bankBalance, "field 'tv_bankBalance'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // The description names both uses, so a missing id reports the field and the click method
    // together.
    view = Utils.findRequiredView(source, R.id.ll_bankBalance, "field 'll_bankBalance' and method 'onClick'");
    target.ll_bankBalance = Utils.castView(view, R.id.ll_bankBalance, "field 'll_bankBalance'", LinearLayout.class);
    llBankBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click-only row: if the layout lacks the id, the lookup throws rather than leaving the row
    // silently unbound.
    view = Utils.findRequiredView(source, R.id.ll_transaction_record, "method 'onClick'");
    llTransactionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accountDetails, "method 'onClick'");
    llAccountDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawalRecord, "method 'onClick'");
    llWithdrawalRecordView = view;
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

    target.tv_money = null;
    target.tv_platformBalance = null;
    target.tv_bankBalance = null;
    target.ll_layout = null;
    target.ll_bankBalance = null;

    // Removing the listeners drops their references to the captured target, along with the view
    // fields.
    llBankBalanceView.setOnClickListener(null);
    llBankBalanceView = null;
    llTransactionRecordView.setOnClickListener(null);
    llTransactionRecordView = null;
    llAccountDetailsView.setOnClickListener(null);
    llAccountDetailsView = null;
    llWithdrawalRecordView.setOnClickListener(null);
    llWithdrawalRecordView = null;

    // Clearing target last turns any later unbind call into the IllegalStateException above.
    this.target = null;
  }
}
