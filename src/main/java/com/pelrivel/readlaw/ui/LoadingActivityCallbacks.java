package com.pelrivel.readlaw.ui;

import android.content.Intent;
import android.view.animation.Animation;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.pelrivel.readlaw.MainActivity;
import com.pelrivel.readlaw.WhatsNewActivity;

import java.util.List;

/**
 * When the launch animation ends the splash screen gives way: to the introduction pages when they
 * have not been seen (whatNew false), else to the main screen.
 */
class LaunchAnimationListener implements Animation.AnimationListener {
    private final LoadingActivity activity;
    private final boolean whatNew;

    LaunchAnimationListener(LoadingActivity activity, boolean whatNew) {
        this.activity = activity;
        this.whatNew = whatNew;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.startActivity(new Intent(activity, whatNew ? MainActivity.class : WhatsNewActivity.class));
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

/** The launch pictures found online are kept (their addresses) for the next start. */
class PhotoQueryCallback extends FindCallback<AVObject> {
    private final LoadingActivity activity;

    PhotoQueryCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<AVObject> objects, AVException e) {
        if (e != null || objects == null) {
            return;
        }
        for (AVObject object : objects) {
            String url = object.getString("url");
            if (url != null) {
                activity.pendingLaunchEntries.add(url);
            }
        }
        activity.savePendingLaunchEntries();
    }
}
