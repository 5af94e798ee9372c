/*
 * Builds image download calls that carry a stored auth token header, and scales bitmaps. The
 * shared call field holds only the most recently built call, so cancelDownload reaches only that
 * one.
 */
package com.quavoria.util

import android.graphics.Bitmap
import android.graphics.Matrix
import com.pelrivel.readlaw.App
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

object  OkHttpDownLoadUtils {

    private val okHttpClient = OkHttpClient()

    var call: Call? = null

    var bit:Bitmap? = null

    /**
     * Returns null for a blank URL without touching the call field.
     */
    fun loadImg4share(mImageUrl:String):Call?  {
        if (mImageUrl.isBlank()) {
            return null
        }
        val request = Request.Builder()
                .url(mImageUrl)
                .addHeader("X-Auth-Token", PreferencesUtils.getCollegeToken(App.context2) ?: "")
                .build()
        // The call is created here but not run, so the caller must execute or enqueue it.
        call = okHttpClient.newCall(request)
        return call
    }

    //缩放图片，重新生成一个bm
    fun zoomImg(bm: Bitmap, newWidth: Float, newHeight: Float): Bitmap {
        // 获得图片的宽高
        val width = bm.width
        val height = bm.height

        //计算缩放比例
        val scaleWidth = newWidth  / width
        val scaleHeight = newHeight / height

        // Each axis is scaled on its own, so aspect ratio can change. For example, a 200x100
        // source with a 100x100 target gives scales 0.5 and 1.0.
        return Bitmap.createBitmap(bm, 0, 0, width, height, Matrix().apply {
            postScale(scaleWidth, scaleHeight)
        }, true);
    }

    /**
     * 取消下载
     */
    fun cancelDownload() {
            call?.cancel()
    }
}
