package com.pelrivel.readlaw.share;

import android.content.Context;

import com.tencent.connect.UserInfo;
import com.tencent.connect.b.j;
import com.tencent.connect.b.k;

/**
 * This only forwards the superclass constructors and adds no behaviour.
 */
public class QQUserInfo extends UserInfo {

    public QQUserInfo(Context context, k listener) {
        super(context, listener);
    }

    public QQUserInfo(Context context, j info, k listener) {
        super(context, info, listener);
    }
}
