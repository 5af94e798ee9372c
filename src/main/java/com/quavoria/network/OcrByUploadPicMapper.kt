/*
 * Passes an OCR auth-info response through untouched, returning the same instance it received.
 */
package com.quavoria.network

import com.quavoria.network.data.AuthInfoByOcrResponse

object OcrByUploadPicMapper : Function1<AuthInfoByOcrResponse, AuthInfoByOcrResponse> {
    override fun invoke(response: AuthInfoByOcrResponse): AuthInfoByOcrResponse {
        return response
    }

}
