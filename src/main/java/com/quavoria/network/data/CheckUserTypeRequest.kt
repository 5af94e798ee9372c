/*
 * Wraps a single nullable hanukkahUserId string, null unless assigned.
 */
package com.quavoria.network.data

data class CheckUserTypeRequest(
        var hanukkahUserId:String? = null
)
