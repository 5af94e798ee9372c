package com.quavoria.user.videocache

/**
 * Told of a cached video's download progress (row index, task state) and of each row checked or
 * unchecked in the cache lists' select mode.
 */
interface SelectionListener {
    fun onProgress(index: Int, progress: Int)

    fun onFinished(selected: Boolean)
}
