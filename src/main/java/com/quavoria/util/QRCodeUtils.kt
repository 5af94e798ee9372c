/*
 * Renders text as a QR code bitmap with ZXing and can stamp a logo in its centre. createQRImage
 * encodes the content into a bit matrix, maps each module to an opaque black or white ARGB pixel,
 * builds the bitmap, and then passes it to addLogo when a logo is given. Any failure is printed
 * and returned as null.
 */
package com.quavoria.util

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QRCodeUtils {

    /**
     * A null or zero-sized code yields null, while a null or zero-sized logo returns the code
     * bitmap unchanged.
     */
    private fun addLogo(contentBitmap: Bitmap?, logo: Bitmap?): Bitmap? {
        if (null == contentBitmap) {
            return null
        }
        if (null == logo) {
            return contentBitmap
        }
        //获取图片的宽高
        val contentWidth = contentBitmap.width
        val contentHeight = contentBitmap.height
        val logoWidth = logo.width
        val logoHeight = logo.height
        if (contentWidth == 0 || contentHeight == 0) {
            return null
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return contentBitmap
        }
        //logo大小为二维码整体大小的2/10
        val scaleFactor = contentWidth * 1.0f / 5 / logoWidth
        var bitmap: Bitmap? = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(bitmap!!)
            canvas.drawBitmap(contentBitmap, 0f, 0f, null)
            // Scaling about the centre after the code is drawn affects only the logo, and because
            // its position is centred in unscaled coordinates it stays centred once shrunk.
            canvas.scale(scaleFactor, scaleFactor, (contentWidth / 2).toFloat(), (contentHeight / 2).toFloat())
            canvas.drawBitmap(logo, ((contentWidth - logoWidth) / 2).toFloat(), ((contentHeight - logoHeight) / 2).toFloat(), null)
            canvas.save()
            canvas.restore()
        } catch (e: Exception) {
            bitmap = null
            e.printStackTrace()
        }
        return bitmap
    }


    fun createQRImage(content: String?, widthPix: Int, heightPix: Int, logoBm: Bitmap?,extra:String?): Bitmap? {
        try {
            // Null or empty content returns null before any encoding, and errors from an invalid
            // size are caught below and also give null.
            if (null == content || "" == content) {
                return null
            }
            // 配置参数
            val hst = java.util.HashMap<EncodeHintType, Any>()
            hst[EncodeHintType.CHARACTER_SET] = "utf-8" // 设置字符编码
            hst[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H // 设置二维码的容错性
            hst[EncodeHintType.MARGIN] = 0 // 设置空白外边框为0

            // 生成二维码矩阵信息
            val writer = QRCodeWriter()
            val matrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst)
            // 定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            val pixels = IntArray(widthPix * heightPix)
            // Each index y * widthPix + x is written exactly once, so the reverse loop order does
            // not change the result.
            for (y in heightPix - 1 downTo 0) {
                //从行开始迭代矩阵
                for (x in widthPix - 1 downTo 0) {
                    //迭代列
                    if (matrix[x, y]) {
                        //如果有黑块点，记录信息
                        pixels[y * widthPix + x] = -0x1000000 // 记录黑块信息
                    } else {
                        pixels[y * widthPix + x] = -0x1
                    }
                }
            }
            var bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)

            /*以下部分为logo部分，若无logo将忽略*/
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm)
            }
            return bitmap

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
