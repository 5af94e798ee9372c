/*
 * Mutable holder for a file's id, name, key, URLs and size, which defaults to 0L.
 */
package com.quavoria.network.data

data class UploadPic4OcrResponse (
    var fileId: String? = null,
    var name: String? = null,
    var size: Long? = 0L,
    var fileKey: String? = null,
    var downloadUrl: String? = null,
    var previewUrl: String? = null
)
