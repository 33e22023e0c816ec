/*
 * Binds ThemeFragment's tab strip and pager fields to views in the inflated layout and routes
 * clicks on the add button to onViewClicked. unbind undoes both and may run only once.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newbd.lcb.februaryone.R;

public class ThemeFragment_ViewBinding implements Unbinder {
  private ThemeFragment target;

  private View viewAdd;

  @UiThread
  public ThemeFragment_ViewBinding(final ThemeFragment target, View source) {
    this.target = target;

    View view;
    target.tTab = Utils.findRequiredViewAsType(source, R.id.t_tab, "field 'tTab'", TabLayout.class);
    target.tPager = Utils.findRequiredViewAsType(source, R.id.t_pager, "field 'tPager'", ViewPager.class);
    // The add button is kept in viewAdd so that unbind can detach its listener. The debouncing
    // listener ignores further clicks until a re-enable task it posts has run.
    view = Utils.findRequiredView(source, R.id.t_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeFragment target = this.target;
    // A second unbind finds target already null and throws here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tTab = null;
    target.tPager = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
