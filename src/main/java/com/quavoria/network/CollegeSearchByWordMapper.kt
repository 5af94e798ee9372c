/*
 * Identity function for CollegeSearchResponse: invoke returns the same instance it receives,
 * unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.CollegeSearchResponse
import kotlin.jvm.internal.Lambda

internal object CollegeSearchByWordMapper : 
    Lambda<CollegeSearchResponse>(1), (CollegeSearchResponse) -> CollegeSearchResponse {
  public override fun invoke(it: CollegeSearchResponse): CollegeSearchResponse = it
}
