/*
 * Holds a user's id, name, phone, photo and token; every field may be null.
 */
package com.quavoria.network.data

data class CollegeLoginInfo(
    var userId: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var photo: String? = null,
    var token: String? = null,
)
