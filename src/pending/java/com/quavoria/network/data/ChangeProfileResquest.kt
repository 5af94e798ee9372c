package com.quavoria.network.data

data class ChangeProfileResquest(
    var judgementId: String? = null,
    var profileId: String? = null,
    var claimUserId: String? = null,
    var reason: String? = null
)
