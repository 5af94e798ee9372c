/*
 * Carries user profile fields to update; every field defaults to null, so unset fields stay null.
 */
package com.quavoria.network.data

data class UpdateUserInfoRequest(
    var userId: String? = null,
    var nickName: String? = null,
    var provinceCode: String? = null,
    var cityCode: String? = null,
    var address: String? = null,
    var introduce: String? = null,
    var company: String? = null,
    var photo: String? = null
)
