/*
 * Runs the article detail screen's network requests through RestClient and hands the results to
 * the view it was built with. Each method subscribes to one request and puts the Subscription in a
 * shared list. That list is pruned before every add and unsubscribed in onDestroy. Methods that
 * take a button disable it until a response arrives. Errors that are not QuavoRiaThrowable are
 * dropped without any output.
 */
package com.quavoria.victory.article.detail

import android.view.View
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import org.greenrobot.eventbus.EventBus
import rx.Subscription

class ArticleDetailPresenter(
        val view: ArticleDetailContract.ArticleDetailView)
    : ArticleDetailContract.ArticleDetailPresenter {

    /**
     * Each request's Subscription is kept so onDestroy can cut off callbacks that would reach the
     * view after teardown. Finished entries are dropped whenever a new one is added.
     */
    private val subscriptions = arrayListOf<Subscription>()

    /**
     * Unsubscribed entries stay in the list, but they report isUnsubscribed, so the next request's
     * pruning removes them.
     */
    override fun onDestroy() {
        subscriptions.forEach {
            it.unsubscribe()
        }
    }

    /**
     * The action value goes to favArticle unchanged. On success the view is notified without any
     * response data. On error, only a QuavoRiaThrowable gets its stack trace printed.
     */
    override fun toggleArticleLike(userId: String, articleId: String, action: Int) {
        val subscribe = RestClient.get().favArticle(userId, articleId, action)
                .subscribe({
                    view.showArticleFavChanged()
                }, {
                    if (it is QuavoRiaThrowable) {
                        it.printStackTrace()
                    }
                })
        // Pruning runs before the add. So a request that already finished synchronously is still
        // stored once, and the following request drops it.
        subscriptions.removeAll { it.isUnsubscribed }
        subscriptions.add(subscribe)
    }

    /**
     * Loads related law regulations for the article. An empty result leaves the view untouched, so
     * any earlier content stays on screen.
     */
    override fun loadArticleDetail(articleId: String) {
        val subscribe = RestClient.get().getRelatedLawRegulations(articleId)
                .subscribe({
                    if (it.isNotEmpty()) {
                        view.setRelatedLawRegulationView(it)
                    }
                }, {
                    if (it is QuavoRiaThrowable) {
                        it.printStackTrace()
                    }

                })
        subscriptions.removeAll { it.isUnsubscribed }
        subscriptions.add(subscribe)

    }

    /**
     * Requests the related judgements for articleId and passes a non-empty result to
     * setRelatedJudgementView. As with the regulations above, an empty list changes nothing.
     */
    override fun favoriteArticle(articleId: String) {
        val subscribe = RestClient.get().getRelatedJudgements(articleId)
                .subscribe({
                    if (it.isNotEmpty()) {
                        view.setRelatedJudgementView(it)
                    }
                }, {
                    if (it is QuavoRiaThrowable) {
                        it.printStackTrace()
                    }

                })
        subscriptions.removeAll { it.isUnsubscribed }
        subscriptions.add(subscribe)
    }

    /**
     * Follows userId through userPageFollowAuthor. selfUserId is not read.
     */
    override fun openAuthorPage(button: View, selfUserId: String, userId: String) {
        // Disabled while the request is in flight to block repeat taps. It is re-enabled on
        // success, and on error only for QuavoRiaThrowable; any other error leaves it disabled.
        button.isEnabled = false
        val subscription = RestClient.get().userPageFollowAuthor(userId)
                .subscribe({
                    view.showAuthorFollowed()
                    button.isEnabled = true
                }, { error ->
                    if (error is QuavoRiaThrowable) {
                        button.isEnabled = true
                    }
                })
        subscriptions.removeAll { it.isUnsubscribed }
        subscriptions.add(subscription)
    }

    /**
     * Unfollows userId through userPageUnFollowAuthor. It disables and re-enables the button the
     * same way as the follow request above. selfUserId is not read.
     */
    override fun openRelatedArticle(button: View, selfUserId: String, userId: String) {
        button.isEnabled = false
        val subscription = RestClient.get().userPageUnFollowAuthor(userId)
                .subscribe({
                    view.showAuthorUnFollowed()
                    // After a successful unfollow, an RxBusUpdateResult carrying
                    // "DELETESUBJECTINFO" and the userId is posted on the default EventBus. This
                    // happens before the button is re-enabled, so EventBus subscribers elsewhere
                    // can react to it.
                    EventBus.getDefault().post(RxBusUpdateResult("DELETESUBJECTINFO", userId))
                    button.isEnabled = true
                }, { error ->
                    if (error is QuavoRiaThrowable) {
                        button.isEnabled = true
                    }
                })
        subscriptions.removeAll { it.isUnsubscribed }
        subscriptions.add(subscription)
    }

    /**
     * Sends unlikeArticle for the given article and user. The button is re-enabled before the view
     * shows the unliked state.
     */
    override fun openRelatedJudgement(button: View, articleId: String, userId: String) {
        button.isEnabled = false
        val subscription = RestClient.get().unlikeArticle(articleId, userId)
                .subscribe({
                    button.isEnabled = true
                    view.showArticleUnLiked()
                }, { error ->
                    if (error is QuavoRiaThrowable) {
                        button.isEnabled = true
                    }
                })
        subscriptions.removeAll { it.isUnsubscribed }
        subscriptions.add(subscription)
    }

    /**
     * Sends likeArticle for the given article and user and re-enables the button on success. It
     * then has the view show the liked state.
     */
    override fun shareArticle(button: View, articleId: String, userId: String) {
        button.isEnabled = false
        val subscription = RestClient.get().likeArticle(articleId, userId)
                .subscribe({
                    button.isEnabled = true
                    view.showArticleLiked()
                }, { error ->
                    if (error is QuavoRiaThrowable) {
                        button.isEnabled = true
                    }
                })
        subscriptions.removeAll { it.isUnsubscribed }
        subscriptions.add(subscription)
    }

    /**
     * Shows the loading indicator and then fetches the full article for articleId and userId. The
     * result goes to showArticleDetail. userId may be null and is passed on as is.
     */
    override fun followAuthor(articleId: String?, userId: String?) {
        view.showLoadingIndicator(true)
        // A null articleId throws NullPointerException here, after the indicator is shown and
        // before any request is made.
        var subscription = RestClient.get().getArticleDetail(articleId!!, userId)
                .subscribe({
                    view.showArticleDetail(it)
                }, { error ->
                    view.showLoadingIndicator(false)
                    if (error is QuavoRiaThrowable) {
                        // Only a QuavoRiaThrowable puts its code and msg in front of the user. Any
                        // other error just hides the indicator.
                        view.showError(error.code, error.msg)
                    }
                }, {
                    // Runs on completion; the error path hides the indicator itself.
                    view.showLoadingIndicator(false)
                })
        subscriptions.removeAll { it.isUnsubscribed }
        subscriptions.add(subscription)
    }

}
