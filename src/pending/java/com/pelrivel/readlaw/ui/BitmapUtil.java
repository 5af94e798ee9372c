package com.pelrivel.readlaw.ui;

import android.graphics.BitmapFactory;

/**
 * Picture sizes for decoding.
 */
final class BitmapUtil {
    private BitmapUtil() {
    }

    /**
     * The largest power of two that still leaves both halves of the picture above the wanted size
     * (as CommentDialogFragment computes it); 1 when the picture is no larger than that size.
     */
    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
