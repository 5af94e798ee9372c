package com.quavoria.util

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a file the web workspace links to into a folder, reporting to the listener. download
 * blocks until done, so callers run it on a thread of their own.
 */
class DownloadUtil private constructor() {

    interface OnDownloadListener {
        fun onDownloadSuccess(file: File)

        fun onDownloadFailed(e: Exception)
    }

    private val client = OkHttpClient()

    fun download(url: String?, dir: String, fileName: String?, listener: OnDownloadListener) {
        if (url.isNullOrBlank() || fileName.isNullOrBlank()) {
            listener.onDownloadFailed(IllegalArgumentException("no url or file name"))
            return
        }
        val target = File(dir, fileName)
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw IOException("HTTP ${response.code}")
                }
                target.parentFile?.mkdirs()
                body.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            }
        } catch (e: Exception) {
            target.delete()
            listener.onDownloadFailed(e)
            return
        }
        listener.onDownloadSuccess(target)
    }

    companion object {
        private val instance = DownloadUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
