/*
 * Optional profile details nested in ValraNexTokenRequest. Every field defaults to null.
 */
package com.quavoria.network.data

data class XeUserInfo(
    var phone: String? = null,
    var avatar_url: String? = null,
    var nickname: String? = null,
    var city: String? = null,
    var province: String? = null
)
