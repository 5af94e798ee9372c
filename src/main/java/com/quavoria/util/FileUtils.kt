/*
 * Image helpers around the app's external "WSPicture" folder: bitToArrayByte shrinks a bitmap's
 * encoded bytes toward 32 KB, and createCameraFile builds a camera path under rootFolderPath.
 * saveImageToGallery writes a JPEG into the same folder, registers it with MediaStore and
 * broadcasts a media scan. screenShot crops the activity's decor view.
 */
package com.quavoria.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.DisplayMetrics
import androidx.core.content.FileProvider
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.util.DensityUtil2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object FileUtilsKt {

    private val rootFolderPath: File? = App.instance.getExternalFilesDir("WSPicture")

    fun bitToArrayByte(bitmap: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        var option = 100
        bitmap.compress(Bitmap.CompressFormat.PNG, option, baos)
        // The first pass is PNG, which ignores the quality value. Over 32768 bytes, JPEG is
        // retried at quality 100, 90 and on down to 20, and the loop stops once option reaches 10.
        // The last bytes are returned even if they are still larger.
        while (baos.toByteArray().size > 1024 * 32 && option != 10) {
            baos.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, option, baos)
            option -= 10
        }
        return baos.toByteArray()
    }

    fun createCameraFile(folderName: String = "camera1"): File? {
        var imageFile: File? = null
        try {
            val sep = File.separator
            val folderDirFile = File(
                rootFolderPath?.absolutePath
                        + sep + folderName
            )
            if (!folderDirFile.exists()) {
                folderDirFile.mkdirs()
            }
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // The name is fixed, so every call returns the same path and a new capture replaces
            // the previous file.
            val imageFileName = "IMG_CAMERA.jpg"
            imageFile = File(
                folderDirFile.absolutePath
                        + sep + imageFileName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imageFile

    }

    /**
     * 保存图片到系统相册中
     * @param bmp 图片
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap) {
        val appDir = App.instance.getExternalFilesDir("WSPicture")

        if (appDir != null && !appDir.exists()) {
            appDir.mkdir()
        }
        // A millisecond timestamp name keeps saves apart, e.g. 1700000000000.jpg.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        try {
            val fos = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            bmp.recycle()
            return
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The bitmap is recycled on every path, so callers must not draw bmp after this call.
        bmp.recycle()
        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(context.contentResolver, file!!.absolutePath, file!!.name, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // 最后通知图库更新
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "com.pelrivel.readlaw.fileprovider", file)
        } else {
            Uri.parse("file://" + file!!.absolutePath)
        }
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
    }

    fun screenShot(context: Activity): Bitmap {
        //获取屏幕
        val dView = context.window.decorView
        dView.buildDrawingCache()
        val rect = Rect()
        dView.getWindowVisibleDisplayFrame(rect)
        var statusBarHeights: Int = rect.top//获取状态栏高度
        // The crop offset is the visible frame's top inset plus 50 dp, e.g. 72 px plus 150 px at
        // density 3 gives 222.
        statusBarHeights += DensityUtil2.dpToPx(context, 50f)

        val dm = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels//获取屏幕宽度

        // The display height less 100 px, minus the offset, gives the bitmap's rows: a 2400 px
        // screen with offset 222 yields 2078.
        val height = dm.heightPixels - 100
        dView.isDrawingCacheEnabled = true
        //去掉状态栏
        val bmp = Bitmap.createBitmap(dView.drawingCache, 0, statusBarHeights, width, height - statusBarHeights)
        dView.destroyDrawingCache()
        return bmp

    }
}
