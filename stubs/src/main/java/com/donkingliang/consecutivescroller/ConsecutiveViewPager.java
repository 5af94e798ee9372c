package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for ConsecutiveViewPager of the ConsecutiveScroller library (com.donkingliang.consecutivescroller),
 * written from the app's callers: a ViewPager that, inside a {@link ConsecutiveScrollerLayout}, is as tall as
 * the scroller's window rather than collapsing to nothing.
 */
public class ConsecutiveViewPager extends ViewPager {

    public ConsecutiveViewPager(Context context) {
        super(context);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            for (ViewParent p = getParent(); p != null; p = p.getParent()) {
                if (p instanceof ConsecutiveScrollerLayout && ((ConsecutiveScrollerLayout) p).getHeight() > 0) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(((ConsecutiveScrollerLayout) p).getHeight(),
                            MeasureSpec.EXACTLY);
                    break;
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
