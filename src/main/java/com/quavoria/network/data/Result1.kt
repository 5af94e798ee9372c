/*
 * Reply status: a code, plus an optional message and error list.
 */
package com.quavoria.network.data

data class Result1(
        var code: Int,
        var message: String?,
        var errorMessages: List<String>?
)
