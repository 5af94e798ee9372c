package com.quavoria.core

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.pelrivel.readlaw.App
import com.quavoria.util.PreferencesUtils
import extension.getDeviceIdentifier
import extension.getDeviceInfo
import extension.getVersionName

/**
 * App-wide constants and the device values sent with every request. Callers reach the members
 * directly (WSConstant.levelOneI), through WSConstant.instance, and from Java through
 * WSConstant.INSTANCE; all three are this companion.
 */
class WSConstant private constructor() {

    companion object {
        @JvmField
        val INSTANCE: Companion = this

        val instance: Companion get() = this

        // Check state of a search condition: selected, not selected, some children selected.
        const val levelOneI = 1
        const val levelTwoJ = 2
        const val levelThreeK = 3
        const val STATUS_SELECTED = levelOneI
        const val STATUS_UNSELECTED = levelTwoJ
        const val STATUS_HALF_SELECTED = levelThreeK
        const val selectedStatus = levelOneI
        const val unselectedStatus = levelTwoJ
        const val halfSelectedStatus = levelThreeK
        fun selectedStatus() = levelOneI
        fun unselectedStatus() = levelTwoJ
        fun partialStatus() = levelThreeK
        @JvmName("levelOneI") fun getLevelOneI() = levelOneI
        @JvmName("levelTwoJ") fun getLevelTwoJ() = levelTwoJ
        @JvmName("levelThreeK") fun getLevelThreeK() = levelThreeK

        // Captcha: first and second attempt, and the purpose sent with the request (register,
        // reset password, bind or change phone).
        const val levelOne = 1
        const val levelTwo = 2
        const val codeOne = 1
        const val codeTwo = 2
        const val codeThree = 3

        // Upload pages of the certification form, and the login platform of a WeChat login.
        const val pageOne = 1
        const val pageTwo = 2
        const val typeTwo = 2

        const val REQUEST_CODE_BASE = 100
        const val requestCodeBase = REQUEST_CODE_BASE

        // What the linked picker shows, and what the upload page is for.
        const val popCityKey = "city"
        const val popStatusKey = "status"
        const val certificationSelectType = "certification"
        const val certificationKey = "certification"
        const val updateCertificationKey = "updateCertification"

        // Privacy settings.
        const val identityKey = "identity"
        const val organizationKey = "organization"

        // Preference keys.
        const val MESSAGE_COUNT = "message_count"
        const val messageNewKey = "message_new"
        const val newSystemMsgKey = "new_system_message"
        const val leanCloudUuidKey = "leancloud_uuid"
        const val umengPushSettingKey = "key_umeng_push_setting"
        @JvmName("newSystemMsgKey") fun getNewSystemMsgKey() = newSystemMsgKey
        @JvmName("umengPushSettingKey") fun getUmengPushSettingKey() = umengPushSettingKey
        fun getLoginFlagKey() = "login_flag"

        // IM service conversations: unread received events, unread updates, order follow-ups.
        const val unreadReceivedEventConversationId = "service_unread_received_event"
        const val unreadReceivedUpdateConversationId = "service_unread_received_update"
        const val orderFollowUpConversationId = "service_order_follow_up"

        // Third-party app ids.
        const val WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY"
        const val qqAppId = AppConfig.qqAppId
        fun getAppId() = "YOUR_CAPTCHA_APP_ID"
        val environment: String get() = AppConfig.environment

        // Sent with every request; set by initDeviceInfo at start.
        var appVersion: String = ""
        var deviceId: String = ""
        var deviceSize: String = ""

        fun initDeviceInfo(context: Context) {
            appVersion = context.getVersionName()
            deviceId = context.getDeviceIdentifier()
            deviceSize = context.getDeviceInfo()
        }

        fun initialize(context: Context) = initDeviceInfo(context)

        /** Folder downloaded files go to. */
        val externalStorageDir: String
            get() = (App.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?: App.context.filesDir).absolutePath
        @JvmName("externalStorageDirFun") fun getExternalStorageDir() = externalStorageDir

        /** The help page explaining the advanced search. */
        val helpAdvancedSearch: String
            get() = App.context.getString(com.pelrivel.readlaw.R.string.mine_help_base_url) + "?name=advancedSearch"

        // Query strings the web pages of the app read the user from.
        val phoneQuery: String
            get() = "?phone=${UserSessionCache.loginUserInfo?.phone ?: ""}" +
                    "&userId=${UserSessionCache.loginUserInfo?.hanukkahUserId ?: ""}" +
                    "&token=${PreferencesUtils.getStringPreference(App.context, "user.token")}"
        fun phoneQuery() = phoneQuery
        const val fromPhoneQuery = "/phone"
        fun userIdQuery() = "?userId=${UserSessionCache.loginUserInfo?.userId ?: ""}"
        fun codeQuery(code: String?) = "?code=${code ?: ""}"
        fun buildUserQuery(userId: String?, email: String?) = "?userId=${userId ?: ""}&email=${Uri.encode(email ?: "")}"

        /** Path of the credentials page for the given authentication state. */
        fun getCredentialsPath(userId: String, state: Int, source: Int, reAuthorization: Int) =
            "/credentials?userId=$userId&state=$state&source=$source&reAuthorization=$reAuthorization&token=" +
                    PreferencesUtils.getStringPreference(App.context, "collegeToken") + "&from=app"
    }
}
