/*
 * Request body pairing an exam ID with a request ID.
 */
package com.quavoria.network.data

data class FaceRecognitionRequest(
        var examId: String? = null,
        var requestId: String? = null//请求ID
)
