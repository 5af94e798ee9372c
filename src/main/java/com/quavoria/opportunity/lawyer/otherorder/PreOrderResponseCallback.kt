/*
 * Acts as a function object taking a PreOrderDataResponse: it stores the response's tradeNo on the
 * given OtherOrderApplicantDetailActivity, then passes appId, partnerId, prepayId, packageInfo,
 * nonceStr, timestamp and sign to that activity's preOrder in this order.
 */
package com.quavoria.opportunity.lawyer.otherorder

import com.quavoria.network.data.PreOrderDataResponse

class PreOrderResponseCallback(private val activity: OtherOrderApplicantDetailActivity) :
    (PreOrderDataResponse) -> Unit {
    override fun invoke(preOrderDataResponse: PreOrderDataResponse) {
        activity.apply {
            tradeNo = preOrderDataResponse.tradeNo
            preOrder(
                preOrderDataResponse.appId,
                preOrderDataResponse.partnerId,
                preOrderDataResponse.prepayId,
                preOrderDataResponse.packageInfo,
                preOrderDataResponse.nonceStr,
                preOrderDataResponse.timestamp,
                preOrderDataResponse.sign
            )
        }
    }
}
