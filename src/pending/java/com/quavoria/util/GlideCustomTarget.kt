package com.quavoria.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A bitmap target for GlideApp.loadBitmapShare: callers keep the bitmap in onResourceReady; a
 * cleared load leaves nothing to release.
 */
open class GlideCustomTarget : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
