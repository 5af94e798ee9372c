/*
 * Bundles order info, applicants, creator, taker and an ad URL into one object.
 */
package com.quavoria.network.data

import com.quavoria.data.CooperationApplicant
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.OtherOrderInfo

/**
 * takerUser has the same type as the applicants entries, and only applyState is non-null,
 * defaulting to 0.
 */
data class OtherOrderDetailResponse(
    var orderInfo: OtherOrderInfo? = null,
    var applicants: List<CooperationApplicant>? = null,
    var creatorUser: OrderBasicUserInfo? = null,
    var takerUser: CooperationApplicant? = null,
    var adUrl: String? = null, // 广告的url
    var applyState:Int = 0
)
