/*
 * Holds the signed-in user's session state in a single object that the whole app shares. Some
 * values live only in memory. The others are turned into JSON with Gson, stored in MMKV or shared
 * preferences under fixed keys, and parsed again from storage on every read. Several setters also
 * send the new value as a JSON string to Flutter through FlutterBoost events, with an empty string
 * when the value is cleared, so the Flutter pages see the same user state. The call-style wrappers
 * at the end write through the same properties, so they cause the same storage writes and events.
 */
package com.quavoria.core

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.idlefish.flutterboost.FlutterBoost
import com.pelrivel.readlaw.App
import com.quavoria.data.AuthenticationCenterInfo
import com.quavoria.data.City
import com.quavoria.data.FullUserInfo
import com.quavoria.data.LatestVersionInfo
import com.quavoria.data.LegalUserInfo
import com.quavoria.data.LoginUserInfo
import com.quavoria.data.OnlineConfigInfo
import com.quavoria.data.PlatformAndroid
import com.quavoria.data.Province
import com.quavoria.data.UserIdentityInfo
import com.quavoria.network.data.AppHomeEventDataResponse
import com.quavoria.network.data.ApplyAgreementStatusResponse
import com.quavoria.network.data.AreaInfo
import com.quavoria.network.data.AuthInfoByOcrResponse
import com.quavoria.network.data.CheckUserAuthStatusResponse
import com.quavoria.network.data.CollegeLoginInfo
import com.quavoria.network.data.NewAreaInfoResponse
import com.quavoria.network.data.PlayAuthParams
import com.quavoria.network.data.TempUserInfoResponse
import com.quavoria.network.data.UserPageDetailInfo
import com.quavoria.util.JsParams
import com.quavoria.util.MmkvUtils
import com.quavoria.util.PreferencesUtils

object UserSessionCache {

    /**
     * These fields are kept only in memory. Unlike the delegated properties below, they start again
     * in a new process: as null, and agreementStatus as not agreed (as again on logout).
     */
    var userPageDetail: UserPageDetailInfo? = null
    var agreementStatus: ApplyAgreementStatusResponse? = ApplyAgreementStatusResponse()
    var onlineConfigs: List<OnlineConfigInfo>? = null
    var areas: List<AreaInfo>? = null
    var newAreas: List<NewAreaInfoResponse>? = null
    var ocrAuthInfo: AuthInfoByOcrResponse? = null
    var playAuthParams: PlayAuthParams? = null
    var authStatus: CheckUserAuthStatusResponse? = null
    /**
     * Lives only in memory, but every assignment sends "updateUserCollegeModel" to Flutter, even
     * when the value has not changed. A null value is sent as an empty string, not a missing key.
     */
    var collegeLoginInfo: CollegeLoginInfo? = null
        set(value) {
            field = value
            val map: HashMap<String, Any?> = HashMap()
            if (value != null) {
                map["userCollegeModelJsonStr"] = Gson().toJson(value)
            } else {
                map["userCollegeModelJsonStr"] = ""
            }
            FlutterBoost.instance().sendEventToFlutter("updateUserCollegeModel", map)
        }

    /**
     * Derived on every read from the stored loginUserInfo, so this is true whenever the "fulluserinfo5"
     * preference is missing or empty, including after loginUserInfo is set to null.
     */
    val isLoggedOut: Boolean
        get() = loginUserInfo == null

    var latestVersionInfo: LatestVersionInfo? = null

    var platform: PlatformAndroid? = null

    var jsParams:JsParams?= null

    /**
     * Backed by MMKV under "city_info_local". Clearing writes an empty string instead of removing
     * the key, and the getter reads that empty string as no city.
     */
    var city: City?
        get() {
            val cityStr = MmkvUtils.mInstance.decodeString("city_info_local")
            // TextUtils.isEmpty covers both a key that was never written (null) and the empty
            // string the setter writes for null.
            if (TextUtils.isEmpty(cityStr)) {
                return null
            }
            // If the stored string is not valid JSON for City, Gson's fromJson throws, and the
            // exception reaches the caller.
            return Gson().fromJson(cityStr, City::class.java)
        }
        set(city) {
            if (city != null) {
                val cityStr = Gson().toJson(city)
                MmkvUtils.mInstance.encode("city_info_local", cityStr)
            } else {
                MmkvUtils.mInstance.encode("city_info_local", "")
            }
        }

