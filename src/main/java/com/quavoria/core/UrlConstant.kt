/*
 * Builds the web page addresses the app opens by appending a page name and query string to base
 * addresses read from string resources. Private path helpers build the page-and-query part, and
 * public getters prepend the college base address. Because of this, each call reads the current
 * login user, college token and app version at that moment. Five detail pages have two forms
 * chosen by the from value: the share form leaves out user and token, and any other value adds
 * them. buildWebUrl adds extra parameters to a URL taken from a JavaScript bridge or a content
 * record, and the separator helpers choose between ? and &.
 */
package com.quavoria.core

import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.network.data.CollegeContentInfo
import com.quavoria.util.JsParams
import com.quavoria.util.PreferencesUtils

object UrlConstant {

    /**
     * These values are computed once, when the object is first initialised, so they keep the base
     * address read at that moment; the JvmName getters below return these same stored strings.
     */
    val agreementUrl = App.context.getString(R.string.college_h5_url) + "agreement"
    val privacyUrl = App.context.getString(R.string.college_h5_url) + "privacy"
    val opportunityOrderAgreementUrl =
        App.context.getString(R.string.opportunityOrderAgreementUrl)

    /**
     * The share form leaves out userId and token. Any from value other than exactly FROM_SHARE,
     * including FROM_APP or an unexpected string, takes the full form. A null columnId is written
     * as the text null.
     */
    private fun columnDetailPath(courseId: String, from: String, columnId: String?) = if (from == FROM_SHARE) {
        "columnDetail?from=$from&courseId=$courseId&columnId=$columnId&appVersion=${WSConstant.instance.appVersion}"
    } else {
        "columnDetail?from=$from&courseId=$courseId&columnId=$columnId&userId=${UserSessionCache.getLoginUserInfo()?.hanukkahUserId}&appVersion=${WSConstant.instance.appVersion}&token=${PreferencesUtils.getCollegeToken(App.context)}"
    }

    /**
     * This uses the same split as columnDetailPath. With no login user, the safe call yields null
     * inside the template, so the userId parameter becomes the text null.
     */
    private fun audioDetailPath(courseId: String, from: String, columnId: String?) = if (from == FROM_SHARE) {
        "audioDetail?from=$from&courseId=$courseId&appVersion=${WSConstant.instance.appVersion}&columnId=$columnId"
    } else {
        "audioDetail?from=$from&courseId=$courseId&userId=${UserSessionCache.getLoginUserInfo()?.hanukkahUserId}&appVersion=${WSConstant.instance.appVersion}&columnId=$columnId&token=${PreferencesUtils.getCollegeToken(App.context)}"
    }

    private fun videoDetailPath(courseId: String, from: String, columnId: String?) = if (from == FROM_SHARE) {
        "videoDetail?from=$from&courseId=$courseId&appVersion=${WSConstant.instance.appVersion}&columnId=$columnId"
    } else {
        "videoDetail?from=$from&courseId=$courseId&userId=${UserSessionCache.getLoginUserInfo()?.hanukkahUserId}&appVersion=${WSConstant.instance.appVersion}&columnId=$columnId&token=${PreferencesUtils.getCollegeToken(App.context)}"
    }

    private fun courseDetailPath(courseId: String, from: String, columnId: String?) = if (from == FROM_SHARE) {
        "courseDetail?from=$from&courseId=$courseId&columnId=$columnId&appVersion=${WSConstant.instance.appVersion}"
    } else {
        "courseDetail?from=$from&courseId=$courseId&columnId=$columnId&userId=${UserSessionCache.getLoginUserInfo()?.hanukkahUserId}&appVersion=${WSConstant.instance.appVersion}&token=${PreferencesUtils.getCollegeToken(App.context)}"
    }

