/*
 * Completes a share after the thumbnail download. Both failure and success end in a WeChat URL
 * share with the same url, title and description, empty when null, and only the thumbnail varies.
 */
package college.utils

import android.graphics.BitmapFactory
import com.quavoria.util.JsParams
import com.quavoria.util.OkHttpDownLoadUtils
import com.quavoria.util.WeChatSharedUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ShareImageCallback(private val shareType: Int, private val jsParams: JsParams) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        WeChatSharedUtils.sharedCommonUrl(shareType, null, jsParams.url ?: "", jsParams.title
                ?: "", jsParams.descr ?: "")
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response once decoding returns, and a decoded bitmap is scaled with
        // zoomImg at 80 by 80 before sharing.
        response.use { BitmapFactory.decodeStream(it.body?.byteStream()) }?.apply {
            OkHttpDownLoadUtils.zoomImg(this, 80f, 80f).apply {
                WeChatSharedUtils.sharedCommonUrl(shareType, this, jsParams.url ?: "", jsParams.title
                        ?: "", jsParams.descr ?: "")
            }
        // 图片无法解码时不带缩略图分享
        } ?: WeChatSharedUtils.sharedCommonUrl(shareType, null, jsParams.url ?: "", jsParams.title
                ?: "", jsParams.descr ?: "")
    }
}
