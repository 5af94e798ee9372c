package com.quavoria.network.data

import com.quavoria.data.AuthorUserInfo

data class UserInfoListResponse(
    var userInfos: List<AuthorUserInfo>? = null
)
