/*
 * Binds PersonalFragment's profile and count views and routes debounced clicks on the head, the
 * nickname, every row and the log-out view to onViewClicked. unbind clears the fields, detaches
 * the listeners and refuses a second call.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.newbd.lcb.februaryone.R;

/**
 * One instance is built per bound view hierarchy, with the fragment as target. The constructor
 * does every lookup and listener wiring at once, and unbind must be called once before the views
 * are discarded, since a second call throws.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it both to spot a repeated call
   * and to reach the fragment's fields.
   */
  private PersonalFragment target;

  /**
   * Each clickable view is also held here because several of them have no fragment field, and
   * unbind still needs every one of them to remove its listener.
   */
  private View pHeadView;

  private View pNickView;

  private View pLogOutView;

  private View pForgetPwView;

  private View pFeedbackView;

  private View pAboutUsView;

  private View pUpdataView;

  private View pClearView;

  private View pCollectView;

  private View pAttentionView;

  private View pPraiseView;

  private View pFansView;

  private View pDataView;

  private View pHistoryView;

  private View pSystemMsgView;

  /**
   * Must run on the main thread because it touches views; every id below is looked up under
   * source.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing under source; the
    // description string only goes into that message, naming the field and the method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.p_head, "field 'pHead' and method 'onViewClicked'");
    // castView checks that the view is a RoundedImageView and throws, naming the field, when the
    // layout has another type there.
    target.pHead = Utils.castView(view, R.id.p_head, "field 'pHead'", RoundedImageView.class);
    pHeadView = view;
    // Butterknife's DebouncingOnClickListener keeps one static enabled flag shared by every
    // instance. A click on any of these views therefore blocks clicks on all the others until a
    // main-thread post turns the flag back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked has to tell
        // the rows apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_nick, "field 'pNick' and method 'onViewClicked'");
    target.pNick = Utils.castView(view, R.id.p_nick, "field 'pNick'", TextView.class);
    pNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener, so unbind only
    // nulls their fields.
    target.pIntroduce = Utils.findRequiredViewAsType(source, R.id.p_introduce, "field 'pIntroduce'", TextView.class);
    target.pCollectNum = Utils.findRequiredViewAsType(source, R.id.p_collect_num, "field 'pCollectNum'", TextView.class);
    target.pPraiseNum = Utils.findRequiredViewAsType(source, R.id.p_praise_num, "field 'pPraiseNum'", TextView.class);
    target.pAttentionNum = Utils.findRequiredViewAsType(source, R.id.p_attention_num, "field 'pAttentionNum'", TextView.class);
    target.pFansNum = Utils.findRequiredViewAsType(source, R.id.p_fans_num, "field 'pFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.p_log_out, "field 'pLogOut' and method 'onViewClicked'");
    target.pLogOut = Utils.castView(view, R.id.p_log_out, "field 'pLogOut'", TextView.class);
    pLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // From here on the views have no fragment field: only the listener is set, and the local field
    // is the only reference kept.
    view = Utils.findRequiredView(source, R.id.p_forget_pw, "method 'onViewClicked'");
    pForgetPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_feedback, "method 'onViewClicked'");
    pFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_about_us, "method 'onViewClicked'");
    pAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_updata, "method 'onViewClicked'");
    pUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_clear, "method 'onViewClicked'");
    pClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_collect, "method 'onViewClicked'");
    pCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_attention, "method 'onViewClicked'");
    pAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_praise, "method 'onViewClicked'");
    pPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_fans, "method 'onViewClicked'");
    pFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_data, "method 'onViewClicked'");
    pDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_history, "method 'onViewClicked'");
    pHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_system_msg, "method 'onViewClicked'");
    pSystemMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected while the fragment itself lives
    // on; any later use of these fields fails with a NullPointerException.
    target.pHead = null;
    target.pNick = null;
    target.pIntroduce = null;
    target.pCollectNum = null;
    target.pPraiseNum = null;
    target.pAttentionNum = null;
    target.pFansNum = null;
    target.pLogOut = null;
    target.title = null;

    // Each listener holds the fragment through its captured target, so removing the listener stops
    // the views from keeping the fragment reachable; the local view fields are then dropped as
    // well.
    pHeadView.setOnClickListener(null);
    pHeadView = null;
    pNickView.setOnClickListener(null);
    pNickView = null;
    pLogOutView.setOnClickListener(null);
    pLogOutView = null;
    pForgetPwView.setOnClickListener(null);
    pForgetPwView = null;
    pFeedbackView.setOnClickListener(null);
    pFeedbackView = null;
    pAboutUsView.setOnClickListener(null);
    pAboutUsView = null;
    pUpdataView.setOnClickListener(null);
    pUpdataView = null;
    pClearView.setOnClickListener(null);
    pClearView = null;
    pCollectView.setOnClickListener(null);
    pCollectView = null;
    pAttentionView.setOnClickListener(null);
    pAttentionView = null;
    pPraiseView.setOnClickListener(null);
    pPraiseView = null;
    pFansView.setOnClickListener(null);
    pFansView = null;
    pDataView.setOnClickListener(null);
    pDataView = null;
    pHistoryView.setOnClickListener(null);
    pHistoryView = null;
    pSystemMsgView.setOnClickListener(null);
    pSystemMsgView = null;
  }
}
