/*
 * Presenter that loads judgement info filtered by search conditions and saves a judgement as a
 * favourite, passing results and errors to the view. Each kind of request keeps its own
 * Subscription. A new search cancels the previous one, so only the latest result reaches the view,
 * and onDestroy cancels both.
 */
package com.quavoria.hanukkah.judgement.detail

import android.widget.Button
import com.quavoria.data.SearchCondition
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import extension.SearchConditionMapper
import rx.Subscription

class JudgementDetailPresenter(val view: JudgementDetailContract.JudgementDetailView2) : JudgementDetailContract.JudgementDetailPresenter {

    /**
     * The current search request, replaced on every searchWithConditions call.
     */
    var subscription: Subscription? = null
    private var favSubscription: Subscription? = null
    override fun searchWithConditions(judgmentId: String, searchConditions: List<SearchCondition>?, searchFieldType: Int?, fieldScope: Int?, change_condition: Button?) {
        view?.showLoadingIndicator(true)
        // The button stays disabled while the request runs. It is re-enabled on success or on an
        // error.
        change_condition?.isEnabled = false
        // Without this, a slower earlier response could overwrite the newer result or re-enable
        // the button too early.
        subscription?.unsubscribe()
         // The conditions go through SearchConditionMapper only when the list is non-null; a null
         // list is sent as null.
         subscription = RestClient.get().judgementInfo(judgmentId, searchFieldType, fieldScope, searchConditions?.let { SearchConditionMapper.map(it) }).subscribe({
            change_condition?.isEnabled = true
            view?.showLoadingIndicator(false)
                view?.onJudgementInfo(it)
            }, {
                change_condition?.isEnabled = true
                view?.showLoadingIndicator(false)
                // Other error types only clear the loading state and re-enable the button, with no
                // message.
                if (it is QuavoRiaThrowable) {
                    view?.showError(it.msg)
                }
            })

    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        favSubscription?.unsubscribe()
    }

    /**
     * Passes every argument straight to judgementFav; on success the view receives
     * judgementFavResult without any data.
     */
    override fun searchJudgementDetail(refid: String?, refType: Int?, lawyerLawFirm: String?, lawyerName: String?, judgementTitle: String?, judgementUrl: String?) {

        // This subscription is stored so onDestroy can cancel it.
        favSubscription = RestClient.get().judgementFav(refid, refType, lawyerLawFirm, lawyerName, judgementTitle, judgementUrl).subscribe({
                 view.judgementFavResult()
        }, { thr : Throwable ->
            if (thr is QuavoRiaThrowable) {
                view.showError(thr.msg)
            }
        })

    }

}
