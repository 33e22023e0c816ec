/*
 * Binds VideoFragment's tab strip, pager and four radio buttons to views in the inflated layout.
 * Clicks on each radio button go to the fragment's single onViewClicked, which tells them apart by
 * view id. Each view that gets a listener is also held in its own field so that unbind can detach
 * that listener. unbind clears the fragment's fields and then the listeners, and throws if called
 * a second time.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newbd.lcb.februaryone.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View viewFutures;

  private View viewCashCommodity;

  private View viewForex;

  private View viewStock;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw when the id is absent from the layout, so a layout
    // missing any of these six views fails at bind time rather than at first use.
    target.vTab = Utils.findRequiredViewAsType(source, R.id.v_tab, "field 'vTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.fv_futures, "field 'fvFutures' and method 'onViewClicked'");
    // castView throws unless the found view is a RadioButton, and the plain View is what receives
    // the listener.
    target.fvFutures = Utils.castView(view, R.id.fv_futures, "field 'fvFutures'", RadioButton.class);
    viewFutures = view;
    // Each listener forwards the clicked view, so the fragment's switch on getId picks the page.
    // The debouncing base class ignores further clicks until its posted re-enable task runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fv_cash_commodity, "field 'fvCashCommodity' and method 'onViewClicked'");
    target.fvCashCommodity = Utils.castView(view, R.id.fv_cash_commodity, "field 'fvCashCommodity'", RadioButton.class);
    viewCashCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fv_forex, "field 'fvForex' and method 'onViewClicked'");
    target.fvForex = Utils.castView(view, R.id.fv_forex, "field 'fvForex'", RadioButton.class);
    viewForex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fv_stock, "field 'fvStock' and method 'onViewClicked'");
    target.fvStock = Utils.castView(view, R.id.fv_stock, "field 'fvStock'", RadioButton.class);
    viewStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind fail the null check above.
    this.target = null;

    target.vTab = null;
    target.fvFutures = null;
    target.fvCashCommodity = null;
    target.fvForex = null;
    target.fvStock = null;
    target.vPager = null;

    // Removing the listeners stops these views from holding references to the fragment after
    // unbind.
    viewFutures.setOnClickListener(null);
    viewFutures = null;
    viewCashCommodity.setOnClickListener(null);
    viewCashCommodity = null;
    viewForex.setOnClickListener(null);
    viewForex = null;
    viewStock.setOnClickListener(null);
    viewStock = null;
  }
}
