/*
 * Wraps Android SharedPreferences in typed read and write helpers over one private file, and holds
 * the key names that callers share. Every call looks the file up again from the passed Context, so
 * the helpers keep no state of their own. Writes go through apply(), which updates the in-memory
 * copy at once and saves to disk in the background, so a read right after a write sees the new
 * value. One reader uses the Flutter side's file instead, and two pairs of wrappers pin fixed keys
 * for network state and the login token.
 */
package com.quavoria.util

import android.content.Context

object PreferencesUtils {

    /**
     * Backing file for every accessor here except the Flutter one; renaming it orphans values
     * already saved under the old name.
     */
    private const val DEFAULT_PREF_NAME = "pao8.pref"

    private const val FLUTTER_SP = "FlutterSharedPreferences"

    const val FONT_SIZE = "fontsize"
    //判断是否是登陆
    const val LOGIN_WAY = "loginway"

    const val  APP_FIRST_START="appFirstStart"

    /**
     * Private, so this flag is reached only through getNetState and setNetState.
     */
    private const val NET_CHANGE = "NET_CHANGE"

    const val COLLEGE_LOGIN_TOKEN = "collegeToken"

    //认证详情
    const val CERTIFICATION_TAG = "certification_tag"

    const val JOIN_COOPERATION_LAWYER = "join_cooperation"

    //首次注册
    const val FIRST_REGISTER = "isregester"

    //认证中心详细信息
    const val AUTHENTICATION_CENTER_INFO = "authenticationCenterInfo"

    const val PROVINCES_INFO="provincesInfo"

    const val OPPORTUNITY_CITY_ID = "opportunityCityId"
    const val OPPORTUNITY_PROVINCE_ID = "opportunityProvinceId"
    const val OPPORTUNITY_CITY_NAME = "opportunityCityName"

    const val AGREE_PRIVACY="agree_privacy"

    const val OPEN_PUSH_SETTING="open_push_setting"

    const val APP_FIRST_POP_GUIDE="APP_FIRST_POP_GUIDE"

    const val REALM_DELETE_ALL_DATA="realm_delete_all_data"

    const val  INSTALLATION_ID="installationId"

    const val MY_ALL_COURSE="MY_ALL_COURSE"
    const val MY_ALL_COURSE_TITLE="MY_ALL_COURSE_TITLE"

    /**
     * Returns the stored string, or defVal when the key is absent; the elvis keeps the result
     * non-null, giving an empty string if null ever comes back.
     */
    fun getStringPreference(context: Context, key: String,defVal:String=""): String {
        val sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getString(key, defVal) ?: ""
    }

    /**
     * Like the other typed getters, this throws ClassCastException if the key holds another type,
     * for example a string saved by the String overload of setPreference.
     */
    fun getPreferenceInt(context: Context, key: String, defValue: Int): Int {
        val sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getInt(key, defValue)
    }

    fun getPreferenceFloat(context: Context, key: String, defValue: Float): Float {
        val sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getFloat(key, defValue)
    }

    /**
     * Reads the file name and the flutter. key prefix used by Flutter's shared_preferences plugin
     * on Android, so it sees a value written from Dart as needShowSplashAd.
     */
    fun getPreferenceFlutterNeedShowSplashAd(context: Context, defValue: Boolean): Boolean {
        val sharedPreferences = context.getSharedPreferences(FLUTTER_SP, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("flutter.needShowSplashAd", defValue)
    }

    fun getPreferenceLong(context: Context, key: String, defValue: Long): Long {
        val sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getLong(key, defValue)
    }

    fun getPreferenceBoolean(context: Context, key: String, defValue: Boolean): Boolean {
        val sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun setPreference(context: Context, key: String, value: String) {
        val sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()

    }

    /**
     * Kotlin picks the overload by the static type of value: 3 lands here, 3L in the Long one and
     * 3f in the Float one, and each must be read back with the matching getter.
     */
    fun setPreference(context: Context, key: String, value: Int) {
        val sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()

    }

    fun setPreference(context: Context, key: String, value: Float) {
        val sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putFloat(key, value)
        editor.apply()

    }


    fun setPreference(context: Context, key: String, value: Long) {
        val sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putLong(key, value)
        editor.apply()

    }

    fun setPreference(context: Context, key: String, value: Boolean) {
        val sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Removing a key that is not stored changes nothing.
     */
    fun removePreference(context: Context, key: String) {
        val sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    fun getNetState(context: Context): Boolean {
        return getPreferenceBoolean(context, NET_CHANGE, false)
    }

    fun setNetState(context: Context, isChange: Boolean) {
        setPreference(context, NET_CHANGE, isChange)
    }

    /**
     * Never actually null: an unset token comes back as an empty string.
     */
    fun getCollegeToken(context: Context): String? {
        return getStringPreference(context, COLLEGE_LOGIN_TOKEN)
    }
    fun setCollegeToken(context: Context, token: String) {
        setPreference(context, COLLEGE_LOGIN_TOKEN, token)
    }
}
