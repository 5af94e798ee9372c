package com.quavoria.network.data

import com.quavoria.data.UserInfo

data class UserInfoListResponse(
    var userInfos: List<UserInfo>? = null
)
