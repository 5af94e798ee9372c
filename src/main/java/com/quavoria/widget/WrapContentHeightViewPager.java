/*
 * View pager that sets its own height to the measured height of one registered page view instead
 * of filling the parent. Pages are registered by position with addPageView. Each measure measures
 * the current page with unbounded height and forces that height on the pager. updateHeight
 * switches the current page and writes the last measured height into the layout params.
 */
package com.quavoria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class WrapContentHeightViewPager extends ViewPager {
    private int pageHeight = 0;

    /**
     * Keyed by position. The size checks treat the entry count as a bound on positions, so pages
     * need to be registered from 0 without gaps.
     */
    private HashMap<Integer, View> pageViews = new LinkedHashMap<Integer, View>();
    private int currentPosition;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public void updateHeight(int position) {

        currentPosition = position;

        if (pageViews.size() > position) {

            // The cast requires LinearLayout params on the pager; new params are created only when
            // none are set.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.getLayoutParams();

            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        pageHeight);
            } else {
                // Uses the pageHeight from the last measure, so the new page's own height takes
                // effect on the following measure.
                layoutParams.height = pageHeight;
            }

            this.setLayoutParams(layoutParams);
        }
    }

    public void addPageView(View view,
                            int position) {
        pageViews.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        try {
            if (pageViews.size() > currentPosition) {
                View view = pageViews.get(currentPosition);
                view.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0,
                                MeasureSpec.UNSPECIFIED));

                // A page that measures 0 tall gets 800px instead.
                if(0==view.getMeasuredHeight()){
                    pageHeight=view.getMeasuredHeight()+800;
                }else {
                    pageHeight = view.getMeasuredHeight();
                }
            }

            // With no registered pages, the parent's height spec is passed through unchanged.
            super.onMeasure(widthMeasureSpec, pageViews.size() != 0
                    ? MeasureSpec.makeMeasureSpec(pageHeight,
                    MeasureSpec.EXACTLY)
                    : heightMeasureSpec);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
