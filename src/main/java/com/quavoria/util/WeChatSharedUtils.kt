/*
 * Builds WeChat share requests for images, web links and mini programs, and sends them through the
 * WeChat open SDK. A dialog lets the user pick chat or Moments and passes the choice to a listener
 * as an Int code. Callers then hand that code to a share method, which maps 1 to the session scene
 * and 2 to the timeline scene. The screenshot and link paths do their blocking work on a worker
 * thread and switch back to the UI thread before sending. Most methods send through one IWXAPI
 * instance, created when the object is first used.
 */
package com.quavoria.util

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.data.SharedData
import com.quavoria.util.FileUtilsKt.bitToArrayByte
import com.quavoria.util.FileUtilsKt.screenShot

import androidx.core.content.ContextCompat

import kotlin.concurrent.thread

object WeChatSharedUtils {

    /**
     * Created once, from the application context, when the object is initialised; every send goes
     * through it except sharedCommonUrl.
     */
    private val wxApi: IWXAPI = WXAPIFactory.createWXAPI(App.context, "YOUR_WECHAT_APP_ID", true)

    /**
     * Only setListener writes this; the dialog path gets its listener directly from setCallBack
     * instead.
     */
    private var setOnShareListener: OnShareClickListener? = null

    const val shareWechatType = 1

    const val shareMomentsType = 2

    /**
     * No when branch below matches 3, so this code picks no scene of its own.
     */
    const val shareAll = 3

