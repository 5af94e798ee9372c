/*
 * Pairs originalImageUrl and thumbnailUrl as nullable strings, both null unless supplied.
 */
package com.quavoria.data

data class UploadPictureResponse(var originalImageUrl: String? = null, var thumbnailUrl: String? = null)
