package videodb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Part of the stand-in for the video-download library (com.jeffmony.downloader; the app names this type
 * videodb.VideoDownloadDbHelper), written from the app's callers: the database of download tasks, one row per
 * video in table video_download_info (the app's own code also writes rows there by title).
 */
public class VideoDownloadDbHelper extends SQLiteOpenHelper {
    public static final String TABLE = "video_download_info";

    public VideoDownloadDbHelper(Context context) {
        super(context, "video_download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (video_url TEXT PRIMARY KEY, mime_type TEXT, task_state INTEGER,"
                + " video_type INTEGER, percent REAL, cached_length INTEGER, total_length INTEGER, cached_ts INTEGER,"
                + " total_ts INTEGER, completed INTEGER, file_name TEXT, file_path TEXT, cover_url TEXT,"
                + " cover_path TEXT, group_name TEXT, video_title TEXT, cache_state INTEGER, error_message TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