    /**
     * Unlike the other detail paths, the share form of this page carries only courseId and from,
     * with no appVersion.
     */
    private fun faceDetailPath(courseId: String, from: String) = if (from == FROM_SHARE) {
           "faceDetail?courseId=$courseId&from=$from"
       } else {
            "faceDetail?courseId=$courseId&from=$from&userId=${UserSessionCache.getLoginUserInfo()?.hanukkahUserId}&appVersion=${WSConstant.instance.appVersion}&token=${PreferencesUtils.getCollegeToken(App.context)}"
    }

    private fun liveUrlQuery(courseId: String, token: String, username: String, avatar: String): String {
        // A missing login user gives an empty hanukkahId here instead of the text null, through
        // the elvis operator. Token, username and avatar come from the caller rather than from
        // stored preferences.
        return "live?courseId=$courseId&hanukkahId=${UserSessionCache.getLoginUserInfo()?.hanukkahUserId?: ""}&token=$token&username=$username&avatar=$avatar&appVersion=${WSConstant.instance.appVersion}"
    }

    private fun paymentPath(payable: Int?, contentType: Int?, orderId: String?): String {
        // Parameters map as named: payable to channel, contentType to versionNum and orderId to
        // token; any null argument is written as null.
        return "pment?channel=$payable&versionNum=$contentType&token=$orderId"
    }

    /**
     * 第三个参数：拼团订单的id
     */
    fun getGroupBuyingDetailUrl(courseId: String?, courseType: Int?, groupOrderId: String? = null): String {
        // The link is always marked from=share and never gets user or token. With the default null
        // groupOrderId, the query holds groupOrderId=null.
        return App.context.getString(R.string.college_h5_url) + "groupBuyingDetail?courseId=$courseId&courseType=$courseType&groupOrderId=${groupOrderId}&from=share"
    }

    fun getCourseDetailUrl(courseId: String, from: String, columnId: String?): String {
        return App.context.getString(R.string.college_h5_url) + courseDetailPath(courseId, from, columnId)
    }

    fun getAudioDetailUrl(courseId: String, from: String, columnId: String?): String {
        return App.context.getString(R.string.college_h5_url) + audioDetailPath(courseId, from, columnId)
    }

    fun getVideoDetailUrl(courseId: String, from: String, columnId: String?): String {
        return App.context.getString(R.string.college_h5_url) + videoDetailPath(courseId, from, columnId)
    }

    fun getCollegeHomeUrl(): String {
        return App.context.getString(R.string.college_home_h5_url) + "?appVersion=${WSConstant.instance.appVersion}"
    }

    fun getCollectionDetailUrl(courseId: String): String {
        // courseType is fixed at 5 and from at app; userId is added but no token or appVersion.
        return App.context.getString(R.string.college_h5_url) + "collectionDetail?from=app&courseId=" + courseId + "&courseType=5&userId=${UserSessionCache.getLoginUserInfo()?.hanukkahUserId}"
    }

    fun getFaceDetailUrl(courseId: String, from: String): String {
        return App.context.getString(R.string.college_h5_url) + faceDetailPath(courseId, from)
    }

    fun getPaymentUrl(payable: Int?, contentType: Int?, orderId: String?): String {
        return App.context.getString(R.string.college_h5_url) + paymentPath(payable, contentType, orderId)
    }

    @JvmName("opportunityOrderAgreementUrl") fun getOpportunityOrderAgreementUrl() = opportunityOrderAgreementUrl
    @JvmName("agreementUrl") fun getAgreementUrl() = agreementUrl
    @JvmName("privacyUrl") fun getPrivacyUrl() = privacyUrl

    /**
     * For a.html the separator is ?, and for a.html?x=1 it is &; a ? anywhere in the string
     * counts.
     */
    fun querySeparator(url: String) = if (url.contains("?")) "&" else "?"
    fun getQuerySeparator(url: String) = querySeparator(url)

    fun getLiveUrl(courseId: String, token: String, username: String, avatar: String) =
        App.context.getString(R.string.college_h5_url) + liveUrlQuery(courseId, token, username, avatar)

