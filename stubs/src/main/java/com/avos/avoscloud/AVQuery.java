// Stand-in for the old LeanCloud storage SDK (com.avos.avoscloud.AVQuery): a query of one class of stored
// objects. That service is gone, so a query answers an error on the main thread.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

public class AVQuery<T extends AVObject> {
    private final String className;

    public AVQuery(String className) {
        this.className = className;
    }

    public void findInBackground(FindCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.done(null, new AVException("LeanCloud storage is not available: " + className)));
    }
}
