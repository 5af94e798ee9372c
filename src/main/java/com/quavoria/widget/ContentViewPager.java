/*
 * A ViewPager whose height follows the current page. It measures the current item's fragment view
 * with no height limit and then fixes the pager to exactly that height.
 */
package com.quavoria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class ContentViewPager extends ViewPager {

    public ContentViewPager(Context context) {
        super(context);
    }

    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int current = getCurrentItem();
        // Requires an adapter to be set and its items to be Fragments; otherwise the cast fails.
        Fragment fragment = (Fragment) this.getAdapter().instantiateItem(this, current);
        View view = fragment.getView();
        // Stays 0 if the fragment has not created its view yet.
        int height = 0;
        if (view != null) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
