/*
 * Pairs a nullable count with a required, non-null list of BaseOrder entries.
 */
package com.quavoria.network.data

import com.quavoria.opportunity.data.BaseOrder

data class BaseOrderResponse(
        var count: Int? = null,
        var orders: List<BaseOrder>
)
