/*
 * A ViewPager with no behaviour of its own: both constructors pass straight to ViewPager, and the
 * attribute one lets layouts inflate it.
 */
package com.quavoria.widget.customviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of view_cycle_viewpager_contet (CycleViewPagerBinding.viewPager).
 */
public class BaseViewPager extends ViewPager {

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
