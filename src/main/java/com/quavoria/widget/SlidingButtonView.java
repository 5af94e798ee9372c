/*
 * Horizontal scroll row that reveals up to two action buttons when swiped and snaps fully open or
 * fully closed on release. The buttons are looked up by id during the first measure. Layout and
 * settle compute the reveal distance from whichever buttons are not GONE, and open scrolls to that
 * stored distance. A listener must be set before any touch, open or settle, because it is called
 * on every press, move and opening.
 */
package com.quavoria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

public class SlidingButtonView extends HorizontalScrollView {
    private Boolean viewsLoaded = false;
    private Boolean expanded = false;

    /**
     * Total width of the visible action buttons, which is the scroll distance that counts as fully
     * open.
     */
    private int scrollRange;

    private TextView unfollowedView;
    private TextView disturbView;

    private SlidingButtonListener listener;

    public void settle() {
        scrollRange = 0;
        if (unfollowedView.getVisibility() != View.GONE) {
            scrollRange += unfollowedView.getWidth();
        }
        if (disturbView.getVisibility() != View.GONE) {
            scrollRange += disturbView.getWidth();
        }
        // Snaps open once dragged at least half way. For example, buttons 80 and 60 wide give a
        // range of 140, so a scroll of 70 opens the row and 69 closes it.
        if (getScrollX() >= scrollRange / 2) {
            smoothScrollTo(scrollRange, 0);
            expanded = true;
            listener.onSlideOpened(this);
        } else {
            smoothScrollTo(0, 0);
            expanded = false;
        }
    }

    /**
     * Closing does not notify the listener; only opening does.
     */
    public void close() {
        if (!expanded)
            return;
        smoothScrollTo(0, 0);
        expanded = false;
    }

    public void open() {
        if (expanded)
            return;
        smoothScrollTo(scrollRange, 0);
        expanded = true;
        listener.onSlideOpened(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.scrollRange = (unfollowedView.getVisibility() != View.GONE ? unfollowedView.getWidth() : 0)
                + (disturbView.getVisibility() != View.GONE ? disturbView.getWidth() : 0);
        // After a size or position change, the row is scrolled back to its closed start.
        if (changed) {
            scrollTo(0, 0);
            scrollRange = 0;
            if (unfollowedView.getVisibility() != View.GONE) {
                scrollRange += unfollowedView.getWidth();
            }
            if (disturbView.getVisibility() != View.GONE) {
                scrollRange += disturbView.getWidth();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both ids must exist among the descendants, because later calls use these fields without
        // null checks.
        if (!viewsLoaded) {
            unfollowedView = findViewById(R.id.txt_unfollowed);
            disturbView = findViewById(R.id.txt_disturb);
            viewsLoaded = true;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Offsets the first button by scroll minus range. With a range of 140 it sits 140px left
        // of its laid-out place when closed and reaches that place when fully open, so it slides
        // out as the row scrolls.
        unfollowedView.setTranslationX(l - scrollRange);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.onSlideTouched(this);
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onSlideTouched(this);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                // The release is consumed here without reaching the scroll view, so the snap from
                // settle takes the place of any fling.
                return true;
        }

        return super.onTouchEvent(ev);
    }

    public void setSlidingButtonListener(SlidingButtonListener listener) {
        this.listener = listener;
    }

    public interface SlidingButtonListener {
        void onSlideOpened(View sliderView);

        void onSlideTouched(SlidingButtonView ownerSliderView);
    }

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }


}
