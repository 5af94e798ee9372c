/*
 * Returns the CommentDataResponse of CouponInfoResponse items unchanged, the same reference that
 * was passed in, with no fields inspected.
 */
package com.quavoria.network

import com.quavoria.network.data.CommentDataResponse
import com.quavoria.network.data.CouponInfoResponse

internal object CouponListMapper : (CommentDataResponse<CouponInfoResponse>) -> CommentDataResponse<CouponInfoResponse> {
    override fun invoke(response: CommentDataResponse<CouponInfoResponse>): CommentDataResponse<CouponInfoResponse> = response

}
