/*
 * Finishes a URL share after an OkHttp thumbnail request. On failure it shares without an image;
 * on success it decodes the body, passes it through zoomImg with 80 by 80, and shares with the
 * result. A null url, title or descr becomes an empty string.
 */
package com.quavoria.util

import android.graphics.BitmapFactory
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ShareUrlCallback(private val type: Int, private val jsParams: JsParams, private val descr: String?) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        WeChatSharedUtils.sharedCommonUrl(
            type,
            null,
            jsParams.url ?: "",
            jsParams.title ?: "",
            descr ?: ""
        )
    }

    override fun onResponse(call: Call, response: Response) {
        val inputStream = response.body?.byteStream()
        // response.use closes the response once decoding returns. A body that is not an image
        // decodes to null.
        val bm = response.use { BitmapFactory.decodeStream(inputStream) }
        val zoomImg = OkHttpDownLoadUtils.zoomImg(bm, 80f, 80f)
        WeChatSharedUtils.sharedCommonUrl(
            type,
            zoomImg,
            jsParams.url ?: "",
            jsParams.title ?: "",
            descr ?: ""
        )
    }
}
