/*
 * Fetches a feature article through RestClient and reports to the view: loading indicator on, then
 * off, followed by the article or, for a QuavoRiaThrowable, a retry error; keeping the
 * subscription lets a new load or onDestroy cancel the pending request.
 */
package com.quavoria.victory.featurearticle

import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import rx.Subscription

class FeatureArticlePresenterImpl(var view: FeatureArticleContract.FeatureArticleView) : FeatureArticleContract.FeatureArticlePresenter {

    private var subscription: Subscription? = null

    override fun loadFeatureArticles(articleId: String) {
        // Cancels any earlier request so only the latest reply reaches the view.
        subscription?.unsubscribe()
        view.showLoadingIndicator(true)
        subscription = RestClient.get().loadFeatureArticles(articleId).subscribe(({
            view.showLoadingIndicator(false)
            view.showFeatureArticle(it)
            subscription = null
        }), ({
            view.showLoadingIndicator(false)
            if (it is QuavoRiaThrowable) {
                view.showErrorRetry(it.msg, null)
            }
            subscription = null
        }))
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        subscription = null
    }

}
