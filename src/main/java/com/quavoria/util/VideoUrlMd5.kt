/*
 * Signs video urls. When play-auth params exist and the url is non-blank, it appends
 * auth_key=time-uuid-0-hash; otherwise the url comes back unchanged.
 */
package com.quavoria.util

import android.net.Uri
import com.quavoria.core.UserSessionCache

object VideoUrlMd5 {
    private fun parseUri(videoUrl: String): String? {
        return Uri.parse(videoUrl).path
    }

    fun createVideoUrl(url: String): String {
        return if (UserSessionCache.getPlayAuthParams() != null && !url.isNullOrBlank()) {
            val uri = parseUri(url)
            val time = System.currentTimeMillis()
            val uuid = UserSessionCache.getPlayAuthParams()?.uuid
            // The hash covers only the url path, not the full url.
            val md5 = md5("$uri-$time-$uuid-0-${UserSessionCache.getPlayAuthParams()?.urlSignKey}")
            "$url?auth_key=$time-$uuid-0-${md5.lowercase()}"
        } else url
    }
}
