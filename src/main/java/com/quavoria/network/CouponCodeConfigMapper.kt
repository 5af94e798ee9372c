/*
 * Identity function for CouponCodeConfigResponse: invoke returns exactly the object it receives,
 * neither copied nor changed.
 */
package com.quavoria.network

import com.quavoria.network.data.CouponCodeConfigResponse
import kotlin.jvm.internal.Lambda

internal object CouponCodeConfigMapper : 
    Lambda<CouponCodeConfigResponse>(1), (CouponCodeConfigResponse) -> CouponCodeConfigResponse {
  public override fun invoke(it: CouponCodeConfigResponse): CouponCodeConfigResponse = it
}
