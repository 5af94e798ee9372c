/*
 * Identity function for CouponInfoResponse: invoke returns its argument itself, with no change.
 */
package com.quavoria.network

import com.quavoria.network.data.CouponInfoResponse
import kotlin.jvm.internal.Lambda

internal object CouponDetailMapper : Lambda<CouponInfoResponse>(1),
    (CouponInfoResponse) -> CouponInfoResponse {
  public override fun invoke(it: CouponInfoResponse): CouponInfoResponse = it
}
