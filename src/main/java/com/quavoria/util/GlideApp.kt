/*
 * Wraps Glide for image loading: three helpers load a URL straight into an ImageView with a
 * placeholder and optional rounded corners, and two build 70x70 bitmaps for sharing, one returning
 * an unstarted request and one waiting for the result.
 */
package com.quavoria.util

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import java.util.concurrent.ExecutionException

object GlideApp {

    fun loadNormal(s: String? = "", resDefaultImg: Int, img: ImageView) {
        Glide.with(App.context)
                .load(s)
                .placeholder(resDefaultImg)
                .into(img)
    }

    /**
     * The corner radius is a fixed 100 pixels, so a 200x200 pixel image comes out as a circle.
     */
    fun loadImgRound(url: String, resDefaultImg: Int, img: ImageView) {
        Glide.with(App.context)
                .load(url)
                .placeholder(resDefaultImg)
                .transform(RoundedCorners(100))
                .into(img)
    }

    /**
     * radius is in dp and is converted to pixels with DensityUtil.dip2px before the transform.
     */
    fun loadImgRoundRadius(url: String, resDefaultImg: Int, img: ImageView, radius: Float) {
        Glide.with(App.context)
                .load(url)
                .placeholder(resDefaultImg)
                .transform(RoundedCorners(DensityUtil.dip2px(App.context, radius)))
                .into(img)
    }

    /**
     * Returns the builder without a target, so the caller must add into or submit to start the
     * load.
     */
    fun loadBitmapShare(imgUrl: String?): RequestBuilder<Bitmap> {
        return Glide.with(App.context)
                .asBitmap()
                .load(imgUrl)
                .override(70, 70)
                .centerCrop()
    }

    // Blocks until the bitmap is loaded; must not be called on the main thread
    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadBitmapShareBlocking(imgUrl: String?): Bitmap {
        val context = App.context
        return Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .error(ContextCompat.getDrawable(context, R.drawable.icon_logo4share))
                .submit(70, 70)
                .get()
    }

}
