package com.quavoria.network.data

data class UserIdentityRequest(
    var userType: Int? = null
)
