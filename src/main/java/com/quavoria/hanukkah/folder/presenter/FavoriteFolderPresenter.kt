/*
 * Handles the requests behind one favorites folder's detail screen: loading the folder's contents
 * and removing a favorited regulation article, regulation or judgement from it, with results
 * reported to the view. Each kind of request has its own subscription field. Repeating a call
 * cancels the earlier call of the same kind, while different kinds can run side by side, and
 * onDestroy cancels all four. Every removal reports success through the same deleteFavoriteResult
 * callback.
 */
package com.quavoria.hanukkah.folder.presenter

import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import favorite.FavoriteDetailContract
import rx.Subscription

/**
 * 模块: 法规收藏和判决收藏的Presenter
 */
class FavoriteFolderPresenter (private val view: FavoriteDetailContract.FavoriteDetailView) : FavoriteDetailContract.FavoriteDetailPresenter{
    /**
     * One subscription per request kind. Each method replaces only its own field.
     */
    private var detailSubscription: Subscription? = null
    private var judgementSubscription: Subscription? = null
    private var regulationSubscription: Subscription? = null
    private var articleSubscription: Subscription? = null

    /**
     * Sends cancelFavoriteRegulationArticle for the article identified by the folder, regulation
     * and article ids. Success carries no payload to the view.
     */
    override fun moveFavorite(favoritesFolderId: String, lawRegulationId: String, lawRegulationArticleId: String) {
        articleSubscription?.unsubscribe()
        articleSubscription = RestClient.get().cancelFavoriteRegulationArticle(favoritesFolderId, lawRegulationId, lawRegulationArticleId).subscribe ({
            view.deleteFavoriteResult()
        }) { throwable ->
            if (throwable is QuavoRiaThrowable) {
                // Only a QuavoRiaThrowable has its msg shown. Other errors reach no view callback.
                view.showError(throwable.msg)
            }
        }
    }

    /**
     * The response object goes to showFavoriteDetail unchanged.
     */
    override fun getFolderDetail(folderId: String) {
        detailSubscription?.unsubscribe()
        detailSubscription = RestClient.get().favoriteFolderDetail(folderId).subscribe ({ favoriteDetail ->
            view.showFavoriteDetail(favoriteDetail)
        }) { throwable ->
            if (throwable is QuavoRiaThrowable) {
                view.showError(throwable.msg)
            }
        }
    }

    /**
     * Sends cancelFavoriteRegulation for this regulation in the folder. Because it shares
     * deleteFavoriteResult with the other removals, the view cannot tell from the callback which
     * removal finished.
     */
    override fun renameFolder(favoritesFolderId: String, lawRegulationId: String) {
        regulationSubscription?.unsubscribe()
        regulationSubscription = RestClient.get().cancelFavoriteRegulation(favoritesFolderId, lawRegulationId).subscribe ({
            view.deleteFavoriteResult()
        }) { throwable ->
            if (throwable is QuavoRiaThrowable) {
                view.showError(throwable.msg)
            }
        }
    }

    /**
     * Sends cancelFavoriteJudgement for this judgement in the given folder.
     */
    override fun updateNote(favoritesFolderId: String, judgementId: String) {
        judgementSubscription?.unsubscribe()
        judgementSubscription = RestClient.get().cancelFavoriteJudgement(favoritesFolderId, judgementId).subscribe ({
            view.deleteFavoriteResult()
        }) { throwable ->
            if (throwable is QuavoRiaThrowable) {
                view.showError(throwable.msg)
            }
        }
    }

    /**
     * Cancelling every field stops pending callbacks from reaching the view after teardown.
     */
    override fun onDestroy() {
        detailSubscription?.unsubscribe()
        judgementSubscription?.unsubscribe()
        regulationSubscription?.unsubscribe()
        articleSubscription?.unsubscribe()
    }
}
