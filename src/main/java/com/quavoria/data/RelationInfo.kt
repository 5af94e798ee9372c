/*
 * Holds friend and follow state plus phone and email for one relation.
 */
package com.quavoria.data

data class RelationInfo(
        var isFriend: Int = 0, /* 是否为好友 */
        var isFollowed: Boolean = false, /* 是否关注 */
        var phone: String? = null,
        var email: String? = null)
