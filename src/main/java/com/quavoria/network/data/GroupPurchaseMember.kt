/*
 * Mutable holder for one member's id, name, photo and creation time.
 */
package com.quavoria.network.data

data class GroupPurchaseMember(
    var userId: String? = null,
    var userName: String? = "",
    var userPhoto: String? = "",
    var createTime: String? = ""
)
