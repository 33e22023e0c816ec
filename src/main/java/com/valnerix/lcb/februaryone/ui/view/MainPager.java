/*
 * A ViewPager whose swipe paging stays off until setScroll(true) is called, and whose one-argument
 * setCurrentItem always jumps to the page without animation.
 */
package com.valnerix.lcb.februaryone.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MainPager extends ViewPager {
    /**
     * Starts false with both constructors: one sets it explicitly and the other leaves the Java
     * default.
     */
    private boolean scrollEnabled;
    public MainPager(@NonNull Context context) {
        super(context);
        this.scrollEnabled = false;
    }

    public MainPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected boolean dispatchHoverEvent(MotionEvent event) {
        return super.dispatchHoverEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scrollEnabled){
            return super.onInterceptTouchEvent(ev);
        }
        // Not intercepting lets child views receive the touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(scrollEnabled){
            return super.onTouchEvent(ev);
        }
        // Returning true consumes the event, so the pager neither pages nor passes the event up to
        // its parent.
        return true;
    }
    public void setScroll(boolean scrollEnabled){
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public void setCurrentItem(int item) {
        // Passing false for smoothScroll makes the jump instant; the two-argument overload keeps
        // its normal behaviour.
        super.setCurrentItem(item, false);

    }
}
