package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for ImageLoader of the image-selector library (com.yuyh.library.imgsel), written from the app's callers:
 * the app's way of putting a picture (by path) into an ImageView.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
