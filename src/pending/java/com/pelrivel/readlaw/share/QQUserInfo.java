package com.pelrivel.readlaw.share;

import android.content.Context;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.auth.QQToken;

/**
 * This only forwards the superclass constructors and adds no behaviour.
 */
public class QQUserInfo extends UserInfo {

    public QQUserInfo(Context context, QQToken listener) {
        super(context, listener);
    }

    public QQUserInfo(Context context, QQAuth info, QQToken listener) {
        super(context, info, listener);
    }
}
