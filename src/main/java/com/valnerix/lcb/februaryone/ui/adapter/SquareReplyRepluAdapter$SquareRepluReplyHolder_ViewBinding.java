/*
 * Binds the reply row holder's two text views by id from the inflated row. Butter Knife's
 * required-view lookup fails at bind time if either id is missing. unbind clears both fields
 * again.
 */
package com.valnerix.lcb.februaryone.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newbd.lcb.februaryone.R;

public class SquareReplyRepluAdapter$SquareRepluReplyHolder_ViewBinding implements Unbinder {
  private SquareReplyRepluAdapter.SquareRepluReplyHolder target;

  @UiThread
  public SquareReplyRepluAdapter$SquareRepluReplyHolder_ViewBinding(SquareReplyRepluAdapter.SquareRepluReplyHolder target,
      View source) {
    this.target = target;

    target.iisNick = Utils.findRequiredViewAsType(source, R.id.iis_nick, "field 'iisNick'", TextView.class);
    target.issContent = Utils.findRequiredViewAsType(source, R.id.iss_content, "field 'issContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareReplyRepluAdapter.SquareRepluReplyHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iisNick = null;
    target.issContent = null;
  }
}
