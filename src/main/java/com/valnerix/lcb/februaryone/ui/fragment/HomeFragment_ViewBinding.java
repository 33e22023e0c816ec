/*
 * Binds HomeFragment's tab layout, pager and five radio buttons from an inflated view and routes
 * each button's clicks to HomeFragment.onViewClicked. The constructor writes straight into the
 * fragment's package-visible fields, and unbind reverses every step, so the two must list the same
 * views. unbind may run only once per instance.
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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these buttons.
   */
  private View oneView;
  private View twoView;
  private View threeView;
  private View fourView;
  private View fiveView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Throws when the id is absent from the source view or has a different type, so a layout
    // change fails at bind time rather than at first use.
    target.hTab = Utils.findRequiredViewAsType(source, R.id.h_tab, "field 'hTab'", TabLayout.class);
    target.hPager = Utils.findRequiredViewAsType(source, R.id.h_pager, "field 'hPager'", ViewPager.class);
    View view;
    // The view is looked up once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.h_one, "field 'hOne' and method 'onViewClicked'");
    target.hOne = Utils.castView(view, R.id.h_one, "field 'hOne'", RadioButton.class);
    oneView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled. It passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h_two, "field 'hTwo' and method 'onViewClicked'");
    target.hTwo = Utils.castView(view, R.id.h_two, "field 'hTwo'", RadioButton.class);
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h_three, "field 'hThree' and method 'onViewClicked'");
    target.hThree = Utils.castView(view, R.id.h_three, "field 'hThree'", RadioButton.class);
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h_four, "field 'hFour' and method 'onViewClicked'");
    target.hFour = Utils.castView(view, R.id.h_four, "field 'hFour'", RadioButton.class);
    fourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h_five, "field 'hFive' and method 'onViewClicked'");
    target.hFive = Utils.castView(view, R.id.h_five, "field 'hFive'", RadioButton.class);
    fiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hTab = null;
    target.hPager = null;
    target.hOne = null;
    target.hTwo = null;
    target.hThree = null;
    target.hFour = null;
    target.hFive = null;

    // Detaching the listeners drops their hold on the fragment, so the views no longer reach it
    // after unbind.
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    fourView.setOnClickListener(null);
    fourView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
  }
}
