/*
 * Connects each view in a forum row to its field in ForumAdapter.ForumHolder, and sends clicks on
 * the follow, share, praise, reply and delete views to the holder's single onViewClicked method.
 * The constructor fills the fields from the inflated row, and unbind clears them. Each lookup is a
 * required one, so the binding fails when the row layout has no view with that id or the view has
 * the wrong type. The five clickable views are also kept in this object, so that unbind can detach
 * their listeners after the holder's fields are nulled.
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

public class ForumAdapter$ForumHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills. unbind sets it to null, and a null value marks
     * the bindings as already cleared.
     */
    private ForumAdapter.ForumHolder target;

    /**
     * These keep the raw clickable views, because unbind needs them to remove the click listeners.
     */
    private View attentionView;
    private View shareView;
    private View praiseView;
    private View replyView;
    private View deleteView;

    @UiThread
    public ForumAdapter$ForumHolder_ViewBinding(final ForumAdapter.ForumHolder target, View source) {
        this.target = target;

        View view;
        target.ifHead = Utils.findRequiredViewAsType(source, R.id.if_head, "field 'ifHead'", RoundedImageView.class);
        target.ifNick = Utils.findRequiredViewAsType(source, R.id.if_nick, "field 'ifNick'", TextView.class);
        // Clickable views are looked up and cast in two steps so the plain View can be stored and
        // given a listener. The description names both the field and the method, and it appears in
        // the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.if_attention, "field 'ifAttention' and method 'onViewClicked'");
        target.ifAttention = Utils.castView(view, R.id.if_attention, "field 'ifAttention'", TextView.class);
        attentionView = view;
        // ButterKnife's debouncing listener ignores a click that comes right after another one, so
        // a rapid double tap does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five views go to the same handler, which tells them apart by view id.
                target.onViewClicked(clickedView);
            }
        });
        target.ifContent = Utils.findRequiredViewAsType(source, R.id.if_content, "field 'ifContent'", TextView.class);
        target.ifTime = Utils.findRequiredViewAsType(source, R.id.if_time, "field 'ifTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.if_share, "field 'ifShare' and method 'onViewClicked'");
        target.ifShare = Utils.castView(view, R.id.if_share, "field 'ifShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.if_praise, "field 'ifPraise' and method 'onViewClicked'");
        target.ifPraise = Utils.castView(view, R.id.if_praise, "field 'ifPraise'", TextView.class);
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.if_relply, "field 'ifRelply' and method 'onViewClicked'");
        target.ifRelply = Utils.castView(view, R.id.if_relply, "field 'ifRelply'", TextView.class);
        replyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.if_delete, "field 'ifDelete' and method 'onViewClicked'");
        target.ifDelete = Utils.castView(view, R.id.if_delete, "field 'ifDelete'", TextView.class);
        deleteView = view;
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
        // The field is read into a local and checked before it is cleared. A second unbind call
        // therefore fails at once with IllegalStateException instead of a NullPointerException.
        ForumAdapter.ForumHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ifHead = null;
        target.ifNick = null;
        target.ifAttention = null;
        target.ifContent = null;
        target.ifTime = null;
        target.ifShare = null;
        target.ifPraise = null;
        target.ifRelply = null;
        target.ifDelete = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the holder.
        attentionView.setOnClickListener(null);
        attentionView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
        replyView.setOnClickListener(null);
        replyView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
