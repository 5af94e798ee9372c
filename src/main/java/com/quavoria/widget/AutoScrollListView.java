/*
 * A ListView that scrolls to a requested position during its next layout pass, when the visible
 * positions are current. scrollToPositionWithSmooth only stores the target and requests layout.
 * layoutChildren then leaves targets that are already in view alone. Otherwise it places the
 * target a third of the list height below the top, either at once or by a smooth scroll that first
 * jumps near the target.
 */
package com.quavoria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoScrollListView extends ListView {
    private static final float SCROLL_OFFSET_RATIO = 0.33F;

    private int pendingPosition = -1;
    private boolean pendingSmooth;

    public AutoScrollListView(Context context) {
        super(context);
    }

    public AutoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Another call before the next layout pass overwrites the pending target.
     */
    public void scrollToPositionWithSmooth(int position, boolean smooth) {
        pendingPosition = position;
        pendingSmooth = smooth;
        requestLayout();
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (pendingPosition == -1) {
            return;
        }
        int position = pendingPosition;
        // Cleared before scrolling so that later layout passes do not repeat the scroll.
        pendingPosition = -1;


        // The first visible row is left out, so a target sitting in that row still scrolls.
        int firstPos = getFirstVisiblePosition() + 1;
        int lastPos = getLastVisiblePosition();


        // target already visible: leave the list where it is
        if (position >= firstPos && position <= lastPos) {
            return;
        }
        // For example, a list 900 px tall gives an offset of 297 px.
        int offset = (int) (SCROLL_OFFSET_RATIO * getHeight());
        if (!pendingSmooth) {
            setSelectionFromTop(position, offset);
            super.layoutChildren();
        } else {
            // jump close to the target first so the smooth scroll only covers a short distance
            int delta = 2 * (lastPos - firstPos);
            if (position < firstPos) {
                int preScrollPos = delta + position;
                // Clamped so the jump stays inside the adapter's range.
                if (preScrollPos >= getCount()) {
                    preScrollPos = getCount() - 1;
                }
                if (preScrollPos < firstPos) {
                    setSelection(preScrollPos);
                    // Lays out again at once so the smooth scroll starts from the jumped position.
                    super.layoutChildren();
                }
            } else {
                int preScrollPos = position - delta;
                if (preScrollPos < 0) {
                    preScrollPos = 0;
                }
                if (preScrollPos > lastPos) {
                    setSelection(preScrollPos);
                    super.layoutChildren();
                }
            }
            smoothScrollToPositionFromTop(position, offset);
        }
    }
}
