/*
 * Lets the wrapped coupon response through untouched: a singleton function object whose input and
 * output are the same generic wrapper type.
 */
package com.quavoria.network

import com.quavoria.network.data.CommentDataResponse
import com.quavoria.network.data.CouponInfoResponse
import kotlin.jvm.internal.Lambda

internal object AvailableCouponMapper : 
    Lambda<CommentDataResponse<CouponInfoResponse>>(1),
    (CommentDataResponse<CouponInfoResponse>) -> CommentDataResponse<CouponInfoResponse> {
  public override
      fun
      /**
       * Returns its argument itself.
       */
      invoke(availableCoupon: CommentDataResponse<CouponInfoResponse>): CommentDataResponse<CouponInfoResponse> =
      availableCoupon
}
