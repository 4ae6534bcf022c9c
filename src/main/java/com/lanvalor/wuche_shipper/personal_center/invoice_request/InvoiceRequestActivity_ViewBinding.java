/*
 * Connects InvoiceRequestActivity's annotated fields to views found by id under the source view.
 * Clicks on the determine button go to target.onClick through a debouncing listener. The
 * constructor fills every field, and unbind reverses this by nulling the fields, detaching the
 * listener and clearing target, so it can run only once.
 */
package com.lanvalor.wuche_shipper.personal_center.invoice_request;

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

public class InvoiceRequestActivity_ViewBinding<T extends InvoiceRequestActivity> implements Unbinder {
  /**
   * Kept so that unbind clears the same activity; it is null after unbind.
   */
  protected T target;

  /**
   * Holds the determine button so that unbind can remove its click listener.
   */
  private View view2131230802;

  @UiThread
  public InvoiceRequestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type under that id; the quoted text names the
    // member in the error raised when it is missing.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPage, "field 'mViewPager'", ViewPager.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    target.tv_freightAmount = Utils.findRequiredViewAsType(source, R.id.tv_freightAmount, "field 'tv_freightAmount'", TextView.class);
    target.tv_invoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoiceAmount, "field 'tv_invoiceAmount'", TextView.class);
    view2131230802 = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view2131230802.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.tv_freightAmount = null;
    target.tv_invoiceAmount = null;

    // Detaches the listener so the button no longer refers to the activity.
    view2131230802.setOnClickListener(null);
    view2131230802 = null;

    this.target = null;
  }
}
