package com.quavoria.widget

/**
 * Told when a list has been scrolled to its end, so the next page can be loaded.
 */
fun interface OnLoadMoreListener {
    fun onLoadMore()
}
