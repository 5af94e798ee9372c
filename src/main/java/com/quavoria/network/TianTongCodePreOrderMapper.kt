/*
 * Function object that returns the pre-order data response exactly as received, unmodified.
 */
package com.quavoria.network

import com.quavoria.network.data.PreOrderDataResponse

object TianTongCodePreOrderMapper : (PreOrderDataResponse) -> PreOrderDataResponse {
    override fun invoke(p1: PreOrderDataResponse): PreOrderDataResponse {
        return p1
    }
}
