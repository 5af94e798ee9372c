package com.quavoria.data

/**
 * userId: 用户id
 */
data class LikeUserInfo (
        var privilege: Int,
        var userId: String,
        var avatarUrl: String
)
