// Stand-in for Umeng push (com.umeng.message.PushAgent): registers the device for push messages. Umeng's push
// service and its device channel can't be had here, so registering, enabling and disabling answer failure
// (callbacks on the main thread) and no message arrives.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    private static final String UNAVAILABLE = "Umeng push is not available";
    private static PushAgent instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void setResourcePackageName(String packageName) {
    }

    public void onAppStart() {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void register(IUmengRegisterCallback callback) {
        main.post(() -> callback.onFailure("-1", UNAVAILABLE));
    }

    public void enable(IUmengCallback callback) {
        if (callback != null) main.post(() -> callback.onFailure("-1", UNAVAILABLE));
    }

    public void disable(IUmengCallback callback) {
        if (callback != null) main.post(() -> callback.onFailure("-1", UNAVAILABLE));
    }
}
