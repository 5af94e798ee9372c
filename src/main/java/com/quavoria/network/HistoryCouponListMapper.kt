/*
 * Identity mapper for a CommentDataResponse of CouponInfoResponse items; the response object is
 * returned as received, with none of its fields read or altered.
 */
package com.quavoria.network

import com.quavoria.network.data.CommentDataResponse
import com.quavoria.network.data.CouponInfoResponse

internal object HistoryCouponListMapper :
    (CommentDataResponse<CouponInfoResponse>) -> CommentDataResponse<CouponInfoResponse> {
    override fun invoke(response: CommentDataResponse<CouponInfoResponse>): CommentDataResponse<CouponInfoResponse> = response

}
