/*
 * Function object that returns its BaseOrderResponse argument unchanged, the same instance.
 */
package com.quavoria.network

import com.quavoria.network.data.BaseOrderResponse

internal object PublishOrdersIdentity : (BaseOrderResponse) -> BaseOrderResponse {
    override operator fun invoke(response: BaseOrderResponse): BaseOrderResponse = response
}
