/*
 * Function object that returns the OCR picture upload response unchanged to its caller.
 */
package com.quavoria.network

import com.quavoria.network.data.UploadPic4OcrResponse

object UploadPic4AuthMapper : (UploadPic4OcrResponse) -> UploadPic4OcrResponse {
    override fun invoke(p1: UploadPic4OcrResponse): UploadPic4OcrResponse {
        return p1
    }
}
