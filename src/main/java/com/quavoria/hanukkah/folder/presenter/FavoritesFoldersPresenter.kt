/*
 * Handles folder-level favorites requests: listing folders, deleting a folder, adding a judgement
 * or a law regulation to folders, and fetching purchased codes. Each request goes to RestClient,
 * and its result comes back through the view callback. Each of the five kinds has its own
 * subscription, which is cancelled before the same kind is sent again, so only the newest call of
 * each kind delivers. onDestroy cancels all five. Both add-favorite calls report through
 * favoriteResult, passing 1 after a judgement and 0 after a law regulation, so one callback can
 * tell them apart.
 */
package com.quavoria.hanukkah.folder.presenter

import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import favorite.FavoritesFoldersContract
import rx.Subscription

/**
 * 模块: 收藏夹的Presenter
 */
class FavoritesFoldersPresenter(private val view: FavoritesFoldersContract.FavoritesCallback) : FavoritesFoldersContract.FavoritesFoldersPresenter{
    /**
     * One subscription per request kind, so different requests do not cancel each other.
     */
    private var foldersSubscription: Subscription? = null
    private var regulationSubscription: Subscription? = null
    private var judgementSubscription: Subscription? = null
    private var deleteSubscription: Subscription? = null
    private var purchasedCodeSubscription: Subscription? = null

    override fun deleteFavoriteFolder(id: String) {
        // Cancels any earlier delete, so only the newest deletion's outcome reaches the view.
        deleteSubscription?.unsubscribe()
        // Deletes the folder with this id. Success calls deleteResult, and only QuavoRiaThrowable
        // errors are shown.
        deleteSubscription = RestClient.get().deleteFavoriteFolder(id).subscribe({
            view.deleteResult()
        }){ throwable ->
            if(throwable is QuavoRiaThrowable){
                view.showError(throwable.msg)
            }
        }
    }

    /**
     * Every argument is passed through as given, nulls included. folderIds is sent whole in a
     * single request.
     */
    override fun favoritesFolderJudgement(folderIds: MutableList<String>?, judgementId: String?, title: String?, court: String?, caseNumber: String?, trialRound: String?, caseType: String?, judgementDate: String?, sourceType: Int) {
        judgementSubscription?.unsubscribe()
        judgementSubscription = RestClient.get().favoritesFolderJudgement(folderIds,judgementId, title, court,caseNumber,trialRound,caseType,judgementDate,sourceType).subscribe({
            // 1 marks a judgement favorite, as opposed to the 0 sent after a law regulation.
            view.favoriteResult(1)
        }){ throwable ->
            if(throwable is QuavoRiaThrowable){
                view.showError(throwable.msg)
            }
        }
    }

    override fun favoritesFolderLawRegulation(folderIds: MutableList<String>?, lawRegulationId: String?, title: String?, effectiveLevel: String?, publishDepartment: String?, publishDate: String?, effectiveDate: String?, sourceType: Int) {
        // Cancels any earlier law-regulation favorite request of this presenter.
        regulationSubscription?.unsubscribe()
        // Here sourceType is forwarded to the request unchanged.
        regulationSubscription = RestClient.get().favoritesFolderLawRegulation(folderIds,lawRegulationId, title, effectiveLevel,publishDepartment,publishDate,effectiveDate,sourceType).subscribe({
            // 0 marks a law-regulation favorite.
            view.favoriteResult(0)
        }){ throwable ->
            if(throwable is QuavoRiaThrowable){
                view.showError(throwable.msg)
            }
        }
    }

    override fun purchasedCode() {
        purchasedCodeSubscription?.unsubscribe()
        // Takes no arguments. The response is handed to purchasedCodeResult unchanged.
        purchasedCodeSubscription = RestClient.get().purchasedCode().subscribe({
            view.purchasedCodeResult(it)
        }){ throwable ->
            if(throwable is QuavoRiaThrowable){
                view.showError(throwable.msg)
            }
        }
    }

    override fun getFavoritesFolders(id: String?, type: Int?) {
        // A new folder listing replaces any listing still in flight.
        foldersSubscription?.unsubscribe()
        // id and type may be null. They are forwarded to the request as given.
        foldersSubscription = RestClient.get().getFavoritesFolders(id,type).subscribe ({favoriteFolders ->
            view.showFavoritesFolders(favoriteFolders)
        }) { throwable ->
            if (throwable is QuavoRiaThrowable) {
                view.showError(throwable.msg)
            }
        }
    }

    /**
     * Cancels all five request kinds, so no callback reaches the view after teardown.
     */
    override fun onDestroy() {
        foldersSubscription?.unsubscribe()
        regulationSubscription?.unsubscribe()
        judgementSubscription?.unsubscribe()
        deleteSubscription?.unsubscribe()
        purchasedCodeSubscription?.unsubscribe()
    }

}
