/*
 * Binds MainActivity's pager field and wires the home, video, theme and personal views to
 * onViewClicked through debouncing listeners. The listeners pass the clicked view, so the activity
 * can switch on its id. Each view is also kept in a field so unbind can remove its listener.
 * unbind clears the pager field and the target, and a second call throws IllegalStateException.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.ui.view.MainPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeView;

  private View videoView;

  private View themeView;

  private View personalView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the layout lacks the id or the
    // view is not a MainPager, so layout and field type must agree.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.m_pager, "field 'mPager'", MainPager.class);
    // The four tab views are needed only for clicks, so they are found untyped and not stored in
    // the activity.
    view = Utils.findRequiredView(source, R.id.m_home, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_video, "method 'onViewClicked'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_theme, "method 'onViewClicked'");
    themeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_personal, "method 'onViewClicked'");
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target shows that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;

    homeView.setOnClickListener(null);
    homeView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    themeView.setOnClickListener(null);
    themeView = null;
    personalView.setOnClickListener(null);
    personalView = null;
  }
}
