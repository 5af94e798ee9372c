/*
 * Writes cached-video records to the local download database. updateVideoUrl opens a writable
 * database from a lazily built helper and, in one transaction, rewrites the rows matching an
 * item's title, including the new url. saveItem hands an item to ActivityStateReporter.insert. A
 * single shared instance comes from getInstance.
 */
package com.quavoria.user.videocache

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.pelrivel.readlaw.App
import videodb.ActivityStateReporter
import videodb.VideoDownloadDbHelper
import model.VideoCacheItem

class VideoCacheStore {

    /**
     * The helper is built on first use with App.getInstance(), so no helper exists until a method
     * needs one.
     */
    private val dbHelper by lazy {
        VideoDownloadDbHelper(App.getInstance())
    }

    private val videoCacheDao by lazy {
        ActivityStateReporter(App.getInstance())
    }

    /**
     * Overwrites every stored column of each row whose video_title equals item.title. No row
     * matches means nothing changes. Any error is logged, and the transaction is then rolled
     * back.
     */
    private fun updateRecord(
        db: SQLiteDatabase?,
        item: VideoCacheItem,
        url: String
    ) {
        if (db == null) {
            return
        }
        db.beginTransaction()
        try {
            val values = ContentValues()
            values.put("video_url", url)
            values.put(
                "mime_type",
                item.mimeType
            )
            values.put("task_state", item.taskState)
            values.put("video_type", item.videoType)
            values.put("percent", item.percent)
            values.put("cached_length", item.cachedLength)
            values.put("total_length", item.totalLength)
            values.put("cached_ts", item.cachedTs)
            values.put("total_ts", item.totalTs)
            values.put("completed", item.completed)
            values.put("file_name", item.fileName)
            values.put("file_path", item.filePath)
            values.put("cover_url", item.coverUrl)
            values.put("cover_path", item.coverPath)
            values.put("group_name", item.groupName)
            // Rows are matched on video_title, not on the old url, so every row sharing that title
            // is overwritten. The row count that update returns is ignored.
            db.update("video_download_info", values, "video_title = ?", arrayOf(item.title))
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            Log.e("VideoCacheStore", "Updating video_url failed for ${item.title}", e)
        } finally {
            db.endTransaction()
        }
    }

    fun updateVideoUrl(item: VideoCacheItem, newUrl: String) {
        try {
            // Opening the writable database can throw. That failure is swallowed.
            val db = dbHelper.writableDatabase
            // writableDatabase is a platform type, so this line guards against null before
            // updateRecord, which checks again.
            db ?: return
            updateRecord(db, item, newUrl)
        } catch (e: Exception) {
        }
    }

    fun saveItem(item: VideoCacheItem) {
        videoCacheDao.insert(item)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * share one store.
         */
        private val instanceLazy by lazy {
            VideoCacheStore()
        }

        fun getInstance() = instanceLazy
    }
}
