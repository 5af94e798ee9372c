// Stand-in for the QQ Connect SDK (com.tencent.connect.UserInfo): asks QQ for the signed-in user's profile.
// No one is signed in to QQ here, so the request answers an error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public UserInfo(Context context, QQAuth auth, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new UiError(-1, "QQ 不可用", null)));
    }
}
