/*
 * A LinearLayoutManager whose smooth scrolls end with the target item aligned to the start of the
 * list, rather than merely brought into view.
 */
package com.quavoria.widget;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    /**
     * Defaults to a vertical layout that is not reversed.
     */
    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each request, and startSmoothScroll stops any scroll already
        // running before starting it.
        RecyclerView.SmoothScroller smoothScroller = new StartSnapSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class StartSnapSmoothScroller extends LinearSmoothScroller {
        public StartSnapSmoothScroller(Context ctx) {
            super(ctx);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // This sets only the vertical preference, so horizontal lists keep the default
            // snapping.
            return SNAP_TO_START;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the outer manager, which works out the direction toward the target from
            // its orientation and reverse setting.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }
    }
}
