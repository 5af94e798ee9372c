package com.yangpeiyong.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for SlidingTabLayout of the private com.yangpeiyong view library, written from the app's callers: a
 * scrolling row of tabs named by the pager's page titles; a tap turns to that page, and the current page's tab
 * is marked with a line under it.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final Paint indicator = new Paint();
    private ViewPager viewPager;
    private int selected;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator.setColor(0xFF33B5E5);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        strip.removeAllViews();
        if (pager == null || pager.getAdapter() == null) return;
        PagerAdapter adapter = pager.getAdapter();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            strip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) strip.getChildAt(i).setSelected(i == position);
        View tab = strip.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = strip.getChildAt(selected);
        if (tab != null) {
            float h = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicator);
        }
    }
}
