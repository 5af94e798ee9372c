/*
 * Handles the result of a storage permission request. On denial it shows a toast. On grant it
 * starts an IO coroutine that loads a bitmap through Glide, taken from byteArray when that is
 * present and from downLoadUrl otherwise, saves the bitmap to the gallery, and shows a
 * confirmation toast on the UI thread.
 */
package com.quavoria.util

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.mylhyl.acp.AcpListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadImgPermissionListener(
    val byteArray: ByteArray?,
    private val ctx: Context,
    private val downLoadUrl: String?
) :
    AcpListener {

    override fun onDenied(p0: MutableList<String>?) {
        FixedToastUtils.show(ctx, "权限拒绝")
    }

    override fun onGranted() {
        // This catch covers only starting the coroutine; errors thrown inside it are not caught
        // here.
        try {
            GlobalScope.launch(Dispatchers.IO) {
                val requestManager = Glide.with(ctx)

                // submit().get() blocks the IO thread until decoding finishes. Any load failure
                // returns from the coroutine without saving or showing a toast.
                val bitmap = try {
                    if (byteArray != null) {
                        requestManager
                            .asBitmap()
                            .load(byteArray)
                            .submit()
                            .get()
                    } else {
                        requestManager
                            .asBitmap()
                            .load(downLoadUrl)
                            .submit()
                            .get()
                    }
                } catch (e: Exception) {
                    return@launch
                }

                FileUtilsKt.saveImageToGallery(ctx, bitmap)

                // runOnUiThread needs an Activity, so other contexts save the image without
                // confirmation.
                if (ctx is Activity) {
                    ctx.runOnUiThread {
                        FixedToastUtils.show(ctx, "已保存至相册")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
