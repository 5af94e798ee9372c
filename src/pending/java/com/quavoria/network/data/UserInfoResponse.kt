package com.quavoria.network.data

import com.quavoria.data.LoginUserInfo

/**
 * The user returned by login, register, token refresh and phone binding.
 */
data class UserInfoResponse(
    var userInfo: LoginUserInfo? = null,
    var notifyChangePassword: Boolean = false
)
