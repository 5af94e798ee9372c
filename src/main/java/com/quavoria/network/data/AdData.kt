package com.quavoria.network.data

/**
 * Holds a single nullable url that defaults to null.
 */
data class AdData(
        var url: String? = null
)
