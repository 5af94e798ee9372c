/*
 * A tree node with a required id and child nodes of this same type.
 */
package com.quavoria.network.data

data class NewAreaInfoResponse(
    var id: Int,
    var code: String? = null,
    var name: String? = null,
    var type: Int? = null,
    var children: List<NewAreaInfoResponse>? = listOf(),
)
