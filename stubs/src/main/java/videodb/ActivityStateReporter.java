/*
 * Maps download tasks to rows of VideoDownloadDbHelper's table and back, keyed by video URL:
 * insert replaces any row with the same URL, getCacheItems rebuilds every row as a task in rowid
 * order, and report writes each task in the download manager's snapshot through insert.
 */
package videodb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jeffmony.downloader.VideoDownloadManager;

import java.util.ArrayList;
import java.util.List;

import model.VideoCacheItem;

/**
 * Part of the stand-in for the video-download library (com.jeffmony.downloader; the app names this type
 * ActivityStateReporter), written from the app's callers: reads and writes the download tasks kept in
 * {@link VideoDownloadDbHelper}.
 */
public class ActivityStateReporter {
    private final VideoDownloadDbHelper helper;

    public ActivityStateReporter(Context context) {
        helper = new VideoDownloadDbHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** Stores the task (a row with the same url is replaced). */
    public void insert(VideoCacheItem item) {
        ContentValues v = new ContentValues();
        v.put("video_url", item.getUrl());
        v.put("mime_type", item.getMimeType());
        v.put("task_state", item.getTaskState());
        v.put("video_type", item.getVideoType());
        v.put("percent", item.getPercent());
        v.put("cached_length", item.getCachedLength());
        v.put("total_length", item.getTotalLength());
        v.put("cached_ts", item.getCachedTs());
        v.put("total_ts", item.getTotalTs());
        v.put("completed", item.isCompleted() ? 1 : 0);
        v.put("file_name", item.getFileName());
        v.put("file_path", item.getFilePath());
        v.put("cover_url", item.getCoverUrl());
        v.put("cover_path", item.getCoverPath());
        v.put("group_name", item.getGroupName());
        v.put("video_title", item.getTitle());
        v.put("cache_state", item.getCacheState());
        v.put("error_message", item.getErrorMessage());
        helper.getWritableDatabase().insertWithOnConflict(VideoDownloadDbHelper.TABLE, null, v,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(VideoCacheItem item) {
        helper.getWritableDatabase().delete(VideoDownloadDbHelper.TABLE, "video_url = ?", new String[]{item.getUrl()});
    }

    /** All stored tasks, oldest first. */
    public List<VideoCacheItem> getCacheItems() {
        List<VideoCacheItem> items = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(VideoDownloadDbHelper.TABLE, null, null, null, null, null,
                "rowid")) {
            while (c.moveToNext()) {
                VideoCacheItem item = new VideoCacheItem(string(c, "video_url"), string(c, "cover_url"),
                        string(c, "video_title"), string(c, "group_name"));
                item.setMimeType(string(c, "mime_type"));
                item.setTaskState(c.getInt(c.getColumnIndexOrThrow("task_state")));
                item.setVideoType(c.getInt(c.getColumnIndexOrThrow("video_type")));
                item.setPercent(c.getFloat(c.getColumnIndexOrThrow("percent")));
                item.setCachedLength(c.getLong(c.getColumnIndexOrThrow("cached_length")));
                item.setTotalLength(c.getLong(c.getColumnIndexOrThrow("total_length")));
                item.setCachedTs(c.getInt(c.getColumnIndexOrThrow("cached_ts")));
                item.setTotalTs(c.getInt(c.getColumnIndexOrThrow("total_ts")));
                item.setCompleted(c.getInt(c.getColumnIndexOrThrow("completed")) != 0);
                item.setFileName(string(c, "file_name"));
                item.setFilePath(string(c, "file_path"));
                item.setCoverPath(string(c, "cover_path"));
                item.setCacheState(c.getInt(c.getColumnIndexOrThrow("cache_state")));
                item.setErrorMessage(string(c, "error_message"));
                items.add(item);
            }
        }
        return items;
    }

    /** Same as {@link #getCacheItems()}. */
    public List<VideoCacheItem> videoCacheItems() {
        return getCacheItems();
    }

    /** Writes the current state of every task the download manager holds. */
    public void report() {
        for (VideoCacheItem item : VideoDownloadManager.getInstance().snapshot()) insert(item);
    }

    private static String string(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
