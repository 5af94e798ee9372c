/*
 * Subclass of the Tencent SDK UserInfo that adds nothing of its own. Each of its two constructors
 * passes its arguments straight to the matching superclass constructor.
 */
package com.quavoria.share

import android.content.Context
import com.tencent.connect.UserInfo
import com.tencent.connect.auth.QQAuth
import com.tencent.connect.auth.QQToken

class QQUserInfo : UserInfo {

    constructor(context: Context, qqToken: QQToken) : super(context, qqToken)

    constructor(context: Context, qqAuth: QQAuth, qqToken: QQToken) : super(context, qqAuth, qqToken)
}
