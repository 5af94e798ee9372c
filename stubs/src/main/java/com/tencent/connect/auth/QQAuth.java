// Stand-in for the QQ Connect SDK (com.tencent.connect.auth.QQAuth): a QQ sign-in session; none is made here.
package com.tencent.connect.auth;

public class QQAuth {
    private QQAuth() {
    }
}
