/*
 * Carries one user's or institution's profile; every constructor parameter has a default, so any
 * may be omitted, and data-class equality compares them all.
 */
package com.quavoria.data

/**
 * Defaults differ: realName and avatarUrl start empty, most other nullables start null,
 * certificationType starts at -1 and authorType at 1.
 */
data class BasicUserInfo(
    var userId: String? = null,
    val realName: String? = "",
    val avatarUrl: String? = "",
    var company: String? = null, //机构名称
    var description: String? = null, //一句话描述
    var type: Int = 0,
    var certificationType: Int = -1,
    val privilege: Int = 0,
    val date: String? = null,
    var isFollowed: Boolean? = null, //是否已经关注
    var articleCount: Int? = null, //文章数量
    var followerCount: Int? = null, //粉丝数量
    var region: String? = null,
    var jobTitle: String? = null,
    var name: String? = null,
    var photo: String? = null,
    var introduce: String? = null, //个人或者机构的简介
    var registerDate: String? = null,
    var address: String? = null,
    var email: String? = null,
    var authorType: Int = 1,
    var authorizationStatus: Int = 0,
)
