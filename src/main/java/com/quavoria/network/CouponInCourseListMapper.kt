/*
 * Identity function for CommentDataResponse of CouponInfoResponse: invoke returns its argument
 * itself, so both the wrapper and its type argument stay exactly as received.
 */
package com.quavoria.network

import com.quavoria.network.data.CommentDataResponse
import com.quavoria.network.data.CouponInfoResponse
import kotlin.jvm.internal.Lambda

internal object CouponInCourseListMapper : 
    Lambda<CommentDataResponse<CouponInfoResponse>>(1),
    (CommentDataResponse<CouponInfoResponse>) -> CommentDataResponse<CouponInfoResponse> {
  public override fun
      invoke(it: CommentDataResponse<CouponInfoResponse>): CommentDataResponse<CouponInfoResponse> =
      it
}
