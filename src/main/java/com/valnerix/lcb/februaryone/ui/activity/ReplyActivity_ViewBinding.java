/*
 * Connects ReplyActivity's annotated fields and click handler to the inflated views. The
 * constructor looks each id up in source, checks it exists with the declared type and stores it in
 * the matching target field. The three clickable views also get a DebouncingOnClickListener that
 * forwards to onViewClicked, and are kept so unbind can detach them. unbind reverses all of this,
 * and only once.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.newbd.lcb.februaryone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReplyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ReplyActivity target;

  private View goBackView;

  private View mrReplyView;

  private View timeOutView;

  @UiThread
  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    target.ifHead = Utils.findRequiredViewAsType(source, R.id.if_head, "field 'ifHead'", RoundedImageView.class);
    target.ifNick = Utils.findRequiredViewAsType(source, R.id.if_nick, "field 'ifNick'", TextView.class);
    target.ifAttention = Utils.findRequiredViewAsType(source, R.id.if_attention, "field 'ifAttention'", TextView.class);
    target.ifContent = Utils.findRequiredViewAsType(source, R.id.if_content, "field 'ifContent'", TextView.class);
    target.ifShare = Utils.findRequiredViewAsType(source, R.id.if_share, "field 'ifShare'", ImageView.class);
    target.ifPraise = Utils.findRequiredViewAsType(source, R.id.if_praise, "field 'ifPraise'", TextView.class);
    target.ifRelply = Utils.findRequiredViewAsType(source, R.id.if_relply, "field 'ifRelply'", TextView.class);
    target.ifTime = Utils.findRequiredViewAsType(source, R.id.if_time, "field 'ifTime'", TextView.class);
    target.ifDelete = Utils.findRequiredViewAsType(source, R.id.if_delete, "field 'ifDelete'", TextView.class);
    // time_out is both a field and a click target, so it is found once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.time_out, "field 'timeOut' and method 'onViewClicked'");
    target.timeOut = Utils.castView(view, R.id.time_out, "field 'timeOut'", TextView.class);
    timeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dataNull = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'dataNull'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mrInput = Utils.findRequiredViewAsType(source, R.id.mr_input, "field 'mrInput'", EditText.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.freshLayout, "field 'freshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.mc_recycler, "field 'recycler'", RecyclerView.class);
    target.unLogin = Utils.findRequiredViewAsType(source, R.id.un_login, "field 'unLogin'", TextView.class);
    // go_back and mr_reply have no fields; they are looked up only to attach the click forwarder,
    // and each view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mr_reply, "method 'onViewClicked'");
    mrReplyView = view;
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
    ReplyActivity target = this.target;
    // target is read and set to null before anything is cleared, so a second call fails here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; the timeout branch of onError checks timeOut
    // and progressBar for null before using them.
    target.ifHead = null;
    target.ifNick = null;
    target.ifAttention = null;
    target.ifContent = null;
    target.ifShare = null;
    target.ifPraise = null;
    target.ifRelply = null;
    target.ifTime = null;
    target.ifDelete = null;
    target.timeOut = null;
    target.dataNull = null;
    target.progressBar = null;
    target.mrInput = null;
    target.freshLayout = null;
    target.recycler = null;
    target.unLogin = null;

    // Removing the listeners drops the views' references back to target.
    timeOutView.setOnClickListener(null);
    timeOutView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    mrReplyView.setOnClickListener(null);
    mrReplyView = null;
  }
}
