// Stand-in for the QQ Connect SDK (com.tencent.connect.auth.QQToken): the app id and the signed-in user's
// token (none here).
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
