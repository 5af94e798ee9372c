package com.quavoria.data

/**
 * A reader-side (Victory) user: authors, followers, friends.
 */
data class UserInfo(
    var userId: String? = null,
    var nickname: String = "",
    var description: String? = null,
    var company: String? = null,
    var lawFirm: String? = null,
    var profileId: String? = null,
    var certificationType: Int? = null,
    var isAuthor: Boolean = false,
    var shareUrl: String? = null,
    var originalAvatarUrl: String? = null,
    var thumbnailAvatarUrl: String? = null
)
