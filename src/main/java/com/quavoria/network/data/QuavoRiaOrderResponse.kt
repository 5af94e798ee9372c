/*
 * Bundles an order's info, creator user, taker user and own application record, each nullable and
 * null by default.
 */
package com.quavoria.network.data

import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.QuavoriaOrderApplicant
import com.quavoria.data.QuavoriaOrderInfo

/**
 * applyState is a plain Int that starts at 0 unless a value is given.
 */
data class QuavoRiaOrderResponse(
        var quavoriaOrderInfo: QuavoriaOrderInfo? = null,
        var creatorUser: OrderBasicUserInfo? = null,
        var applyState: Int = 0,
        var takerUser: QuavoriaOrderApplicant? = null,
        var myApplyInfo: QuavoriaOrderApplicant? = null
)
