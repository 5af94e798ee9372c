package com.quavoria.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.quavoria.data.ArticleInfo
import com.quavoria.network.data.CollegeItemInfo
import com.quavoria.network.data.CooperationEventDataResponse
import com.youth.banner.loader.ImageLoader

/**
 * Puts a banner item's picture into its page. The type names what the banner holds: 1 the college
 * items, 2 the headline articles, 4 the cooperation events; anything else a plain URL.
 */
class GlideImageLoader(private val type: Int) : ImageLoader() {

    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        val url = when (type) {
            1 -> (path as? CollegeItemInfo)?.img
            2 -> (path as? ArticleInfo)?.bigImageUrl
            4 -> (path as? CooperationEventDataResponse)?.img
            else -> path as? String
        }
        Glide.with(context).load(url).placeholder(R.drawable.default_3).into(imageView)
    }
}
