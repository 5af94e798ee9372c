/*
 * Mutable pair of an identifier and its Int type code, both nullable.
 */
package com.quavoria.network.data

data class UserLoginMode (
    var identifier: String? = null,
    var identifierType: Int? = null
)
