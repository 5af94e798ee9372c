/*
 * Identity mapper over a CommentDataResponse wrapping CouponWithCourseResponse items; it returns
 * the exact response object received without reading any of its fields.
 */
package com.quavoria.network

import com.quavoria.network.data.CommentDataResponse
import com.quavoria.network.data.CouponWithCourseResponse

internal object CouponInCourseMapper :
    (CommentDataResponse<CouponWithCourseResponse>) -> CommentDataResponse<CouponWithCourseResponse> {
    override fun invoke(response: CommentDataResponse<CouponWithCourseResponse>): CommentDataResponse<CouponWithCourseResponse> = response

}
