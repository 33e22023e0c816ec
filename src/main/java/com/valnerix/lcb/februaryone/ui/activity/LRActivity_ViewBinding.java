/*
 * Binds LRActivity's tab layout and pager fields to the inflated views and routes debounced clicks
 * on the back view to onViewClicked. unbind clears those fields, detaches the listener and refuses
 * a second call.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newbd.lcb.februaryone.R;

public class LRActivity_ViewBinding implements Unbinder {
  private LRActivity target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View backView;

  @UiThread
  public LRActivity_ViewBinding(final LRActivity target, View source) {
    this.target = target;

    View view;
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", TabLayout.class);
    target.lrPager = Utils.findRequiredViewAsType(source, R.id.lr_pager, "field 'lrPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.lr_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target method takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTab = null;
    target.lrPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