    /**
     * The chat item dismisses before notifying, while the Moments item notifies and then
     * dismisses. With a null listener, the chat item only closes the dialog and the Moments item
     * does nothing.
     */
    private fun showDialog(context: Context, listener: OnShareClickListener? = null) {
        val dialogBuilder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_wechat, null)
        val shareWechatView = dialogView.findViewById<TextView>(R.id.share_wechat)
        val shareMomentsView = dialogView.findViewById<TextView>(R.id.share_moments)
        dialogBuilder.setView(dialogView)
        dialogBuilder.create()
        val dialog = dialogBuilder.show()
        shareWechatView.setOnClickListener {
            dialog.dismiss()
            listener?.onShareListener(WeChatSharedUtils.shareWechatType)
        }
        shareMomentsView.setOnClickListener {
            listener?.onShareListener(WeChatSharedUtils.shareMomentsType)
            dialog.dismiss()
        }
    }


    fun setListener(setOnShareListener: OnShareClickListener?) {
        WeChatSharedUtils.setOnShareListener = setOnShareListener
    }

    /**
     * Public entry to the chat/Moments chooser; the listener receives shareWechatType or
     * shareMomentsType.
     */
    fun setCallBack(context: Context, listener: OnShareClickListener?) {
        showDialog(context, listener)
    }

    /**
     * Sends the whole bitmap as the image and a 100x100 scaled copy, converted by bitToArrayByte,
     * as the thumbnail. The transaction is the current time in milliseconds as a string.
     */
    fun sharePic(shareTo: Int, bmp: Bitmap) {
        val imgObj = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true)
        msg.thumbData = bitToArrayByte(thumbBmp)

        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // If shareTo is neither 1 nor 2, for example shareAll, scene is never assigned and the
        // SDK's default is used.
        when (shareTo) {
            WeChatSharedUtils.shareWechatType -> {
                req.scene = SendMessageToWX.Req.WXSceneSession
            }
            WeChatSharedUtils.shareMomentsType -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
        }
        wxApi.sendReq(req)
    }

    /**
     * Asks for storage and phone-state permissions first, and shows a toast if they are denied.
     * Only after they are granted does it capture the screen and share it.
     */
    fun cutScreen4Share(shareTo: Int, activity: Activity, dialog: AlertDialog, web_legal: WebView) {
        // This catch only covers exceptions thrown while the permission request is set up.
        // Failures inside the worker thread happen later, on another thread, so they are not
        // caught here.
        try {
            Acp.getInstance(activity)
                    .request(AcpOptions.Builder()
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .build(), object : AcpListener {
                        override fun onDenied(permissions: MutableList<String>) {
                            FixedToastUtils.show(App.context, "权限拒绝")
                        }

                        override fun onGranted() {

                            thread {
                                // The screenshot is taken off the main thread, and the message is
                                // then built on the UI thread.
                                val bmp = screenShot(activity)
                                activity.runOnUiThread {
                                    val imgObj = WXImageObject(bmp)
                                    val msg = WXMediaMessage()
                                    msg.mediaObject = imgObj
                                    // The screenshot bitmap is recycled straight after the image
                                    // object is built from it, before the request is sent.
                                    bmp.recycle()
                                    // The thumbnail is a fixed drawable, not a scaled copy of the
                                    // screenshot.
                                    var bitmapDrawable = ContextCompat.getDrawable(activity, R.drawable.share_thumbmage) as BitmapDrawable
                                    val thumBmp = bitmapDrawable.bitmap
                                    msg.thumbData = bitToArrayByte(thumBmp)

                                    val req = SendMessageToWX.Req()
                                    req.transaction = "img"
                                    req.message = msg
                                    when (shareTo) {
                                        WeChatSharedUtils.shareWechatType -> {
                                            req.scene = SendMessageToWX.Req.WXSceneSession
                                        }
                                        WeChatSharedUtils.shareMomentsType -> {
                                            req.scene = SendMessageToWX.Req.WXSceneTimeline
                                        }
                                    }
                                    wxApi.sendReq(req)
                                    // The no-argument Handler is bound to the UI thread's looper
                                    // because this runs inside runOnUiThread. After 2000 ms it
                                    // closes the caller's dialog and runs showBtn() in the
                                    // WebView.
                                    Handler().postDelayed({
                                        dialog.dismiss()
                                        web_legal.loadUrl("javascript:showBtn()")
                                    }, 2000)
                                }
                            }
                        }

                    })

        } catch (e: Exception) {
            FixedToastUtils.show(App.context, "保存失败,请重试！")
        }
    }

    /**
     * submit().get() blocks, so the 90x90 image load runs on a worker thread. A failed load falls
     * back to the default thumbnail.
     */
    fun shareToWechat(context: Activity,shareTo: Int, title: String, content: String, shareUrl: String, picUrl: String) {
        // Glide is given the application context, so the load is not tied to the activity's
        // lifecycle.
        val requestBuilder =  Glide.with(App.context)
                .asBitmap()
                .placeholder(R.drawable.icon_logo4share)
                .load(picUrl)
        thread {
            val bitmap = try {
                requestBuilder.submit(90, 90).get()
            } catch (e: Exception) {
                null
            }
            // The result, possibly null, is passed to sharedCommonUrl on the UI thread.
            context.runOnUiThread {
                WeChatSharedUtils.sharedCommonUrl(shareTo,bitmap,  shareUrl, title, content)
            }
        }
    }

    /**
     * If bitmap is null, the launcher icon is used as the thumbnail. The bitmap is not recycled
     * here, since it may still belong to the image loader.
     */
    fun sharedCommonUrl(shareTo: Int, bitmap: Bitmap?, webUrl: String, title: String, content: String) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        val api = WXAPIFactory.createWXAPI(App.context, "YOUR_WECHAT_APP_ID", true)
        val msg = WXMediaMessage()
        // The launcher drawable is looked up even when a bitmap is supplied; it is used only in
        // the null branch.
        val bitmapDrawable = ContextCompat.getDrawable(App.context, R.drawable.ic_launcher) as BitmapDrawable
        msg.title = title
        msg.description = content
        if (bitmap != null) {
            msg.setThumbImage(bitmap)
        } else {
            msg.setThumbImage(bitmapDrawable.bitmap)
        }
        val webObj = WXWebpageObject()
        webObj.webpageUrl = webUrl
        msg.mediaObject = webObj

        val req = SendMessageToWX.Req()
        // Presetting the session scene means any code other than 2 ends in chat. For example,
        // shareTo = 3 skips both branches and stays WXSceneSession.
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        when (shareTo) {
            WeChatSharedUtils.shareWechatType -> {
                req.scene = SendMessageToWX.Req.WXSceneSession
            }
            WeChatSharedUtils.shareMomentsType -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
        }
        api.sendReq(req)
    }

    /**
     * Same web-page message as sharedCommonUrl, but title and description come from sharedData,
     * and icon_logo4share is the fallback thumbnail.
     */
    fun sharedProfile(shareTo: Int, bitmap: Bitmap?, webUrl: String, sharedData: SharedData) {
        val msg = WXMediaMessage()
        val bitmapDrawable = ContextCompat.getDrawable(App.context, R.drawable.icon_logo4share) as BitmapDrawable
        msg.title = sharedData.title
        msg.description = sharedData.content
        if (bitmap != null) {
            msg.setThumbImage(bitmap)
        } else {
            msg.setThumbImage(bitmapDrawable.bitmap)
        }
        val webObj = WXWebpageObject()
        webObj.webpageUrl = webUrl
        msg.mediaObject = webObj

        val req = SendMessageToWX.Req()
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        when (shareTo) {
            WeChatSharedUtils.shareWechatType -> {
                req.scene = SendMessageToWX.Req.WXSceneSession
            }
            WeChatSharedUtils.shareMomentsType -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
        }
        wxApi.sendReq(req)

        // The caller's bitmap is recycled after sendReq, so the caller must not draw or reuse it
        // after this call.
        if (bitmap != null) {
            bitmap.recycle()
        }
    }

    /**
     * The url argument becomes the mini program path. Title, description, cover image and the
     * fallback webpageUrl are all fixed.
     */
    fun sharedMiniProgram(url: String) {
        // 小程序初始化配置
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com"
        miniProgramObj.miniprogramType = 0
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"
        miniProgramObj.path = url
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = "您好，这是我的专属名片期待您的查看"
        msg.description = "专属名片"
        // 封面图片
        val bitmapDrawable = ContextCompat.getDrawable(App.context, R.drawable.share_miniprogram) as BitmapDrawable
        val bitmap = bitmapDrawable.bitmap
        msg.thumbData = bitToArrayByte(bitmap)
        // 构建一个Req
        val req = SendMessageToWX.Req()
        req.transaction = ""
        req.message = msg
        // Mini program cards are sent only to the chat scene; this method has no shareTo
        // parameter.
        req.scene = SendMessageToWX.Req.WXSceneSession
        // 调用api接口发送数据到微信
        wxApi.sendReq(req)
    }

}
