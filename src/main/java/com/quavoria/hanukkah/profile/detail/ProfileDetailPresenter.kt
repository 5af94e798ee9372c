/*
 * Loads and submits profile data through RestClient and hands each result to the view. All five
 * requests share one subscription field, so starting any of them cancels whatever was still
 * pending, and only the latest call can reach the view. onDestroy cancels the pending request and
 * clears the field. Failures go through handleError.
 */
package com.quavoria.hanukkah.profile.detail

import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import rx.Subscription

class ProfileDetailPresenter(var view: ProfileDetailContract.ProfileDetailView) :
    ProfileDetailContract.ProfileDetailPresenter {
    /**
     * Holds at most one in-flight request of any kind. For example, a claim started while a
     * profile load is pending cancels that load.
     */
    private var subscription: Subscription? = null

    override fun onDestroy() {
        subscription?.unsubscribe()
        subscription = null
    }

    override fun loadProfileBasic(profileId: String) {
        // Cancelling first stops a slower earlier response from arriving later and overwriting the
        // result of this call.
        subscription?.unsubscribe()
        subscription = RestClient.get().profileBasic(profileId = profileId)
            .subscribe({ profileBasicInfo ->
                view.showProfileBasic(profileBasicInfo)
            }, { handleError(it) })
    }

    override fun claimProfile(profileId: String, claimedLawyerName: String) {
        subscription?.unsubscribe()
        subscription = RestClient.get().claimProfile(profileId, claimedLawyerName)
            .subscribe({ baseInfoResponse ->
                view.showClaimProfileResult()
            }, { handleError(it) })

    }

    override fun followAuthor(hanukkahUserId: String?, name:String?) {
        subscription?.unsubscribe()
        subscription = RestClient.get().followAuthor(hanukkahUserId, name)
            .subscribe({ baseInfoResponse ->
                view.showFollowAuthorResult()
            }, { handleError(it) })

    }

    override fun getBasicUserInfo(hanukkahUserId: String) {
        subscription?.unsubscribe()
        subscription = RestClient.get().profileBasicUserInfo(hanukkahUserId)
            .subscribe({ basicUserInfoResponse ->
                view.showBasicUserInfo(basicUserInfoResponse)
            }, {
                handleError(it)
            })
    }

    override fun getDetailUserInfo(hanukkahUserId: String) {
        subscription?.unsubscribe()
        // The full user info is stored in UserSessionCache instead of being passed on. The view is
        // then notified with null and must read the cache itself.
        subscription = RestClient.get().selfUserInfo(hanukkahUserId)
            .subscribe({ fullUserInfo ->
                UserSessionCache.setFullUserInfo(fullUserInfo)
                view.showBasicUserInfo(null)
            }, {
                handleError(it)
            })
    }

    /**
     * Only QuavoRiaThrowable errors reach the view. Any other throwable is dropped without notifying
     * it.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is QuavoRiaThrowable) {
            view.showError(throwable.msg)
        }
    }
}
