/*
 * Carries out native actions that Flutter pages request by name. openNativeRoute maps a page name
 * and its argument map onto one of this object's methods, which start native activities, refresh
 * the college token, clear the image cache or ask for scanner permissions. Several methods get no
 * context and reach the foreground activity through FlutterBoost instead. State is shared through
 * preferences: autoLogin saves the college token under "collegeToken", and buildHeaders and
 * getCollegeToken read it back. So a request carries the current X-Auth-Token only after a
 * successful auto-login has stored it.
 */
package college.utils

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.idlefish.flutterboost.FlutterBoost
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.AuthenticationCenterInfo
import com.quavoria.flutter.CouponCenterH5Activity
import com.quavoria.hanukkah.judgement.detail.JudgementDetailWebActivity
import com.quavoria.hanukkah.regulation.detail.RegulationDetailWebActivity
import com.quavoria.lawyer.authentication.SelectIdentityForAuthenticationActivity
import com.quavoria.network.RestClient
import com.quavoria.network.data.CollegeLoginInfo
import com.quavoria.opportunity.main.MainOpportunitySettingActivity
import com.quavoria.user.FollowUserAndConditionActivity
import com.quavoria.user.MyArticleListActivity
import com.quavoria.user.PushNotifyActivity
import com.quavoria.user.WebViewActivity
import com.quavoria.user.wusongactivity.QuavoRiaActivityWebActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.GlideCacheUtil
import com.quavoria.util.PreferencesUtils
import com.quavoria.victory.article.detail.ReadArticleDetailActivity
import com.zxing.CaptureActivity
import college.LiveDetailActivity
import college.audio.CourseAudioActivity
import college.column.CourseColumnDetailActivity
import college.home.CourseBoutiqueListActivity
import college.home.CourseFaceDetailActivity
import college.my.private_.LearningSummaryNewActivity
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity

/**
 * Flutter 调取原生相关方法
 * */
object FlutterCallNative {

    /**
     * A native page a Flutter page asks for (FlutterBoost's pushNativeRoute): the action named
     * pageName, given its arguments under its parameters' names. False when no action has that name.
     */
    fun openNativeRoute(context: Context, pageName: String?, arguments: Map<*, *>?): Boolean {
        // Each argument is read through its string form, so a Double 3.0 becomes "3.0". A missing
        // key or a null map gives null, and the branches below replace that null with a default.
        fun arg(key: String) = arguments?.get(key)?.toString()
        // Unknown names fall to else and return false, so the caller can handle the route some
        // other way. Every matched name returns true, including the no-op doNothing names. For
        // openCourseDetail, a columnType of "3.0" parses to 3.0 and truncates to 3. A missing or
        // non-numeric columnType becomes -1, which opens nothing.
        when (pageName) {
            "autoLogin" -> autoLogin(context)
            "clearImageCache" -> clearImageCache(context)
            "openAppStore" -> openAppStore(context)
            "doNothingT", "doNothingO", "doNothingR", "doNothingV", "doNothingQ" -> Unit
            "openMyArticles" -> openMyArticles(context)
            "openFollowUsers" -> openFollowUsers(context)
            "openOpportunitySetting" -> openOpportunitySetting(context)
            "openPushNotify" -> openPushNotify(context)
            "openMainActivity" -> openMainActivity(context)
            "openCourseDetail" -> openCourseDetail(context, arg("columnType")?.toDoubleOrNull()?.toInt() ?: -1,
                    arg("courseId") ?: "", arg("columnId") ?: "")
            "openLearningSummary" -> openLearningSummary(context)
            "openCourseBoutique" -> openCourseBoutique(context, arg("label") ?: "")
            "openLoginIfNeeded" -> openLoginIfNeeded(context)
            "openArticleDetail" -> openArticleDetail(arg("articleId") ?: "")
            "openWebView" -> openWebView(arg("url") ?: "", arg("shareTitle"))
            "openAuthentication" -> openAuthentication(context)
            "scanQrCode" -> scanQrCode(context)
            "openJudgementDetail" -> openJudgementDetail(arg("judgementId") ?: "")
            "openCouponCenter" -> openCouponCenter(arg("url") ?: "", arg("title"))
            "openRegulationDetail" -> openRegulationDetail(arg("lawRegulationId") ?: "")
            else -> return false
        }
        return true
    }

