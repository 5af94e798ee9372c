package com.quavoria.hanukkah.profile.list

import com.quavoria.data.SearchCondition
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import extension.SearchConditionMapper
import rx.Subscription

class ProfileListPresenter(val view: ProfileListContract.ProfileListView): ProfileListContract.ProfileListPresenter {

    private var subscription: Subscription? = null

    override fun submitConditions(conditions: List<SearchCondition>, page: Int) {
        // A non-null subscription means a page request is still pending. A first-page call cancels it;
        // other calls made meanwhile are ignored instead of queued, so the same page is not requested twice at once.
        if (subscription != null) {
            if (page == 0) {
                subscription?.unsubscribe()
            } else {
                view.setLoading(false)
                return
            }
        }
        // Only the first page shows the loading indicator. Later pages load without it.
        if (page == 0) {
            view.setLoading(true)
        } else {
            view.setLoading(false)
        }
        subscription = RestClient.get().profileSearchResultList(SearchConditionMapper.map(conditions), page, PAGE_SIZE)
                .subscribe({
                    view.setLoading(false)
                    // Cleared in both callbacks so the next submitConditions call is accepted.
                    subscription = null
                    view.showSearchResult(it.profileSearchResult!!, page)
                }, {
                    view.setLoading(false)
                    subscription = null
                    if (it is QuavoRiaThrowable) {
                        view.showError(it.msg)
                    }
                })
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
    }

    companion object {
        private val PAGE_SIZE = 20
    }
}
