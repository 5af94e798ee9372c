/*
 * Reduces a FaceRecognitionResponse to its examPaperName string.
 */
package com.quavoria.network

import com.quavoria.network.data.FaceRecognitionResponse

internal object ExamTitleMapper : (FaceRecognitionResponse) -> String {
    override fun invoke(p1: FaceRecognitionResponse): String {
        // The !! throws NullPointerException when examPaperName is null.
        return p1.examPaperName!!
    }
}
