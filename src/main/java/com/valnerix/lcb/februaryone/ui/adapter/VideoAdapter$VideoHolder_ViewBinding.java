/*
 * Binds the video row holder's image, title and three action views, and sends clicks on the
 * collect, praise and share views to the holder's onViewClicked. Each view is looked up once, cast
 * to its field type and given a debouncing listener. The three clickable views are kept so unbind
 * can detach their listeners after clearing the holder's fields.
 */
package com.valnerix.lcb.februaryone.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.newbd.lcb.februaryone.R;

public class VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoAdapter.VideoHolder target;

  /**
   * The collect, praise and share views are kept so unbind can remove their listeners. The holder
   * fields are nulled first and cannot be used for this.
   */
  private View collectView;

  private View praiseView;

  private View shareView;

  @UiThread
  public VideoAdapter$VideoHolder_ViewBinding(final VideoAdapter.VideoHolder target, View source) {
    this.target = target;

    View view;
    target.vImg = Utils.findRequiredViewAsType(source, R.id.v_img, "field 'vImg'", RoundedImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", TextView.class);
    // One lookup serves both the field and the click source; castView then checks that the found
    // view really is a TextView.
    view = Utils.findRequiredView(source, R.id.v_collect, "field 'collext' and method 'onViewClicked'");
    target.collext = Utils.castView(view, R.id.v_collect, "field 'collext'", TextView.class);
    collectView = view;
    // Butter Knife's debouncing listener drops further clicks until the reset it posts has run, so
    // a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_praise, "field 'praise' and method 'onViewClicked'");
    target.praise = Utils.castView(view, R.id.v_praise, "field 'praise'", TextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.v_share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.VideoHolder target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImg = null;
    target.vTitle = null;
    target.collext = null;
    target.praise = null;
    target.share = null;

    // Removing the listeners releases the anonymous listeners that still refer to the holder.
    collectView.setOnClickListener(null);
    collectView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
