package com.quavoria.network.data

import com.quavoria.data.ProfileInfo

data class RelatedInvalidProfilesResponse(
    var relatedInvalidProfiles: List<ProfileInfo> = emptyList()
)
