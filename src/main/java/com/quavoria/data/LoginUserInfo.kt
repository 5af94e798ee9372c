/*
 * Holds a user's ids, token and contact fields; token alone has no default, so every construction
 * must pass it.
 */
package com.quavoria.data

data class LoginUserInfo(
        var userId: String? = null,
        var certificationType: Int = -1,
        val privilege: Int = 0,
        var token: String,
        var hanukkahUserId: String = "",
        var quavoriaUserId: String = "",
        var profileId: String = "",
        var victoryUserId: String = "",
        var phone: String? = null,
        var avatarUrl: String? = "",
        var email: String? = null)
