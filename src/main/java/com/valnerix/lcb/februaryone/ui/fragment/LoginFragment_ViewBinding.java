/*
 * Binds LoginFragment's two text fields and routes clicks on the login and forget views to its
 * onViewClicked. unbind undoes the same steps and may run only once.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newbd.lcb.februaryone.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept only so unbind can detach their listeners; these views get no field in the fragment.
   */
  private View loginView;
  private View forgetView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.lPutPhone = Utils.findRequiredViewAsType(source, R.id.l_put_phone, "field 'lPutPhone'", EditText.class);
    target.lPutPw = Utils.findRequiredViewAsType(source, R.id.l_put_pw, "field 'lPutPw'", EditText.class);
    View view;
    // Throws if the layout lacks this id, so both clickable views are required.
    view = Utils.findRequiredView(source, R.id.l_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_forget, "method 'onViewClicked'");
    forgetView = view;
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
    LoginFragment target = this.target;
    // The first call clears target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lPutPhone = null;
    target.lPutPw = null;


    loginView.setOnClickListener(null);
    loginView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
