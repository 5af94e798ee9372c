package com.quavoria.util

import android.content.Context
import android.os.Looper
import com.bumptech.glide.Glide
import java.io.File
import java.util.Locale

/**
 * Size and clearing of Glide's image cache, as the settings screen and the Flutter cache calls show
 * it: the size of the disk cache folder in megabytes, e.g. "0.00M".
 */
class GlideCacheUtil private constructor() {

    fun getCacheSize(context: Context): String {
        val dir = Glide.getPhotoCacheDir(context)
        return String.format(Locale.US, "%.2fM", (dir?.let { folderSize(it) } ?: 0L) / (1024.0 * 1024.0))
    }

    /**
     * Memory is cleared on the main thread only (Glide requires it); the disk cache is cleared on
     * a thread of its own (Glide forbids the main thread).
     */
    fun clearImageAllCache(context: Context) {
        val glide = Glide.get(context)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory()
        }
        Thread { glide.clearDiskCache() }.start()
    }

    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0L else file.length()

    companion object {
        private val instance = GlideCacheUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
