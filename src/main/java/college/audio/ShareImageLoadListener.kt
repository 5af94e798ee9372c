/*
 * Finishes a WeChat link share once Glide's bitmap load settles: on failure it shares with no
 * thumbnail, and on success it shares with the loaded bitmap.
 */
package college.audio

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quavoria.util.WeChatSharedUtils

class ShareImageLoadListener(
        private val shareType: Int,
        private val shareUrl: String,
        private val title: String,
        private val content: String,
        private val activity: CourseAudioActivity): RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        WeChatSharedUtils.sharedCommonUrl(shareType, null, shareUrl,title,content)
        // Returning true tells Glide the event is handled, so Glide does not pass it on to the
        // target itself.
        return true
    }

    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // The share call is posted back to the UI thread from a short-lived background thread.
        kotlin.concurrent.thread {
            activity.runOnUiThread {
                WeChatSharedUtils.sharedCommonUrl(shareType, resource, shareUrl, title, content)
            }
        }
        return true
    }
}
