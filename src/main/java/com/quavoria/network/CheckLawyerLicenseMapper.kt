/*
 * Identity function for LawyerLicenseUsedResponse; the Lambda base takes arity 1, matching
 * invoke's single parameter.
 */
package com.quavoria.network

import com.quavoria.network.data.LawyerLicenseUsedResponse
import kotlin.jvm.internal.Lambda

internal object CheckLawyerLicenseMapper : 
    Lambda<LawyerLicenseUsedResponse>(1), (LawyerLicenseUsedResponse) -> LawyerLicenseUsedResponse {
  public override fun invoke(it: LawyerLicenseUsedResponse): LawyerLicenseUsedResponse = it
}
