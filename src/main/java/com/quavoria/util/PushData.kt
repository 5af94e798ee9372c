/*
 * Custom push content: a Data value plus an integer push type, defaulting to 0.
 */
package com.quavoria.util

data class PushData(
    val data: Data = Data(),
    val pushType: Int = 0

)
