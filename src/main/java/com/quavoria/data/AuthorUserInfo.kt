/*
 * Holds one author's profile, follow state, counts and personal details in a data class, so
 * equality, hashing and copy compare every field below.
 */
package com.quavoria.data

/**
 * Only avatarUrl and isFollowed lack defaults, so every construction must pass both; realName,
 * avatarUrl, privilege and date are vals and can change only through copy.
 */
data class AuthorUserInfo(

    var userId: String? = null,

    val realName: String = "",

    val avatarUrl: String,

    var company: String? = null,

    var description: String? = null,

    var type: Int = 0,

    var certificationType: Int = -1,

    val privilege: Int = 0,

    var isFollowed: Boolean,

    var articleCount: Int = 0,

    val date: String? = null,

    var followerCount: Int = 0,

    //个人数据
    var name: String? = null,
    var photo: String? = null,
    var introduce: String? = null,
    var registerDate: String? = null,
    var address: String? = null,
    var email: String? = null,

    var authorType: Int = 1,

    var authorizationStatus: Int = 0

)
