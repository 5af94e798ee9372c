package com.quavoria.data

/**
 * showOnline defaults to false and both URLs default to null.
 */
data class LaunchPictureInfo(
    var showOnline: Boolean = false,
    var pictureUrl: String? = null,
    var webUrl: String? = null
)