    var pendingScheme: String? = null

    var appHomeEventData: AppHomeEventDataResponse?
        get() {
            val info = MmkvUtils.mInstance.decodeString("WS_SPLASH")
            // isNullOrBlank also treats a string of only whitespace as absent, which is stricter
            // than the TextUtils.isEmpty check used by the preference-backed properties.
            return if (info.isNullOrBlank()) null else Gson().fromJson(
                info,
                AppHomeEventDataResponse::class.java
            )
        }
        set(response) {
            if (response != null) {
                val dataCacheStr = Gson().toJson(response)
                MmkvUtils.mInstance.encode("WS_SPLASH", dataCacheStr)
            } else {
                MmkvUtils.mInstance.encode("WS_SPLASH", "")
            }
        }

    /**
     * Stored in shared preferences. Setting null removes the key, and unlike the user models
     * below, no Flutter event is sent.
     */
    var legalUserInfo: LegalUserInfo?
        get() {
            val info = PreferencesUtils.getStringPreference(App.getContext(), "legalUserInfo")
            return if (TextUtils.isEmpty(info)) null else Gson().fromJson(
                info,
                LegalUserInfo::class.java
            )
        }
        set(legalUserInfo) {
            if (legalUserInfo != null) {
                val infoStr = Gson().toJson(legalUserInfo)
                PreferencesUtils.setPreference(App.getContext(), "legalUserInfo", infoStr)
            } else {
                PreferencesUtils.removePreference(App.getContext(), "legalUserInfo")
            }
        }

    // The setter keeps an in-memory copy, while the getter always reads the cached value.
    var fullUserInfo: FullUserInfo? = null
        get() {
            val info = MmkvUtils.mInstance.decodeString("ws_full_user_info")
            return if (info.isNullOrBlank()) null else Gson().fromJson(
                info,
                FullUserInfo::class.java
            )
        }
        set(fullUserInfo) {
            field = fullUserInfo
            val map: HashMap<String, Any?> = HashMap()
            if (fullUserInfo != null) {
                val infoStr = Gson().toJson(fullUserInfo)
                MmkvUtils.mInstance.encode("ws_full_user_info", infoStr)
                // This is the same JSON as infoStr, so Flutter receives exactly the string that
                // was stored.
                map["userFullModelJsonStr"] = Gson().toJson(fullUserInfo)
            } else {
                MmkvUtils.mInstance.encode("ws_full_user_info", "")
                map["userFullModelJsonStr"] = ""
            }
            // Sent on both store and clear. Flutter gets an empty string when the info is cleared.
            FlutterBoost.instance().sendEventToFlutter("updateUserFullModel", map)
        }

    var provinces: List<Province>?
        get() {
            val info = PreferencesUtils.getStringPreference(App.getContext(), "provincesInfo")
            // The TypeToken keeps the Province element type. Without it, Gson would fill the list
            // with generic map objects instead of Province instances.
            return if (TextUtils.isEmpty(info)) null else Gson().fromJson(
                info,
                object : TypeToken<List<Province>>() {}.type
            )
        }
        set(provinces) {
            if (provinces != null) {
                val infoStr = Gson().toJson(provinces)
                PreferencesUtils.setPreference(App.getContext(), "provincesInfo", infoStr)
            } else {
                PreferencesUtils.removePreference(App.getContext(), "provincesInfo")
            }
        }

    var userIdentity: UserIdentityInfo?
        get() {
            val info = PreferencesUtils.getStringPreference(App.getContext(), "userIdentity")
            return if (TextUtils.isEmpty(info)) null else Gson().fromJson(
                info,
                UserIdentityInfo::class.java
            )
        }
        set(userIdentity) {
            // The map's values are typed non-null because both branches put in a String, the JSON
            // or an empty string.
            val map: HashMap<String, Any> = HashMap()
            if (userIdentity != null) {
                val infoStr = Gson().toJson(userIdentity)
                PreferencesUtils.setPreference(App.getContext(), "userIdentity", infoStr)
                map["userCooperationModelJsonStr"] = infoStr
            } else {
                PreferencesUtils.removePreference(App.getContext(), "userIdentity")
                map["userCooperationModelJsonStr"] = ""
            }
            FlutterBoost.instance().sendEventToFlutter(
                "updateUserCooperationModel",
                map
            )
        }

