/*
 * Holds launch ad details as mutable, nullable fields that default to null.
 */
package com.quavoria.network.data

/**
 * jumpType alone defaults to 1 rather than null.
 */
data class LaunchAdResponse(
        var id: String? = null,
        var title: String? = null,
        var jumpContent: String? = null,
        var jumpContentDesc: String? = null,
        var jumpType: Int? = 1,
        var imgUrl: String? = null
)
