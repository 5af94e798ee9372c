/*
 * Function object that returns its BaseOrderResponse argument unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.BaseOrderResponse

internal object OrdersIdentity : (BaseOrderResponse) -> BaseOrderResponse {
    override operator fun invoke(response: BaseOrderResponse): BaseOrderResponse = response
}
