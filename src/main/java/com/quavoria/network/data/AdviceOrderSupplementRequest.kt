/*
 * Holds optional content text and an integer type, both null by default.
 */
package com.quavoria.network.data

data class AdviceOrderSupplementRequest(

        var content: String? = null,
        var type: Int? = null
)
