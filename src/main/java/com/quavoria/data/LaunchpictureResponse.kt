/*
 * Wraps a single optional LaunchPictureInfo, which is null until set.
 */
package com.quavoria.data

data class LaunchpictureResponse (
    var launchPictureInfo: LaunchPictureInfo? = null
)
