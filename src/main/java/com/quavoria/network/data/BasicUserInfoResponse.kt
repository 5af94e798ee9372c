package com.quavoria.network.data

import com.quavoria.data.BasicUserInfo

/**
 * 用户基本信息 + 是否关注用户
 */
data class BasicUserInfoResponse(var userInfo: BasicUserInfo? = null,
                            var followed: Boolean = false)
