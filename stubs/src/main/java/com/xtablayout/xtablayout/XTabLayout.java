package com.xtablayout.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

/**
 * Stand-in for XTabLayout (com.xtablayout.xtablayout), written from the app's callers: a material TabLayout
 * (tabs, selection, listeners as there) whose tab titles can be given one text size.
 */
public class XTabLayout extends TabLayout {
    private float itemTextSize;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the text size (in sp) of every tab title, also of tabs added later. */
    public void setItemTextSize(float size) {
        itemTextSize = size;
        applyTextSize(this);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        if (itemTextSize > 0) applyTextSize(this);
    }

    private void applyTextSize(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) applyTextSize(((ViewGroup) view).getChildAt(i));
        }
    }
}
