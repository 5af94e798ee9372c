/*
 * Holds one rank entry; value defaults to 0, the others to null.
 */
package com.quavoria.data

data class AdviceOrderRanksInfo(
        var userId: String? = null,
        var avatarUrl: String? = null,
        var value: Int? = 0,
        var name: String? = null
)
