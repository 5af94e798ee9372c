package com.pelrivel.readlaw.ui;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelrivel.readlaw.data.ArticleInfo;
import com.pelrivel.readlaw.task.CommentRequestCallback;

/**
 * A page of the topic's articles was stored (the list follows through TopicListChangedEvent);
 * this ends the pull-to-refresh and lets the next load start.
 */
class TopicArticlesResponseListener extends CommentRequestCallback {
    private final TopicArticleListActivity activity;

    TopicArticlesResponseListener(TopicArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        activity.loading = false;
        activity.listView.onRefreshComplete();
        if (ApiResults.failed(param)) {
            ApiResults.showFailure(activity, param);
        }
    }
}

/** Pulling the list down loads the newest page again. */
class TopicRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final TopicArticleListActivity activity;

    TopicRefreshListener(TopicArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadFirstPage();
    }
}

/** A row's "more" button offers the article for sharing. */
class ArticleMoreClickListener implements View.OnClickListener {
    private final ArticleInfo article;

    ArticleMoreClickListener(TopicArticleListActivity.ArticleCursorAdapter adapter, ArticleInfo article) {
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = (FragmentActivity) v.getContext();
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(null);
        ShareFragmentDialog.newArticleShareDialog(article).show(ft, "dialog");
    }
}
