/*
 * Fills a VideoActivity's player, title text and title bar fields from the source hierarchy and
 * routes clicks on video_back to its onViewClicked(). unbind nulls those fields and removes the
 * listener. The back view is referenced only here, since the activity has no field for it.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.newbd.lcb.februaryone.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View videoBackView;

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.jiaozi = Utils.findRequiredViewAsType(source, R.id.jiaozi, "field 'jiaozi'", JZVideoPlayerStandard.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'mtitle'", TextView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", RelativeLayout.class);
    // findRequiredView throws if video_back is missing from the layout, and the description names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.video_back, "method 'onViewClicked'");
    videoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the target's handler takes no arguments and
        // simply finishes the activity.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiaozi = null;
    target.mtitle = null;
    target.videoTitle = null;

    // Removing the listener stops later clicks from reaching an unbound activity.
    videoBackView.setOnClickListener(null);
    videoBackView = null;
  }
}
