/*
 * Binds a SetActivity's layout views to its fields and sends clicks on five views to its
 * onViewClicked(View), then undoes all of it in unbind. The constructor looks up each view by
 * resource id in the given source hierarchy and casts the ones stored on the target to TextView,
 * RoundedImageView or EditText. It keeps its own reference to every clickable view so unbind can
 * detach the listeners. The two EditText fields are only stored and get no listener, while go_back
 * and s_sex get a listener but no field on the target.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.newbd.lcb.februaryone.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private SetActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, because go_back and s_sex are
   * never stored on the target yet still need their listeners removed.
   */
  private View aSaveView;

  private View sHeadView;

  private View sPutSexView;

  private View goBackView;

  private View sSexView;

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.a_save, "field 'aSave' and method 'onViewClicked'");
    target.aSave = Utils.castView(view, R.id.a_save, "field 'aSave'", TextView.class);
    aSaveView = view;
    // Every clickable view gets the same handler, so onViewClicked receives the clicked view and
    // has to tell the five apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_head, "field 'sHead' and method 'onViewClicked'");
    target.sHead = Utils.castView(view, R.id.s_head, "field 'sHead'", RoundedImageView.class);
    sHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lPutNick = Utils.findRequiredViewAsType(source, R.id.l_put_nick, "field 'lPutNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.s_put_sex, "field 'sPutSex' and method 'onViewClicked'");
    target.sPutSex = Utils.castView(view, R.id.s_put_sex, "field 'sPutSex'", TextView.class);
    sPutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lPutIntroduce = Utils.findRequiredViewAsType(source, R.id.l_put_introduce, "field 'lPutIntroduce'", EditText.class);
    // Only a listener is attached here; the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_sex, "method 'onViewClicked'");
    sSexView = view;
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
    SetActivity target = this.target;
    // Because target is nulled below, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.aSave = null;
    target.sHead = null;
    target.lPutNick = null;
    target.sPutSex = null;
    target.lPutIntroduce = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    aSaveView.setOnClickListener(null);
    aSaveView = null;
    sHeadView.setOnClickListener(null);
    sHeadView = null;
    sPutSexView.setOnClickListener(null);
    sPutSexView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    sSexView.setOnClickListener(null);
    sSexView = null;
  }
}
