/*
 * Login result whose constructor defaults needBind to true and notifyChangePassword to false.
 */
package com.quavoria.network.data

import com.quavoria.data.LoginUserInfo

data class WxLoginResultResponse(
        var notifyChangePassword: Boolean? = false,
        var userInfo: LoginUserInfo? = null,
        var needBind: Boolean? = true

)
