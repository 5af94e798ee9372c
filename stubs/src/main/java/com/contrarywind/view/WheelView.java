package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stand-in for WheelView of the picker library (com.contrarywind.view), written from the app's callers (its
 * layouts and the options picker): a scrolling wheel of text items with one current item.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these items (an empty list shows one blank item) and selects the first. */
    public void setItems(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        setValue(0);
        if (items == null || items.isEmpty()) {
            setMaxValue(0);
            setDisplayedValues(new String[]{""});
        } else {
            setMaxValue(items.size() - 1);
            setDisplayedValues(items.toArray(new String[0]));
        }
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    /** Text colour of the items (from Android 10 on). */
    public void setItemTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) setTextColor(color);
    }

    /** Text size of the items in pixels (from Android 10 on). */
    public void setItemTextSize(float px) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) setTextSize(px);
    }
}
