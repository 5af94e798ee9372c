package college

import com.quavoria.core.UrlConstant
import com.quavoria.util.OkHttpDownLoadUtils
import com.quavoria.util.WeChatSharedUtils
import com.quavoria.widget.CollegeSignInDialog
import io.realm.Realm
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import android.graphics.BitmapFactory

class LiveRoomActivity {
    class ShareImageCallback(
        private val scene: Int,
        private val activity: LiveRoomActivity
    ) : Callback {
        /**
         * A failed thumbnail download still shares the link, just without an image. The fallback
         * title and description apply while room info has not loaded.
         */
        override fun onFailure(call: Call, e: IOException) {
            WeChatSharedUtils.sharedCommonUrl(scene,
                    null,
                    UrlConstant.getCourseDetailUrl(activity.courseId, "share", ""),
                    activity.liveRoomInfoResponse?.courseName ?: "示例课堂",
                    activity.liveRoomInfoResponse?.simpleDescription ?: "示例课堂"
            )
        }

        /**
         * Runs on OkHttp's callback thread, not the main thread.
         */
        override fun onResponse(call: Call, response: Response) {
            val bitmap = BitmapFactory.decodeStream(response.body?.byteStream())
            // Share without a thumbnail when the response is not a decodable image
            val bmp = bitmap?.let { OkHttpDownLoadUtils.zoomImg(it, 80f, 80f) }
            WeChatSharedUtils.sharedCommonUrl(scene,
                    bmp,
                    UrlConstant.getCourseDetailUrl(activity.courseId, "share", ""),
                    activity.liveRoomInfoResponse?.courseName ?: "示例课堂",
                    activity.liveRoomInfoResponse?.simpleDescription ?: "示例课堂"
            )
        }
    }

    class SignInDialogListener(
        private val dialog: CollegeSignInDialog,
        private val activity: LiveRoomActivity
    ) :
        CollegeSignInDialog.OnSignListener {
        override fun onSignIn() {
            // Asks the page in the chat room web view to run its getSignIn function.
            activity.binding.chatRoom.loadUrl("javascript:getSignIn()")
        }

        override fun onSignInDismiss() {
            // Hiding alone leaves the views in place, so the container is cleared as well and the
            // next dialog starts empty.
            dialog.hide()
            activity.binding.dialogContent.removeAllViews()
        }
    }

    /**
     * Opens the default Realm on each call; every returned instance has to be closed by whoever
     * obtains it.
     */
    private object RealmProvider : () -> Realm {
        override fun invoke(): Realm {
            return Realm.getDefaultInstance()
        }
    }
}
