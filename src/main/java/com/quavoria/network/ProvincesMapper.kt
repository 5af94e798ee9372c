/*
 * Reduces a provinces response to its provinces list, discarding the response's other fields.
 */
package com.quavoria.network

import com.quavoria.data.Province
import com.quavoria.network.data.ProvincesResponse

object ProvincesMapper : Function1<ProvincesResponse, List<Province>> {
    override fun invoke(response: ProvincesResponse): List<Province> {
        return response.provinces
    }

}
