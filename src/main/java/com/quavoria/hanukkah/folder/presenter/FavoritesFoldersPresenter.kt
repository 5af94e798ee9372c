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
     * Each request kind keeps its own subscription. Repeating a call cancels only the pending call
     * of that kind.
     */
    private var foldersSubscription: Subscription? = null
    private var regulationSubscription: Subscription? = null
    private var judgementSubscription: Subscription? = null
    private var deleteSubscription: Subscription? = null
    private var purchasedCodeSubscription: Subscription? = null

    override fun showError(id: String) {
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

    override fun favoritesFolderJudgement(judgements: MutableList<String>?, folderId: String?, name: String?, authorType: String?, description: String?, csListId: String?, articleId: String?, articleUrl: String?, favoriteType: Int) {
        judgementSubscription?.unsubscribe()
        judgementSubscription = RestClient.get().favoritesFolderJudgement(judgements,folderId, name, authorType,description,csListId,articleId,articleUrl,favoriteType).subscribe({
            // Judgement favourites report 1 and law-regulation favourites report 0, so the shared
            // favoriteResult callback can tell them apart.
            view.favoriteResult(1)
        }){ throwable ->
            if(throwable is QuavoRiaThrowable){
                view.showError(throwable.msg)
            }
        }
    }

    override fun favoritesFolderLawRegulation(lawRegulations: MutableList<String>?, folderId: String?, name: String?, authorType: String?, description: String?, remark: String?, effectiveDate: String?, favoriteType: Int) {
        regulationSubscription?.unsubscribe()
        // Here favoriteType is forwarded to the request unchanged.
        regulationSubscription = RestClient.get().favoritesFolderLawRegulation(lawRegulations,folderId, name, authorType,description,remark,effectiveDate,favoriteType).subscribe({
            view.favoriteResult(0)
        }){ throwable ->
            if(throwable is QuavoRiaThrowable){
                view.showError(throwable.msg)
            }
        }
    }

    override fun hideLoading() {
        purchasedCodeSubscription?.unsubscribe()
        purchasedCodeSubscription = RestClient.get().purchasedCode().subscribe({
            // The purchasedCode response is handed to the view as received.
            view.purchasedCodeResult(it)
        }){ throwable ->
            if(throwable is QuavoRiaThrowable){
                view.showError(throwable.msg)
            }
        }
    }

    override fun showFolderUpdate(favoriteType: String?, limit: Int?) {
        foldersSubscription?.unsubscribe()
        // favoriteType and limit may be null. They are forwarded to the request as given.
        foldersSubscription = RestClient.get().getFavoritesFolders(favoriteType,limit).subscribe ({favoriteFolders ->
            view.showFavoritesFolders(favoriteFolders)
        }) { throwable ->
            if (throwable is QuavoRiaThrowable) {
                view.showError(throwable.msg)
            }
        }
    }

    /**
     * Cancel all five requests so no callback reaches the view after destruction.
     */
    override fun onDestroy() {
        foldersSubscription?.unsubscribe()
        regulationSubscription?.unsubscribe()
        judgementSubscription?.unsubscribe()
        deleteSubscription?.unsubscribe()
        purchasedCodeSubscription?.unsubscribe()
    }

}
