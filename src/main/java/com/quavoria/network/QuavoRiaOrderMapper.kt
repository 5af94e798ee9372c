/*
 * Singleton function object returning the given order response unchanged, with no conversion.
 */
package com.quavoria.network

import com.quavoria.network.data.QuavoRiaOrderResponse

object QuavoRiaOrderMapper : (QuavoRiaOrderResponse) -> QuavoRiaOrderResponse {
    override fun invoke(p1: QuavoRiaOrderResponse): QuavoRiaOrderResponse = p1
}
