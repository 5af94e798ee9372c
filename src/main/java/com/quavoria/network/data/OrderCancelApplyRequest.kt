/*
 * Holds only a nullable userId, which is null unless the caller sets it.
 */
package com.quavoria.network.data

data class OrderCancelApplyRequest(
    var userId: String? = null
)
