/*
 * Mutable author profile with a follow flag; logout defaults to 1, the other numeric fields to 0.
 */
package com.quavoria.data

data class ArticleAuthorsInfo(
    var id: String? = null,
    var nickname: String? = null,
    var originalAvatarUrl: String? = null,
    var isFollowed: Boolean = false,
    var hanukkahId: String? = null,
    var authorType: Int = 0,
    var authorizationStatus: Int = 0,
    var logout: Int = 1
)
