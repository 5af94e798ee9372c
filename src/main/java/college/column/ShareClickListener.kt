/*
 * Routes share-panel choices back to the detail screen: types 1 and 2 go to shareListener, 3
 * copies the column's share URL to the clipboard, and 4 opens the poster screen. Other types do
 * nothing, and a null courseId skips 3 and 4.
 */
package college.column

import college.video.CoursePosterActivity
import com.quavoria.core.UrlConstant
import com.quavoria.util.CommonUtils
import com.quavoria.util.OnShareClickListener

class ShareClickListener(private val activity: CourseColumnDetailActivity) : OnShareClickListener {

    override fun onShareListener(type: Int) {
        when (type) {
            1, 2 -> activity.shareListener(type)
            3 -> activity.courseId?.run { CommonUtils.clipboard(UrlConstant.getColumnDetailUrl(this, "share", this)) }
            4 -> activity.courseId?.run {
                CoursePosterActivity.launch(activity, this)
            }
        }
    }

}
