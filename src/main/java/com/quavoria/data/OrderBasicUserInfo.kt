/*
 * Mutable user profile holder; every property has a default, so it can be built with no arguments.
 */
package com.quavoria.data

data class OrderBasicUserInfo(
    var hanukkahId: String? = null,
    var name: String? = null,
    var avatarUrl: String? = null,
    var city: String? = null,
    var lawFirm: String? = null,
    var privilege: Int? = null,
    var phone: String? = null,
    var orderNum: OrderNumInfo? = null,
    var authenticationStatus: Int = 1
)
