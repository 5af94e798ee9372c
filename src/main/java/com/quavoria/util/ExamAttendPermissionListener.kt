/*
 * On grant, it opens FaceRecognitionActivity for the exam paper; on denial, it shows a toast.
 */
package com.quavoria.util

import android.content.Context
import college.face.FaceRecognitionActivity
import com.mylhyl.acp.AcpListener

class ExamAttendPermissionListener(val jsParams: JsParams, private val ctx: Context) : AcpListener {

    override fun onDenied(p0: MutableList<String>) {
        FixedToastUtils.show(ctx, "请给予权限，否则无法进入考试")
    }

    override fun onGranted() {
        // A null examPaperId skips the launch without any message.
        jsParams.examPaperId?.let { FaceRecognitionActivity.launch(ctx, it) }
    }
}
