/*
 * Routes a share choice by its integer type: 1 and 2 share to WeChat, 3 copies the audio detail
 * link to the clipboard, and 4 opens the course poster screen; other values do nothing.
 */
package college.audio

import college.video.CoursePosterActivity
import com.quavoria.core.UrlConstant
import com.quavoria.util.CommonUtils
import com.quavoria.util.OnShareClickListener

class ShareClickListener(private val activity: CourseAudioActivity): OnShareClickListener {
    override fun onShareListener(shareType: Int) {
        when(shareType) {
            1,2 -> activity.shareToWeChat(shareType)
            3 -> {
                // A missing course id falls back to an empty string.
                val audioId = activity.audioInfo?.courseId?:""
                var futureId: String? = activity.audioInfo?.specialCourseDetailVO?.courseId
                CommonUtils.clipboard(UrlConstant.getAudioDetailUrl(audioId,"share", futureId))
            }
            4 -> CoursePosterActivity.launch(activity, activity.audioInfo?.courseId?:"")
        }
    }
}
