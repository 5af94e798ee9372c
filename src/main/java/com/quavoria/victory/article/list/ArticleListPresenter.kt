/*
 * Drives the article list screen: each load method subscribes to a RestClient call and passes the
 * result or error on to the view. Article and column loads first unsubscribe any request still
 * held in their field, so only the newest response reaches the view. The article load clears its
 * field when the call completes. onDestroy unsubscribes every subscription still held so that
 * pending callbacks stop.
 */
package com.quavoria.victory.article.list

import android.text.TextUtils
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import rx.Subscription

/**
 * Listens to user actions from the UI, retrieves the data and updates the
 * UI as required.
 */
class ArticleListPresenter(var view: ArticleListContract.ArticleListView) : ArticleListContract.ArticleListPresenter {

    /**
     * Each field holds the running request for one part of the screen, so that a new load or
     * onDestroy can cancel it.
     */
    private var articlesSubscription: Subscription? = null
    private var columnSubscription: Subscription? = null
    private var bannerSubscription: Subscription? = null

    /**
     * Loads articles.
     *
     * @param category  The article category to show.
     */
    override fun loadArticles(version: String?, category: String?, type: String?) {
        // Cancels the previous article request so that an older, slower response cannot overwrite
        // the newer list or error.
        if (articlesSubscription != null) {
            articlesSubscription!!.unsubscribe()
        }
        // The loading indicator is shown only when category is null or "", so a load for a named
        // category runs without it.
        if (TextUtils.isEmpty(category)) {
            view.showLoadingIndicator(true)
        }
        // The third lambda runs on completion and nulls the field; an error path does not reach
        // it, and that subscription stays in the field until the next load or onDestroy.
        articlesSubscription = RestClient.get().getArticlesForNewVersion(version, category, type).subscribe({ response ->
            view.showLoadingIndicator(false)
            // The category goes back to the view along with the response, so it can tell which
            // list the articles belong to.
            view.showArticles(response, category)
        }, { e -> onArticlesError(category, e) }) { clearArticlesSubscription() }
    }

    override fun loadBannerArticles() {
        bannerSubscription = RestClient.get().headLine().subscribe({ articles ->
            if (!articles.isEmpty()) {
                view.showBannerArticle(articles)
            } else {
                view.showEmptyBanner()
            }
        }, { e -> onBannerError(e) })
    }

    /**
     * articleId is passed to the client unchanged, including null.
     */
    override fun loadColumnArticles(articleId: Int?) {
        if (columnSubscription != null) {
            columnSubscription!!.unsubscribe()
        }
        columnSubscription = RestClient.get().getColumnArticles(articleId).subscribe({ columns ->
            if (!columns.isEmpty()) {
                // Only the first column is shown; an empty result leaves the view as it was.
                view.showColumnArticle(columns[0])
            }
        }, { e -> onColumnError(e) })
    }

    override fun onDestroy() {
        if (articlesSubscription != null) {
            articlesSubscription!!.unsubscribe()
        }
        articlesSubscription = null
        if (columnSubscription != null) {
            columnSubscription!!.unsubscribe()
        }
        columnSubscription = null
        if (bannerSubscription != null) {
            bannerSubscription!!.unsubscribe()
        }
    }

    private fun clearArticlesSubscription() {
        articlesSubscription = null
    }


    /**
     * Every error hides the indicator and reaches the view; only a QuavoRiaThrowable brings a
     * message.
     */
    private fun onArticlesError(category: String?, e: Throwable) {
        view.showLoadingIndicator(false)
        view.showErrorRetry((e as? QuavoRiaThrowable)?.msg, category)
    }

    private fun onBannerError(e: Throwable) {
        // Other throwables are ignored, so the banner keeps whatever it showed before.
        if (e is QuavoRiaThrowable) {
            view.showEmptyBanner()
        }
    }

    private fun onColumnError(e: Throwable) {
        // As with the banner, an error that is not a QuavoRiaThrowable shows nothing.
        if (e is QuavoRiaThrowable) {
            view.showError(e.msg)
        }
    }
}
