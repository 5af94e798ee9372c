package com.quavoria.network.data

/**
 * Only the fields set are sent (Gson leaves nulls out).
 */
data class UpdateUserRequest(
    var avatar: String? = null,
    var realName: String? = null,
    var description: String? = null,
    var email: String? = null,
    var province: String? = null,
    var city: String? = null,
    var region: String? = null,
    var company: String? = null,
    var lawFirm: String? = null,
    var licenseNumber: String? = null,
    var licenseYear: Int? = null,
    var phone: String? = null,
    var jobTitleType: Int? = null
)
