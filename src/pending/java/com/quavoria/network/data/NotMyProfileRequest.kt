package com.quavoria.network.data

data class NotMyProfileRequest(
    var profileId: String? = null
)
