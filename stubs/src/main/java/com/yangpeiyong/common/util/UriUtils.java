package com.yangpeiyong.common.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Stand-in for UriUtils of the private com.yangpeiyong utility library, written from the app's callers: the file
 * path behind a picked content or file Uri (null when the provider names none).
 */
public final class UriUtils {
    private UriUtils() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0) return cursor.getString(column);
            }
        } catch (RuntimeException ignored) {
            // the provider has no such column
        }
        return null;
    }
}
