package com.quavoria.network.data

data class AuthenticationRequest(
    var realName: String? = null,
    var city: String? = null,
    var province: String? = null,
    var licenseNumber: String? = null,
    var lawFirm: String? = null,
    var jobTitle: String? = null,
    var licenseYear: Int? = null,
    var email: String? = null,
    var company: String? = null,
    var description: String? = null
)
