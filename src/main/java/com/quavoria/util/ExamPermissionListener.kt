/*
 * Handles a permission request result: denial shows a toast asking for permissions; grant opens
 * face recognition for the exam paper id parsed from url.
 */
package com.quavoria.util

import college.face.FaceRecognitionActivity
import com.mylhyl.acp.AcpListener

class ExamPermissionListener(private val url: String, private val client: OnCustomWebChromeClient) :  AcpListener {
    override fun onDenied(permissions: List<String>) {
        FixedToastUtils.show(
            client.context,
            "请给予权限，否则无法进入考试"
        )
    }

    override fun onGranted() {
        // Nothing is launched when no paper id can be parsed from url.
        MatchUrlUtils.parseExamPaperId(url)?.let {
            val examId = it
            FaceRecognitionActivity.launch(client.context, examId)
        }
    }
}
