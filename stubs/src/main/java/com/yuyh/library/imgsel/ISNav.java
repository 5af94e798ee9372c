package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

/**
 * Stand-in for ISNav of the image-selector library (com.yuyh.library.imgsel), written from the app's callers:
 * opens the picture picker for a result. The picked paths come back to the activity's onActivityResult under
 * the extra "result" (an ArrayList of file paths).
 */
public class ISNav {
    private static final ISNav INSTANCE = new ISNav();
    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(new Intent(activity, ISListActivity.class)
                    .putExtra(ISListActivity.EXTRA_CONFIG, config), requestCode);
        }
    }
}
