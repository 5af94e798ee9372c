package com.quavoria.core

import com.pelrivel.readlaw.BuildInfo

/**
 * Build-wide settings: the environment the build talks to and the third-party app ids.
 */
object AppConfig {
    /** "dev", "uat" or the release flavor; anything but dev and uat means production. */
    const val environment = BuildInfo.flavor

    const val wechatAppId = "YOUR_WECHAT_APP_ID"
    const val qqAppId = "YOUR_QQ_APP_ID"

    object PermissionCodes {
        private const val REQUEST_CODE = 101
        private const val NEW_FRIEND_REQUEST_KEY = "new_friend_request_count"

        fun requestCode() = REQUEST_CODE

        /** Preference holding how many friend requests are new. */
        fun newFriendRequestKey() = NEW_FRIEND_REQUEST_KEY
        fun getRequestCountKey() = NEW_FRIEND_REQUEST_KEY
    }
}
