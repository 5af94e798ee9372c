package com.quavoria.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Files the app downloads or ships: reading assets, checking downloads, and handing a file to
 * another app to open.
 */
object WsFileUtil {

    /** The text of asset [fileName]; empty when it cannot be read. */
    @JvmStatic
    fun getFromAssets(context: Context, fileName: String): String = try {
        context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    @JvmStatic
    fun fileIsExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /**
     * A uri another app may read [file] through: a content uri of the app's file provider from
     * Android 7 on (read permission is granted on [intent]), a file uri before.
     */
    @JvmStatic
    fun getUri(context: Context, intent: Intent, file: File): Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }

    /** The MIME type of [file] by its extension; any type when the extension is unknown. */
    @JvmStatic
    fun getMIMEType(file: File): String {
        val extension = file.name.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }
}
