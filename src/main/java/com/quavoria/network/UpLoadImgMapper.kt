/*
 * Identity mapper for the picture upload response; the input is returned as is.
 */
package com.quavoria.network

import com.quavoria.data.UploadPictureResponse

object UpLoadImgMapper : (UploadPictureResponse) -> UploadPictureResponse {
    override fun invoke(p1: UploadPictureResponse): UploadPictureResponse {
        return p1
    }

}
