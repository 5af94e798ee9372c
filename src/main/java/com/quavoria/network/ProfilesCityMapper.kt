/*
 * Identity function over profile city responses: the same instance is returned, with no field
 * touched.
 */
package com.quavoria.network

import com.quavoria.network.data.ProfileCityResponse

object ProfilesCityMapper : Function1<ProfileCityResponse, ProfileCityResponse> {
    override fun invoke(profileCityResponse: ProfileCityResponse): ProfileCityResponse {
        return profileCityResponse
    }


}
