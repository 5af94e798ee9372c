/*
 * Holds a profile's code, name, photo, title and content, each nullable and null by default.
 */
package com.quavoria.network.data

data class ShowProfileResponse(
    var code: String? = null,
    var name: String? = null,
    var photo: String? = null,
    var title: String? = null,
    var content: String? = null
)
