/*
 * Handles an order-id response: it stores the id on `AskQuestionActivity`, then requests a prepay
 * id when that id is non-null.
 */
package com.quavoria.opportunity.lawyer.ask

import com.quavoria.network.data.AdviceOrderIdResponse

class AskQuestionOrderIdHandler(private val activity: AskQuestionActivity) : (AdviceOrderIdResponse) -> Unit {

    override operator fun invoke(response: AdviceOrderIdResponse) {
        activity.orderId = response.orderId
        activity.orderId?.let { activity.getPrePayId(it) }
    }
}
