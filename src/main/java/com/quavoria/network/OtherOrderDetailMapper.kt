/*
 * Identity mapping for other-order detail responses: the input object is returned exactly as it
 * was received.
 */
package com.quavoria.network

import com.quavoria.network.data.OtherOrderDetailResponse

object OtherOrderDetailMapper : Function1<OtherOrderDetailResponse, OtherOrderDetailResponse> {
    override fun invoke(response: OtherOrderDetailResponse): OtherOrderDetailResponse {
        return response
    }

}