    /**
     * Logging in stores the JSON under "fulluserinfo5", and isLoggedOut depends on that key.
     * Setting null is the logout path.
     */
    var loginUserInfo: LoginUserInfo?
        get() {
            val info = PreferencesUtils.getStringPreference(App.getContext(), "fulluserinfo5")
            return if (TextUtils.isEmpty(info)) null else Gson().fromJson(
                info,
                LoginUserInfo::class.java
            )
        }
        set(loginUserInfo) {
            val map: HashMap<String, Any?> = HashMap()
            if (loginUserInfo != null) {
                val infoStr = Gson().toJson(loginUserInfo)
                PreferencesUtils.setPreference(App.getContext(), "fulluserinfo5", infoStr)
                map["userModelJsonStr"] = infoStr
                // loginStatus lets Flutter tell login from logout without parsing the model. It is
                // true here and false in the else branch.
                map["loginStatus"] = true
            } else {
                PreferencesUtils.removePreference(App.getContext(), "fulluserinfo5")
                // On logout the in-memory agreement state goes back to a fresh default instance,
                // so the next user does not inherit the previous user's agreement.
                agreementStatus = ApplyAgreementStatusResponse()
                map["userModelJsonStr"] = ""
                map["loginStatus"] = false
            }
            // The same map goes out under two event names, "updateUserModel" and
            // "nativeLoginStatusChange", so listeners on either name get identical data.
            FlutterBoost.instance().sendEventToFlutter(
                "updateUserModel",
                map
            )
            FlutterBoost.instance().sendEventToFlutter(
                "nativeLoginStatusChange",
                map
            )
        }

    var authenticationCenterInfo: AuthenticationCenterInfo?
        get() {
            val info =
                PreferencesUtils.getStringPreference(App.getContext(), "authenticationCenterInfo")
            return if (TextUtils.isEmpty(info)) null else Gson().fromJson(
                info,
                AuthenticationCenterInfo::class.java
            )
        }
        set(authenticationCenterInfo) {
            // This works like userIdentity: the JSON goes into shared preferences, and a null
            // value removes the key and sends an empty string to Flutter.
            val map: HashMap<String, Any> = HashMap()
            if (authenticationCenterInfo != null) {
                val infoStr = Gson().toJson(authenticationCenterInfo)
                PreferencesUtils.setPreference(
                    App.getContext(),
                    "authenticationCenterInfo",
                    infoStr
                )
                map["userLawyerAuthStateModelJsonStr"] = Gson().toJson(authenticationCenterInfo)
            } else {
                PreferencesUtils.removePreference(App.getContext(), "authenticationCenterInfo")
                map["userLawyerAuthStateModelJsonStr"] = ""
            }
            val methodName = "updateUserLawyerAuthStateModel"
            FlutterBoost.instance().sendEventToFlutter(methodName, map)
        }

    /** Base profile of the logged-in user (the "my" page keeps the coin balance on it); memory only. */
    var baseUserInfo: TempUserInfoResponse? = null

    /**
     * Returns the object itself, so code that goes through instance reads and writes the same
     * state as direct access.
     */
    val instance: UserSessionCache get() = this

    // Writers callers use by name; each stores through the property of the same value.
    fun saveUserInfo(info: LoginUserInfo?) { loginUserInfo = info }
    /**
     * Both this writer and cacheFullUserInfo go through the fullUserInfo setter, so each call
     * writes MMKV and sends "updateUserFullModel".
     */
    fun saveFullUserInfo(info: FullUserInfo?) { fullUserInfo = info }
    fun cacheFullUserInfo(info: FullUserInfo?) { fullUserInfo = info }
    fun saveLegalUserInfo(info: LegalUserInfo?) { legalUserInfo = info }
    fun saveJsParams(params: JsParams?) { jsParams = params }
    /**
     * Only replaces the in-memory OCR result. Nothing is persisted and no event is sent.
     */
    fun setOCR(info: AuthInfoByOcrResponse?) { ocrAuthInfo = info }

