package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for LRecyclerView of the LRecyclerView library (com.github.jdsjlzx), written from the app's callers: a
 * RecyclerView that asks for the next page when its last item scrolls into view, and shows a footer line with
 * the loading or "no more" hint. Its adapter must be an {@link LRecyclerViewAdapter}, which adds the footer.
 * Pull-to-refresh itself is left to the SwipeRefreshLayout around it; setRefreshing only holds paging back.
 */
public class LRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final TextView footer;
    private OnLoadMoreListener onLoadMoreListener;
    private CharSequence loadingHint = "", noMoreHint = "", netErrorHint = "";
    private boolean loading, noMore, refreshing, pullRefreshEnabled = true;
    private int pageSize;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        showFooter();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                maybeLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) ((LRecyclerViewAdapter) adapter).setFooter(footer);
        super.setAdapter(adapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** The footer's texts while the next page loads, when there is none, and after a network failure. */
    public void setFooterViewHint(CharSequence loading, CharSequence noMore, CharSequence netError) {
        loadingHint = loading;
        noMoreHint = noMore;
        netErrorHint = netError;
        showFooter();
    }

    /** Whether the list has reached its last page: no further load-more is asked for while it is set. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
        showFooter();
    }

    /** Ends a refresh or a page load; pageSize is the size of the page the caller asks for. */
    public void refreshComplete(int pageSize) {
        this.pageSize = pageSize;
        loading = false;
        refreshing = false;
        showFooter();
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    private void maybeLoadMore() {
        Adapter<?> adapter = getAdapter();
        LayoutManager lm = getLayoutManager();
        if (onLoadMoreListener == null || adapter == null || loading || noMore || refreshing
                || !(lm instanceof LinearLayoutManager) || adapter.getItemCount() == 0) {
            return;
        }
        if (((LinearLayoutManager) lm).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            loading = true;
            showFooter();
            onLoadMoreListener.onLoadMore();
        }
    }

    private void showFooter() {
        CharSequence text = noMore ? noMoreHint : loading ? loadingHint : "";
        footer.setText(text);
        footer.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
