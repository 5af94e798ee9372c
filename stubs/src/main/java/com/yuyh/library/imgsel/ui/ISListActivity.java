/*
 * Hands the choice to the system's content picker, copies picked content Uris into cache/imgsel
 * and returns up to maxNum paths (one unless multiSelect) under "result". Unlike the library's own
 * grid screen, it offers no camera or cropping, so needCamera, needCrop and crop sizes are
 * ignored.
 */
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for the picker screen of the image-selector library (com.yuyh.library.imgsel), written from the app's
 * callers: lets the system's picture picker choose (several if the config allows, at most maxNum), copies the
 * pictures into the app's cache and returns their paths as the extra "result". Needs a manifest entry.
 */
public class ISListActivity extends Activity {
    public static final String EXTRA_CONFIG = "config";
    public static final String EXTRA_RESULT = "result";
    private static final int PICK = 1;

    private ISListConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) config = new ISListConfig.Builder().build();
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect);
            if (config.title != null) pick = Intent.createChooser(pick, config.title);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int max = config.multiSelect ? config.maxNum : 1;
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size() && paths.size() < max; i++) {
            String path = copyToCache(uris.get(i), i);
            if (path != null) paths.add(path);
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        }
        finish();
    }

    private String copyToCache(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File dir = new File(getCacheDir(), "imgsel");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
