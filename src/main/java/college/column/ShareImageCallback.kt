/*
 * Finishes a share once the course photo download ends. On success the photo is decoded, scaled by
 * zoomImg to 80 by 80 and shared with the column's share URL. On failure the same URL is shared
 * with no image. Title and description are read from the activity's detailInfo when the callback
 * runs, with default text when absent.
 */
package college.column

import android.graphics.BitmapFactory
import com.quavoria.core.UrlConstant
import com.quavoria.util.OkHttpDownLoadUtils
import com.quavoria.util.WeChatSharedUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ShareImageCallback(private val shareType: Int,
                         private val courseId: String,
                         private val activity: CourseColumnDetailActivity) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        val file = UrlConstant.getColumnDetailUrl(courseId, "share", courseId)
        WeChatSharedUtils.sharedCommonUrl(shareType, null, file, activity.detailInfo?.courseName
                ?: "示例学堂", activity.detailInfo?.simpleDescription
                ?: "示例学堂")
    }

    override fun onResponse(call: Call, response: Response) {
        val input = response.body?.byteStream()
        // use closes the response after decoding. decodeStream returns null for undecodable data,
        // and that null is passed on to zoomImg as it is.
        val bitmap = response.use { BitmapFactory.decodeStream(input) }
        val zoomImg = OkHttpDownLoadUtils.zoomImg(bitmap, 80f, 80f)
        val file = UrlConstant.getColumnDetailUrl(courseId, "share", courseId)
        WeChatSharedUtils.sharedCommonUrl(shareType, zoomImg, file, activity.detailInfo?.courseName
                ?: "示例学堂", activity.detailInfo?.simpleDescription
                ?: "示例学堂")
    }

}
