/*
 * Holds a user's profile fields in a mutable data class; every property has a default, so it can
 * be built with no arguments.
 */
package com.quavoria.network.data

data class UserPageDetailInfo(
    var userId: String? = null,
    var name: String? = null,
    var photo: String? = null,
    var authorType: Int = 1,
    var authorizationStatus: Int = 0,
    var favoriteNum: Int = 0,
    var followNum: Int = 0,
    var introduce: String? = null,
    var registerDays: Int = 0,
    var followed: Boolean = false,
    var address: String? = null,
    var company: String? = null,
    var provinceName: String? = null,
    var cityName: String? = null
)
