/*
 * Mutable request pairing a user, entity, source and operation; all fields are nullable.
 */
package com.quavoria.network.data

data class UserActionMessageSaveRequest (
    var userId: String? = null,
    var entityId: String? = null,
    var source: String? = null,
    var operate: String? = null
)
