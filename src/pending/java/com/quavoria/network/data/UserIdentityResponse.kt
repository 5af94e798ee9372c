package com.quavoria.network.data

data class UserIdentityResponse(
    var userId: String? = null,
    var userType: Int = 0,
    var isCooperationLawyer: Boolean = false,
    var privilege: Int = 0,
    var isAcceptRiskWarning: Boolean = false,
    var openIdApp: String? = null
)
