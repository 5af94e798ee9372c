/*
 * Wraps a mutable item list, which is null when not supplied.
 */
package com.quavoria.network.data

import com.quavoria.data.AdviceOrderItemInfo

data class AdviceOrderItemsResponse(var adviceOrderItems: MutableList<AdviceOrderItemInfo>? = null)
