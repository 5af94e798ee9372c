/*
 * Starts the detail screen that matches a numeric course type code for the given course id. Codes
 * 0 to 4 each open their own activity and pass sourcePage along. Code 5 opens a web view on a
 * collection URL built from the id. Any other code does nothing.
 */
@file:JvmName("CourseDetailRouter")

package college.my.private_

import android.content.Context
import college.LiveDetailActivity
import college.audio.CourseAudioActivity
import college.column.CourseColumnDetailActivity
import college.home.CourseFaceDetailActivity
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity
import com.quavoria.core.UrlConstant

fun openCourseDetail(context: Context, type: Int, courseId: String, sourcePage: String? = "无") {
    when (type) {
        0 -> {
            CourseColumnDetailActivity.start(context, courseId, sourcePage)
        }
        1 -> {
            CourseFaceDetailActivity.start(context, courseId, sourcePage)
        }
        2 -> {
            CourseAudioActivity.start(context, courseId, "", sourcePage)
        }
        3 -> {
            CourseVideoDetailActivity.launch(context, courseId, "", 0, false, sourcePage)
        }
        4 -> {
            LiveDetailActivity.launch(context, courseId, "", sourcePage)
        }
        5 -> {
            // This route does not forward sourcePage.
            CollegeCommonWebViewActivity.launch(context, UrlConstant.getCollectionDetailUrl(courseId), "", true)
        }
    }
}
