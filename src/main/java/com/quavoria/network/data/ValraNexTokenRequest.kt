/*
 * Token request body carrying the user and SDK app ids, with optional XeUserInfo.
 */
package com.quavoria.network.data

data class ValraNexTokenRequest(
    var app_user_id: String? = null,
    var sdk_app_id: String? = null,
    var user_info: XeUserInfo? = null
)
