package com.quavoria.widget

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * The camera preview surface of the face check.
 */
class AutoFitTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextureView(context, attrs)