    fun autoLogin(context: Context) {
        // Requests a college login for the cached user's hanukkahUserId, or for an empty id when
        // no user is cached. Only a non-null response with a non-null token is used: the token is
        // stored under "collegeToken" before autoConvertCoupon is called. Both requests only print
        // their errors, so a failed request leaves the previously stored token unchanged.
        RestClient.get().automaticLogin(UserSessionCache.getLoginUserInfo()?.hanukkahUserId
                ?: "").subscribe({ collegeLoginInfo: CollegeLoginInfo? ->
            if (collegeLoginInfo != null) {
                val token = collegeLoginInfo.token
                if (token != null) {
                    PreferencesUtils.setPreference(context, "collegeToken", token)
                    RestClient.get().autoConvertCoupon().subscribe({ print('1') }, { it.printStackTrace() })
                }
            }
        }, { it.printStackTrace() })
    }

    /*
     * 清理缓存内容
     */
    fun clearImageCache(context: Context) {
        GlideCacheUtil.getInstance().clearImageAllCache(context)
    }

    /**
     *  获取缓存大小
     */
    fun getCacheSize2(context: Context): String {
        return GlideCacheUtil.getInstance().getCacheSize(context)
    }

    fun openAppStore(context: Context) {
        // The market scheme lets any installed store handle this app's package id. When no app can
        // handle it, startActivity throws ActivityNotFoundException and a toast is shown instead.
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            FixedToastUtils.show(App.getContext(), "找不到相关应用")
        }

    }

    fun doNothingT(context: Context) {

    }

    fun doNothingO(context: Context) {

    }

    fun doNothingR(context: Context) {

    }

    fun doNothingV(context: Context) {

    }

    /**
     * 打开我的文章列表
     */
    fun openMyArticles(activity: Context) {
        MyArticleListActivity.start(activity, UserSessionCache.getFullUserInfo(), null)
    }


    /**
     * 打开关注人和条件
     */
    fun openFollowUsers(activity: Context) {
        val authorInfo = UserSessionCache.getFullUserInfo()
        FollowUserAndConditionActivity.start(activity, authorInfo)
    }

    /**
     * 机会设置
     */
    fun openOpportunitySetting(context: Context) {
        MainOpportunitySettingActivity.start(context, 1)
    }

    fun doNothingQ(context: Context) {

    }

    fun openPushNotify(context: Context) {
        context.startActivity(Intent(context, PushNotifyActivity::class.java))
    }

    /**
     * 获取 College Token
     */
    fun getCollegeToken(): String {
        return PreferencesUtils.getStringPreference(App.getContext(), "collegeToken")
    }

    /**
     * Builds the headers for requests made on Flutter's behalf. App-Version, UA and DeviceId are
     * always set, while the user id and token headers are added only when a login user is cached.
     * X-Auth-Token holds whatever autoLogin last stored under "collegeToken".
     */
    fun buildHeaders(): HashMap<String, Any?> {
        val headers = HashMap<String, Any?>()
        val user = UserSessionCache.getLoginUserInfo()
        val wsConstant = WSConstant
        headers["App-Version"] = wsConstant.appVersion
        headers["UA"] = wsConstant.deviceSize
        headers["DeviceId"] = wsConstant.deviceId
        if (user != null) {
            headers["Victory-UserId"] = user.userId ?: ""
            headers["Hanukkah-UserId"] = user.hanukkahUserId
            headers["token"] = PreferencesUtils.getStringPreference(App.getContext(), "user.token")
            headers["X-Auth-Token"] = PreferencesUtils.getStringPreference(App.getContext(), "collegeToken")
        }
        return headers
    }

    fun openMainActivity(context: Context) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    fun openCourseDetail(context: Context, columnType: Int, courseId: String, columnId: String) {
        // Picks the screen by column type, from 0 to 5. Types 1, 3 and 4 also take columnId, and 5
        // opens the collection's web page. Any other value, such as the -1 default from
        // openNativeRoute, does nothing.
        when (columnType) {
            0 -> CourseColumnDetailActivity.start(context, courseId)
            1 -> CourseFaceDetailActivity.start(context, courseId, columnId)
            2 -> CourseAudioActivity.start(context, courseId)
            3 -> CourseVideoDetailActivity.launch(context, courseId, columnId)
            4 -> LiveDetailActivity.startSpecialLive(context, courseId, columnId)
            5 -> {
                val url = UrlConstant.getCollectionDetailUrl(courseId)
                CollegeCommonWebViewActivity.launch(context, url, "", true)
            }
        }
    }

    fun openLearningSummary(context: Context) {
        LearningSummaryNewActivity.start(context)
    }

    fun openCourseBoutique(context: Context, label: String) {
        CourseBoutiqueListActivity.start(context, label, label, -1)
    }

    fun openLoginIfNeeded(context: Context) {
        // With a cached login user this does nothing; login opens only when no user is cached.
        if (UserSessionCache.getLoginUserInfo() == null) NativeRouter.openLogin(context)
    }

    /**
     * 打开文章详情
     */
    fun openArticleDetail(articleId: String) {
        // These routes get no context parameter, so they start from the activity FlutterBoost
        // reports as current.
        val activity = FlutterBoost.instance().currentActivity()
        ReadArticleDetailActivity.start(activity, articleId)
    }

    /**
     * 打开WebView
     */
    fun openWebView(url: String, shareTitle: String?) {
        val activity = FlutterBoost.instance().currentActivity()
        WebViewActivity.start(activity, shareTitle, url)
    }

    fun openAuthentication(context: Context) {
        var info: AuthenticationCenterInfo? = null
        val center = UserSessionCache.getAuthenticationCenterInfo()
        if (center != null) {
            info = center
        }

        // Nothing happens when no authentication center info is cached. For a state of 0, users
        // who are not logged in, or whose certificationType is not 0, go to identity selection.
        // Every other case opens the H5 credentials page at kw_h5_base_url plus the path from
        // WSConstant, which requires info.userId to be non-null.
        if (info != null) {
            if (info.state == 0) {
                val user = UserSessionCache.getLoginUserInfo()
                if (user == null || user.certificationType != 0) {
                    context.startActivity(Intent(context, SelectIdentityForAuthenticationActivity::class.java))
                } else {
                    val baseUrl = App.getContext().getString(R.string.kw_h5_base_url)
                    val path = WSConstant.getCredentialsPath(info.userId!!, info.state, info.source, info.reAuthorization)
                    QuavoRiaActivityWebActivity.startCooperated(context, baseUrl + path)
                }
            } else {
                val baseUrl = App.getContext().getString(R.string.kw_h5_base_url)
                val path = WSConstant.getCredentialsPath(info.userId!!, info.state, info.source, info.reAuthorization)
                QuavoRiaActivityWebActivity.startCooperated(context, baseUrl + path)
            }
        }
    }

    /**
     * 扫码
     */
    fun scanQrCode(context: Context) {
        startQrScan(context)
    }

    private fun startQrScan(context: Context) {
        // Acp shows the rationale message and asks for the camera plus external storage read and
        // write permissions. The scanner opens only from onGranted, and a denial leads to a toast
        // shown through the application context.
        Acp.getInstance(context).request(
                AcpOptions.Builder().setRationalMessage(
                        "App将申请设备的摄像头和文件读写权限，用于扫描二维码或识别二维码图片"
                ).setPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).build()
                ,
                object : AcpListener {

                    override fun onGranted() {
                        CaptureActivity.start(context)
                    }

                    override fun onDenied(permissions: List<String>) {
                        Toast.makeText(App.getContext(),
                                "您拒绝了访问相机权限将无法使用二维码识别,请允许使用相机",
                                Toast.LENGTH_SHORT).show()
                    }

                }
        )

    }

    /**
     * 打开裁判文书详情
     */
    fun openJudgementDetail(judgementId: String) {
        val intent = Intent(FlutterBoost.instance().currentActivity(), JudgementDetailWebActivity::class.java)
        intent.putExtra("judgementId", judgementId)
        // The intent is started from the application context, which is not an activity, so Android
        // needs FLAG_ACTIVITY_NEW_TASK for startActivity to succeed. openRegulationDetail follows
        // the same pattern.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.getContext().startActivity(intent)
    }

    fun openCouponCenter(url: String, title: String?) {
        val intent = Intent(FlutterBoost.instance().currentActivity(), CouponCenterH5Activity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("webUrl", url)
        // Started from the current activity itself, so unlike the judgement and regulation routes
        // no new-task flag is needed.
        FlutterBoost.instance().currentActivity().startActivity(intent)
    }

    /**
     * 打开法律法规详情
     */
    fun openRegulationDetail(lawRegulationId: String) {
        val intent = Intent(FlutterBoost.instance().currentActivity(), RegulationDetailWebActivity::class.java)
        intent.putExtra("lawRegulationId", lawRegulationId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.getContext().startActivity(intent)
    }

}
