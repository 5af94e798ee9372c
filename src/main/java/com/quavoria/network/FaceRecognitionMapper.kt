package com.quavoria.network

import com.quavoria.network.data.FaceRecognitionResponse

/**
 * Returns the face recognition response whole, unlike the single field ExamTitleMapper keeps.
 */
internal object FaceRecognitionMapper : (FaceRecognitionResponse) -> FaceRecognitionResponse {
    override fun invoke(p1: FaceRecognitionResponse): FaceRecognitionResponse {
        return p1
    }
}
