/*
 * Holds an avatar url, which stays null unless set.
 */
package com.quavoria.network.data

data class UploadAvatarResponse(
    var url: String? = null
)
