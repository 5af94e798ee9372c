/*
 * Pairs a urlSignKey with a uuid; both are nullable, default to null and can be reassigned.
 */
package com.quavoria.network.data

data class PlayAuthParams(

        var urlSignKey: String? = null,

        var uuid: String? = null
)
