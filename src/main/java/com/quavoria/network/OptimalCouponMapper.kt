/*
 * Hands back the coupon response it is given, the same object, without any change.
 */
package com.quavoria.network

import com.quavoria.network.data.CouponInfoResponse

object OptimalCouponMapper : Function1<CouponInfoResponse, CouponInfoResponse> {
    override fun invoke(response: CouponInfoResponse): CouponInfoResponse {
        return response
    }

}
