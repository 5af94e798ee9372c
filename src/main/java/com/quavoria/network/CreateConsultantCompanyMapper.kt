/*
 * Function object for ConsultantCompanyResponse: invoke returns the same instance it receives,
 * with no change.
 */
package com.quavoria.network

import com.quavoria.network.data.ConsultantCompanyResponse

internal object CreateConsultantCompanyMapper : (ConsultantCompanyResponse) -> ConsultantCompanyResponse {
    override fun invoke(p1: ConsultantCompanyResponse): ConsultantCompanyResponse {
        return p1
    }
}
