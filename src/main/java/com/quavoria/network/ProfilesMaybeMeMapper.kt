/*
 * Unwraps the response to its relatedInvalidProfiles list and drops every other field, so callers
 * receive only the profile entries.
 */
package com.quavoria.network

import com.quavoria.data.ProfileInfo
import com.quavoria.network.data.RelatedInvalidProfilesResponse

object ProfilesMaybeMeMapper : Function1<RelatedInvalidProfilesResponse, List<ProfileInfo>> {
    override fun invoke(relatedInvalidProfilesResponse: RelatedInvalidProfilesResponse): List<ProfileInfo> {
        return relatedInvalidProfilesResponse.relatedInvalidProfiles
    }


}