    /** Reads the stored full user info again (every read parses the stored copy). */
    fun refresh(): FullUserInfo? = fullUserInfo

    // Accessor forms Kotlin callers write as calls.
    @JvmName("loginUserInfo") fun getLoginUserInfo() = loginUserInfo
    /**
     * The getter and setter get the same JVM name, equal to the property name. They differ only in
     * their parameter list, so they form an overload pair.
     */
    @JvmName("loginUserInfo") fun setLoginUserInfo(info: LoginUserInfo?) { loginUserInfo = info }
    @JvmName("fullUserInfo") fun getFullUserInfo() = fullUserInfo
    /**
     * Goes through the property setter, so it persists the value and notifies Flutter just like a
     * direct assignment.
     */
    @JvmName("fullUserInfo") fun setFullUserInfo(info: FullUserInfo?) { fullUserInfo = info }
    @JvmName("legalUserInfo") fun getLegalUserInfo() = legalUserInfo
    @JvmName("legalUserInfo") fun setLegalUserInfo(info: LegalUserInfo?) { legalUserInfo = info }
    @JvmName("userIdentity") fun getUserIdentity() = userIdentity
    /**
     * Clearing through here also removes the "userIdentity" preference and sends Flutter an empty
     * cooperation model.
     */
    @JvmName("userIdentity") fun setUserIdentity(info: UserIdentityInfo?) { userIdentity = info }
    @JvmName("provinces") fun getProvinces() = provinces
    @JvmName("provinces") fun setProvinces(list: List<Province>?) { provinces = list }
    @JvmName("newAreas") fun getNewAreas() = newAreas
    /**
     * newAreas is memory-only, so whatever is set here is gone after the process restarts.
     */
    @JvmName("newAreas") fun setNewAreas(list: List<NewAreaInfoResponse>?) { newAreas = list }
    @JvmName("authenticationCenterInfo") fun getAuthenticationCenterInfo() = authenticationCenterInfo
    @JvmName("ocrAuthInfo") fun getOcrAuthInfo() = ocrAuthInfo
    @JvmName("ocrAuthInfo") fun setOcrAuthInfo(info: AuthInfoByOcrResponse?) { ocrAuthInfo = info }
    @JvmName("jsParams") fun getJsParams() = jsParams
    @JvmName("jsParams") fun setJsParams(params: JsParams?) { jsParams = params }
    @JvmName("authStatus") fun getAuthStatus() = authStatus
    @JvmName("agreementStatus") fun getAgreementStatus() = agreementStatus
    /**
     * A null status stays null until the next logout, which resets it to a default instance.
     */
    @JvmName("agreementStatus") fun setAgreementStatus(status: ApplyAgreementStatusResponse?) { agreementStatus = status }
    @JvmName("userPageDetail") fun getUserPageDetail() = userPageDetail
    @JvmName("userPageDetail") fun setUserPageDetail(detail: UserPageDetailInfo?) { userPageDetail = detail }
    @JvmName("playAuthParams") fun getPlayAuthParams() = playAuthParams
    @JvmName("playAuthParams") fun setPlayAuthParams(params: PlayAuthParams?) { playAuthParams = params }
    @JvmName("onlineConfigs") fun setOnlineConfigs(configs: List<OnlineConfigInfo>?) { onlineConfigs = configs }
    /**
     * Each call parses the MMKV string again, so two calls return equal but separate City objects.
     */
    @JvmName("city") fun getCity() = city
    @JvmName("appHomeEventData") fun getAppHomeEventData() = appHomeEventData
    @JvmName("platform") fun getPlatform() = platform
    /**
     * This reads the stored login preference on every call, so it reflects a logout done elsewhere
     * without any caching.
     */
    @JvmName("loggedOut") fun isLoggedOut() = isLoggedOut
}
