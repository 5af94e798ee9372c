/*
 * Identity function over pre-order responses: the same instance goes in and comes out.
 */
package com.quavoria.network

import com.quavoria.network.data.PreOrderDataResponse

object PreOrderMapper : Function1<PreOrderDataResponse, PreOrderDataResponse> {
    override fun invoke(response: PreOrderDataResponse): PreOrderDataResponse {
        return response
    }

}