    fun getPartnerCourseUrl() =
        App.context.getString(R.string.college_h5_url) + "partnerCourse?appVersion=${WSConstant.instance.appVersion}"

    /**
     * jsParams wins whenever it is non-null, even if its extraInfo or url is null. contentInfo is
     * used only when jsParams is null, and an empty string is returned when both are null.
     */
    fun buildWebUrl(jsParams: JsParams?, contentInfo: CollegeContentInfo?): String {
        return if (jsParams != null) {
            // With no extraInfo, the run block is skipped and the elvis falls back to the raw url,
            // so extra parameters are added only when isInsiteWeb is true.
            jsParams.extraInfo?.run {
                if (isInsiteWeb == true) {
                    // For example, page?id=3 with the token wanted and the phone not wanted
                    // becomes page?id=3&userId=…&token=…&appVersion=…; userId falls back to empty
                    // when no user is logged in.
                    jsParams.url + jsParams.url?.let { querySeparator(it) } + "userId=${UserSessionCache.getLoginUserInfo()?.hanukkahUserId?: ""}${
                        if (isNeedCollegeToken == true) {
                            "&token=${PreferencesUtils.getCollegeToken(App.context)}"
                        } else ""
                    }" + "${
                        if (isNeedPhone == true) {
                            "&phone=${UserSessionCache.getLoginUserInfo()?.phone}"
                        } else ""
                    }" + "&appVersion=${WSConstant.instance.appVersion}"
                } else (jsParams.url?: "")
            }?: (jsParams.url?: "")
        } else if (contentInfo != null) {
            contentInfo.run {
                if (isInsiteWeb == true) {
                    // This does the same decoration as the jsParams branch, with the three flags
                    // read from the content record itself.
                    url + url?.let { querySeparator(it) } + "userId=${UserSessionCache.getLoginUserInfo()?.hanukkahUserId?: ""}${
                        if (isNeedCollegeToken == true) {
                            "&token=${PreferencesUtils.getCollegeToken(App.context)}"
                        } else ""
                    }" + "${
                        if (isNeedPhone == true) {
                            "&phone=${UserSessionCache.getLoginUserInfo()?.phone}"
                        } else ""
                    }" + "&appVersion=${WSConstant.instance.appVersion}"
                } else url ?: ""
            }
        } else {
            ""
        }
    }

    fun getColumnDetailUrl(courseId: String, from: String, columnId: String): String {
        return App.context.getString(R.string.college_h5_url) + columnDetailPath(courseId, from, columnId)
    }

    /**
     * 个人中心举报页
     */
    fun getComplaintsUrl( reportedUserId: String?,  orderId: String?,
                          orderType: Int): String {
        // This page uses a different base address resource than the college pages. Null
        // reportedUserId or orderId are written as null.
        return   App.context.getString(R.string.hezuo_base_url) + "complaints?reportedUserId=${reportedUserId}&orderId=${orderId}&orderType=${orderType}&creatorId=${UserSessionCache.getLoginUserInfo()?.hanukkahUserId}&appVersion=${WSConstant.instance.appVersion}&from=app"
    }
    fun  appendFromApp(url:String): String {
      val  separator = if (url.contains("?")) "&" else "?"
         // from=app is added only when that exact text is absent, so x becomes x?from=app and
         // x?a=1 becomes x?a=1&from=app.
         return if (  !url.contains("from=app")) url+separator+"from=app"  else url
    }

    /**
     * Only FROM_SHARE changes the shape of the detail paths; every other from value is treated
     * alike.
     */
    const val FROM_APP = "app"
    const val FROM_SHARE = "share"

    /**
     * The body is empty; calling it only forces this object, and the fields computed at its
     * initialisation, to be set up.
     */
    fun init() {
        /**
         * 用来初始化
         */
    }
}
