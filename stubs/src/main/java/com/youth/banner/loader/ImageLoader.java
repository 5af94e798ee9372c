package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for ImageLoader of the banner library's v1 API (com.youth.banner), written from the app's callers: the
 * app's loader puts the image of one banner item (a URL or an item object) into the page's ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
