package com.quavoria.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image as wide as its layout gives it and as tall as its picture's proportions ask, so
 * posters and banners are never cropped or stretched.
 */
class ScaleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val picture = drawable
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (picture == null || picture.intrinsicWidth <= 0 || picture.intrinsicHeight <= 0 ||
            MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val height = width * picture.intrinsicHeight / picture.intrinsicWidth
        setMeasuredDimension(width, height)
    }
}
