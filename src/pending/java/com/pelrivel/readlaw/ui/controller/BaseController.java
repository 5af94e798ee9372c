package com.pelrivel.readlaw.ui.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelrivel.readlaw.data.UserInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One page of a user's profile pager: a pull-to-refresh list in contentLayout, with bottomView
 * shown while the list loads more at its end. Pulling the list refreshes it; reaching its end loads
 * more.
 */
public abstract class BaseController {
    protected final Activity context;
    protected final UserInfo userInfo;
    protected final ViewGroup contentLayout;
    protected final PullToRefreshListView listView;
    protected final View bottomView;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final AtomicBoolean isLoading = new AtomicBoolean(false);

    public BaseController(Activity c, View contentView, UserInfo userInfo) {
        this.context = c;
        this.userInfo = userInfo;
        this.contentLayout = (ViewGroup) contentView;
        listView = new PullToRefreshListView(c);
        contentLayout.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bottomView = new ProgressBar(c);
        bottomView.setVisibility(View.GONE);
        contentLayout.addView(bottomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }
        });
    }

    /** Builds the page; called once its views exist. */
    public abstract void init();

    public abstract void refresh();

    public abstract void loadMore();

    public abstract void notifyDataChanged();

    /** Reads the page's data again from where it is kept. */
    public abstract void reloadData();

    public abstract String getTitle();

    protected abstract void showEmptyView();

    public View getView() {
        return contentLayout;
    }

    /** A load ended: the list stops showing it. */
    void onLoadFinished() {
        isLoading.set(false);
        listView.onRefreshComplete();
        bottomView.setVisibility(View.GONE);
    }
}
