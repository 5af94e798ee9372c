/*
 * Identity function for BusinessLabelsResponse: invoke hands back exactly the object passed in,
 * untouched.
 */
package com.quavoria.network

import com.quavoria.network.data.BusinessLabelsResponse
import kotlin.jvm.internal.Lambda

internal object BusinessLabelsMapper : 
    Lambda<BusinessLabelsResponse>(1), (BusinessLabelsResponse) -> BusinessLabelsResponse {
  public override fun invoke(it: BusinessLabelsResponse): BusinessLabelsResponse = it
}
