/*
 * Adds two public bitmap fields to the article record; nothing here creates, scales or recycles
 * them.
 */
package com.pelrivel.readlaw.share;

import android.graphics.Bitmap;

import com.pelrivel.readlaw.data.ArticleInfo;

public class ShareArticleInfo extends ArticleInfo {

    /**
     * 分享时用大图
     */
    public Bitmap mShareBitmapBig;

    /**
     * 分享时用小图
     */
    public Bitmap mShareBitmapSmall;
}
