package storage

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Where photos taken for upload go, and the name their file provider is registered under
 * ("<package>.fileprovider", over the app's external Pictures folder).
 */
object FileStorageUtils {

    /** The folder photos taken with the camera are written to; created if missing. */
    @JvmStatic
    fun getImageDir(context: Context): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(context.filesDir, Environment.DIRECTORY_PICTURES)
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    @JvmStatic
    fun getCachePath(context: Context) = getImageDir(context)

    @JvmStatic
    fun getTempDirectory(context: Context) = getImageDir(context)

    @JvmStatic
    fun getImageDirectory(context: Context) = getImageDir(context)

    /** The package name, which the file provider's authority starts with. */
    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    @JvmStatic
    fun getAppPackageName(context: Context) = getPackageName(context)

    @JvmStatic
    fun getAuthority(context: Context) = getPackageName(context)

    /** Makes [file] an empty file the camera can write into: its folder exists, old content goes. */
    @JvmStatic
    fun prepareFile(file: File?) {
        file ?: return
        file.parentFile?.mkdirs()
        if (file.exists()) file.delete()
        file.createNewFile()
    }

    @JvmStatic
    fun recordTempFile(file: File?) = prepareFile(file)

    @JvmStatic
    fun markTempFile(file: File?) = prepareFile(file)
}
