/*
 * Builds one child view per adapter row and stacks the rows vertically. The selected row fills the
 * slot centred in the view, shifted by the current drag. While the finger moves, touch events grow
 * dragOffset. On release, the drag is rounded to whole rows and passed to setSelection, which
 * clears the offset, fades the other rows to unselectedAlpha and tells the listener. All rows take
 * the first row's measured height.
 */
package com.quavoria.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical strip of the adapter's rows with the selected row in the middle. Dragging moves the
 * strip; on release it settles on the row nearest the middle, which becomes the selection.
 */
public class TosGallery extends TosAdapterView<Adapter> {

    public static class LayoutParams extends android.view.ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /** Rows shown at once when the height is not fixed by the layout. */
    private static final int VISIBLE_ROWS = 5;

    /**
     * Index i holds the view of adapter position i, in the same order as the children.
     */
    private final List<View> rows = new ArrayList<>();
    private float unselectedAlpha = 1f;
    /**
     * Pixels the strip has been dragged since it last settled; a positive value moves the rows
     * down.
     */
    private float dragOffset;
    private float lastY;

    public TosGallery(Context context) {
        super(context);
    }

    public TosGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnselectedAlpha(float alpha) {
        unselectedAlpha = alpha;
        applyAlpha();
    }

    public void setSelection(int position) {
        setSelection(position, false);
    }

    /** Moves the selection to [position]; the listener hears of it. */
    public void setSelection(int position, boolean animate) {
        // Out-of-range positions, including every position when there are no rows, are ignored, so
        // the listener hears nothing.
        if (position < 0 || position >= getCount()) return;
        mSelectedPosition = position;
        dragOffset = 0;
        applyAlpha();
        requestLayout();
        fireSelection();
    }

    @Override
    public View getSelectedView() {
        if (mSelectedPosition < 0 || mSelectedPosition >= rows.size()) return null;
        return rows.get(mSelectedPosition);
    }

    @Override
    protected void onDataChanged() {
        // The old rows are kept so the adapter can reuse the view at the same index as its convert
        // view.
        List<View> old = new ArrayList<>(rows);
        rows.clear();
        removeAllViewsInLayout();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            View convert = i < old.size() ? old.get(i) : null;
            View row = mAdapter.getView(i, convert, this);
            if (row.getLayoutParams() == null) {
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            rows.add(row);
            addViewInLayout(row, i, row.getLayoutParams(), true);
        }
        // Clamps the selection into the new row range: shrinking from 10 rows to 3 with row 7
        // selected leaves row 2 selected, and with no rows it becomes -1; no selection is fired
        // here.
        if (mSelectedPosition >= count) mSelectedPosition = count - 1;
        if (mSelectedPosition < 0 && count > 0) mSelectedPosition = 0;
        applyAlpha();
        requestLayout();
        invalidate();
    }

    private void applyAlpha() {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setAlpha(i == mSelectedPosition ? 1f : unselectedAlpha);
        }
    }

    private int rowHeight() {
        // Every row is placed at the first row's height, with a minimum of 1 so the division in
        // onTouchEvent has a non-zero divisor once a row exists.
        return rows.isEmpty() ? 0 : Math.max(1, rows.get(0).getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (View row : rows) {
            row.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        // Without an exact height the view is VISIBLE_ROWS rows tall, for example 5 rows of 40px
        // give 200px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : rowHeight() * VISIBLE_ROWS;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int h = rowHeight();
        // Top of the centred slot: with a 200px height and 40px rows it is 80. Row i sits (i -
        // selected) rows from that slot, shifted by the drag; a selection of -1 counts as 0.
        int middleTop = (b - t - h) / 2;
        for (int i = 0; i < rows.size(); i++) {
            int top = middleTop + (i - Math.max(mSelectedPosition, 0)) * h + (int) dragOffset;
            rows.get(i).layout(0, top, r - l, top + h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the gesture, so the move events keep
                // coming here.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int h = rowHeight();
                // Dragging up gives a negative offset and moves to later rows: -90px with 40px
                // rows is 2.25, which rounds to 2 steps forward.
                int steps = h == 0 ? 0 : Math.round(-dragOffset / h);
                // Clamped to the row range, so a long drag stops at the first or last row.
                int target = Math.max(0, Math.min(getCount() - 1, mSelectedPosition + steps));
                dragOffset = 0;
                if (target != mSelectedPosition) {
                    setSelection(target, true);
                } else {
                    // Same row: only a relayout is needed, so the strip snaps back now that
                    // dragOffset is 0.
                    requestLayout();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
