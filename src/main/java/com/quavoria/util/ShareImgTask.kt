/*
 * Blocks the calling thread while Glide decodes a bitmap from bs, or else from url, then posts the
 * WeChat share to the UI thread.
 */
package com.quavoria.util

import android.app.Activity
import com.bumptech.glide.Glide

/**
 * Loads the image and shares it to WeChat on the UI thread.
 */
fun shareImgTask(
    util: CommonWebJavaScriptUtil, bs: ByteArray?, url: String?, shareType: Int
) {
    val context = util.context
    // A null context or any load exception gives a null bitmap, and then nothing is shared.
    val bitmap = try {
        (if (context == null) null else when {
            bs != null -> Glide.with(context).asBitmap().load(bs)
            url != null -> Glide.with(context).asBitmap().load(url)
            else -> Glide.with(context).asBitmap().load("")
        })?.submit()?.get()
    } catch (e: Exception) {
        null
    }
    val bt = bitmap
    // Without an Activity context nothing is posted, even when a bitmap has loaded.
    if (util.context is Activity) {
        (util.context as Activity).runOnUiThread {
            if (bt != null) {
                WeChatSharedUtils.sharePic(shareType, bt)
            }
        }
    }
}
