/*
 * Groups six nullable strings for an OCR authentication result, each defaulting to null.
 */
package com.quavoria.data

data class AuthOcrResult(
        var orderNo: String? = null,
        var appId: String? = null,
        var appVersion: String? = null,
        var nonce: String? = null,
        var userId: String? = null,
        var sign: String? = null
)
