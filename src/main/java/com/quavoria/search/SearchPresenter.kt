/*
 * Backs a search screen by turning each view request into a REST call or a local history query and
 * passing the result back to the view. TYPE_CASE, TYPE_LAWYER and TYPE_REGULATION map either to a
 * type-ahead endpoint or to a history key, and any other type makes the method return without a
 * call. Type-ahead requests share tagSubscription, while history fetches and history deletes share
 * historySubscription, so starting either kind unsubscribes from the one still pending. onDestroy
 * unsubscribes both, but the article-tag request in clearHistory is never stored and so is not
 * unsubscribed there.
 */
package com.quavoria.search

import com.quavoria.database.dao.AdviceAndArticlesHistoryDao
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import io.realm.Realm
import rx.Subscription

class SearchPresenter(private val view: SearchContract.SearchView, realm: Realm) : SearchContract.SearchPresenter {

    private var tagSubscription: Subscription? = null
    private var historySubscription: Subscription? = null
    /**
     * Built from the Realm passed in; loadTags and loadHistory query it directly and hand the
     * result to the view without any subscription.
     */
    private var historyDao = AdviceAndArticlesHistoryDao(realm)

    override fun searchByType(type: Int, keyword: String) {
        val subscription = when(type) {
            SearchActivity.TYPE_CASE -> RestClient.get().aheadWords4Judgement(keyword)
            SearchActivity.TYPE_LAWYER -> RestClient.get().aheadWords4Profile(keyword)
            SearchActivity.TYPE_REGULATION -> RestClient.get().aheadWords4Regulations(keyword)
            else -> {
                return
            }
        }
        // Dropping the previous type-ahead subscription first stops a late response for an older
        // keyword from replacing the suggestions for the newer one.
        tagSubscription?.unsubscribe()
        tagSubscription = subscription.subscribe({
            view.showTypeAhead(it)
        }, {
            // Only QuavoRiaThrowable errors are logged; any other error is dropped with no feedback
            // to the view.
            if (it is QuavoRiaThrowable) {
               it.printStackTrace()
            }
        })

    }

    override fun clearHistory() {
        val type = RestClient.get().getArticleTag()
        type.subscribe({
            // An empty tag list is not passed on, so the view keeps whatever it showed before.
            if (it.isNotEmpty()) {
                view.showArticleTags(it)
            }
        }, {
            if (it is QuavoRiaThrowable) {
                it.printStackTrace()
            }
        })
    }

    override fun deleteHistory(type: Int) {
        val condition = when (type) {
            SearchActivity.TYPE_CASE -> SearchActivity.JUDGEMENT_KEY
            SearchActivity.TYPE_LAWYER -> SearchActivity.PROFILE_KEY
            SearchActivity.TYPE_REGULATION -> SearchActivity.LAW_REGULATION_KEY
            else -> {
                return
            }
        }
        historySubscription?.unsubscribe()
        val historySearchConditions = RestClient.get().historySearchConditions(condition)
        historySubscription = historySearchConditions.subscribe({
            if (it.isNotEmpty()) {
                view.showHistory(it, type)
            }
        }, {
            if (it is QuavoRiaThrowable) {
               it.printStackTrace()
            }
        })
    }

    override fun onTagClicked(type: Int) {
        val condition = when (type) {
            SearchActivity.TYPE_CASE -> SearchActivity.JUDGEMENT_KEY
            SearchActivity.TYPE_LAWYER -> SearchActivity.PROFILE_KEY
            SearchActivity.TYPE_REGULATION -> SearchActivity.LAW_REGULATION_KEY
            else -> {
                return
            }
        }
        historySubscription?.unsubscribe()
        // The success handler is empty, so the view is not refreshed after a delete, and a later
        // deleteHistory call unsubscribes from a delete that is still pending.
        historySubscription = RestClient.get().deleteHistoryConditions(condition)
                .subscribe({
                }, {
                    if (it is QuavoRiaThrowable) {
                       it.printStackTrace()
                    }
                })
    }

    /**
     * loadTags shows the DAO's article history and loadHistory its full history, both through the
     * same view method.
     */
    override fun loadTags() {
        val historyEntities = historyDao.findArticleHistory()
        view.showHistory4AdviceAndArticle(historyEntities)
    }

    override fun loadHistory() {
        val historyEntities = historyDao.findHistory()
        view.showHistory4AdviceAndArticle(historyEntities)
    }

    override fun onDestroy() {
        tagSubscription?.unsubscribe()
        historySubscription?.unsubscribe()
    }

}
