/*
 * Resolves path strings for the app's private cache, Flutter and files directories. Each public
 * method asks the Context first and, only when that returns null, joins getDataDirectory with a
 * fixed child name, so callers always get a non-null path.
 */
package app.support;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.io.File;

public final class AppDirectories {
    @NonNull
    public static String getCacheDirectory(@NonNull Context context) {
        // The code cache directory wins over the ordinary cache directory whenever the Context
        // returns one.
        File cacheDirectory = context.getCodeCacheDir();
        if (cacheDirectory == null) {
            cacheDirectory = context.getCacheDir();
        }
        if (cacheDirectory == null) {
            // Fall back to a path inside the data directory.
            cacheDirectory = new File(getDataDirectory(context), "cache");
        }
        return cacheDirectory.getPath();
    }

    private static String getDataDirectory(Context context) {
        // getDataDir exists only from API 24 (N); older releases read the same path from
        // ApplicationInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getDataDir().getPath();
        }
        return context.getApplicationInfo().dataDir;
    }

    @NonNull
    public static String getFlutterDirectory(@NonNull Context context) {
        // Android names this directory app_flutter, matching the fallback below.
        File flutterDirectory = context.getDir("flutter", Context.MODE_PRIVATE);
        if (flutterDirectory == null) {
            // Fall back to a path inside the data directory.
            flutterDirectory = new File(getDataDirectory(context), "app_flutter");
        }
        return flutterDirectory.getPath();
    }

    @NonNull
    public static String getFilesDirectory(@NonNull Context context) {
        File filesDirectory = context.getFilesDir();
        if (filesDirectory == null) {
            // Fall back to a path inside the data directory.
            filesDirectory = new File(getDataDirectory(context), "files");
        }
        return filesDirectory.getPath();
    }
}
