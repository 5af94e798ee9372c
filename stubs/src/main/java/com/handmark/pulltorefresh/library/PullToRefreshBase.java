package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for PullToRefreshBase of the pull-to-refresh library (com.handmark.pulltorefresh.library), written from
 * the app's callers (its list screens and the project's own extras): wraps a scrolling view; pulling it further
 * at its start or at its end shows a hint line and, when let go far enough, calls the refresh listener.
 * {@link #setRefreshing()} shows the refreshing line, {@link #onRefreshComplete()} hides it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Orientation { VERTICAL, HORIZONTAL }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView header, footer;
    private final int touchSlop, threshold;
    private OnRefreshListener<T> onRefreshListener;
    private float downPos;
    private int pulling; // +1 pulling at the start, -1 at the end, 0 not pulling
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * context.getResources().getDisplayMetrics().density);
        header = hintLine(context);
        footer = hintLine(context);
        refreshableView = createRefreshableView(context, attrs);
        // The hints are plain text lines placed above and below the list. The library uses loading
        // layouts with an image and an animation instead.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView hintLine(Context context) {
        TextView line = new TextView(context);
        line.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        line.setPadding(pad, pad, pad, pad);
        line.setVisibility(GONE);
        return line;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public abstract Orientation getPullToRefreshScrollDirection();

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /** Shows that a refresh is running (the caller does the loading). */
    public void setRefreshing() {
        refreshing = true;
        header.setText("正在刷新…");
        header.setVisibility(VISIBLE);
    }

    public void onRefreshComplete() {
        refreshing = false;
        pulling = 0;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    private float position(MotionEvent event) {
        return getPullToRefreshScrollDirection() == Orientation.VERTICAL ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downPos = position(event);
            pulling = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float delta = position(event) - downPos;
            // Either end can be pulled here whenever the list is at that end. The library pulls
            // only from the start unless its mode is changed.
            if (delta > touchSlop && isReadyForPullStart()) pulling = 1;
            else if (delta < -touchSlop && isReadyForPullEnd()) pulling = -1;
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pulling == 0) return super.onTouchEvent(event);
        float distance = (position(event) - downPos) * pulling;
        TextView line = pulling > 0 ? header : footer;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                line.setText(distance >= threshold ? "松开刷新" : pulling > 0 ? "下拉刷新" : "上拉加载");
                line.setVisibility(distance > 0 ? VISIBLE : GONE);
                return true;
            case MotionEvent.ACTION_UP:
                if (distance >= threshold && onRefreshListener != null) {
                    refreshing = true;
                    line.setText("正在刷新…");
                    onRefreshListener.onRefresh(this);
                } else {
                    line.setVisibility(GONE);
                }
                pulling = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                line.setVisibility(GONE);
                pulling = 0;
                return true;
            default:
                return true;
        }
    }
}
