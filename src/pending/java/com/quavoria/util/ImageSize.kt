package com.quavoria.util

/**
 * A picture's size in pixels, as the message list reads it from an image URL's w and h.
 */
data class ImageSize(val width: Int, val height: Int)
