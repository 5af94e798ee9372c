/*
 * Mutable record of a user's operation on an entity; source and operate are non-null, defaulting
 * to article and read.
 */
package com.quavoria.network.data

data class UserActionMessageResponse(
    var userId: String? = null,
    var userName: String? = null,
    var entityId: String? = null,
    var entityName: String? = null,
    var photo: String? = null,
    var source: String = "article",
    var operate: String = "read",
    var operateTime: String? = null,
    var desc: String? = ""
)
