/*
 * Function object that returns the very GroupBuyResponse it receives, neither changed nor copied.
 */
package com.quavoria.network

import com.quavoria.network.data.GroupBuyResponse

internal object GroupPurchaseDetailIdentity : (GroupBuyResponse) -> GroupBuyResponse {
    override operator fun invoke(response: GroupBuyResponse): GroupBuyResponse = response
}
