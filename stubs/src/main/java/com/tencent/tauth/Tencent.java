// Stand-in for the QQ Connect SDK (com.tencent.tauth.Tencent): sign-in and sharing through the QQ app. There
// is no QQ app or QQ service here: nobody is signed in, and sign-in and sharing answer an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private static final int ERROR_QQ_UNAVAILABLE = -1;

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        answerUnavailable(listener);
        return ERROR_QQ_UNAVAILABLE;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answerUnavailable(listener);
    }

    /** The session's token: no one signs in here, so it carries no user. */
    public QQToken getQQToken() {
        return qqToken;
    }

    /** Tells listener, on the main thread, that QQ is not available. */
    static void answerUnavailable(IUiListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(ERROR_QQ_UNAVAILABLE, "QQ 不可用", null)));
    }
}
