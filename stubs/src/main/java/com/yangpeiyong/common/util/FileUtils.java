package com.yangpeiyong.common.util;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for FileUtils of the private com.yangpeiyong utility library, written from the app's callers: writes a
 * text into a private file of the app (replacing it).
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** True when the text was written. */
    public static boolean writeFile(Context context, String fileName, String content) {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
