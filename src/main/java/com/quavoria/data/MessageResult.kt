/*
 * Pairs a numeric code with an optional message that defaults to null.
 */
package com.quavoria.data

data class MessageResult(var code: Int,
                         var message: String? = null)
