package app.files

import android.content.Context
import java.io.File
import java.util.UUID

/**
 * Helper for creating temporary files with a random name in the app's cache directory.
 */
object TempFileCreator {
    fun createCacheFile(context: Context): File {
        val tempFileName = UUID.randomUUID().toString()
        // Only builds the path; nothing is created on disk until the file is written.
        return File(context.cacheDir, tempFileName)
    }
}
