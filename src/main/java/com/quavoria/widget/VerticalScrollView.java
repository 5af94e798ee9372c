/*
 * Nested scroll view that leaves mostly horizontal drags to its children instead of taking them as
 * vertical scrolls.
 */
package com.quavoria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalScrollView extends androidx.core.widget.NestedScrollView {

    private float verticalDistance;
    private float horizontalDistance;
    private float lastX;
    private float lastY;



    public VerticalScrollView(Context context) {
        super(context);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                // Path lengths add up from the down, so a drag whose total sideways travel exceeds
                // its up-down travel is never intercepted. For example, 30px across and 10px down
                // returns false.
                horizontalDistance += Math.abs(x - lastX);
                verticalDistance += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                if (horizontalDistance > verticalDistance) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts with zeroed totals and its own starting point.
                verticalDistance = 0;
                horizontalDistance = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
