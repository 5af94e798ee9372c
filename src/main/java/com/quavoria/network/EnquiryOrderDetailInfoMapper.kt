/*
 * Function object for EnquiryOrderDetailResponse: invoke returns p1 itself, neither copied nor
 * changed.
 */
package com.quavoria.network

import com.quavoria.network.data.EnquiryOrderDetailResponse

internal object EnquiryOrderDetailInfoMapper : (EnquiryOrderDetailResponse) -> EnquiryOrderDetailResponse {
    override fun invoke(p1: EnquiryOrderDetailResponse): EnquiryOrderDetailResponse {
        return p1
    }
}
