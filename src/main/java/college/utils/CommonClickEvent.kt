/*
 * Turns taps on home-page content items and named events from embedded web pages into screen
 * navigation, sharing, image saving and course payment. handleCollegeItemClick and
 * handleCooperationClick branch on an item's numeric contentType. handleJsEvent parses the event's
 * data string into JsParams with Gson and branches on the event name, and the private helpers then
 * pick a target from fields such as courseType or platformType. Many branches check the login
 * state first and call NativeRouter.openLogin instead of navigating. The only state kept between
 * calls is pendingParams, which on_open_web fills before asking for login and openPendingWebPage
 * reads later; image work runs in GlobalScope on Dispatchers.IO.
 */
package college.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log

import college.LiveAt8Activity
import college.LiveDetailActivity
import college.audio.CourseAudioActivity
import college.column.CourseColumnDetailActivity
import college.column.CourseColumnListActivity
import college.face.FaceRecognitionActivity
import college.home.CourseBoutiqueListActivity
import college.home.CourseFaceDetailActivity
import college.home.CourseHotTopicActivity
import college.home.CourseListByLabelActivity
import college.home.CourseSearchActivity
import college.my.private_.LearningSummaryNewActivity
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.hanukkah.opportunity.MainOpportunityCommonWebView
import com.quavoria.hanukkah.opportunity.MainOpportunityOrderHomeActivity
import com.quavoria.home.AdWebViewActivity
import com.quavoria.home.article.ReadArticleListActivity
import com.quavoria.home.search.AppSearchEntryActivity
import com.quavoria.network.data.CollegeItemInfo
import com.quavoria.network.data.CooperationEventDataResponse
import com.quavoria.network.data.EventData
import com.quavoria.network.data.SecKillCourseInfo
import com.quavoria.tgkw.LegalSystemActivity
import com.quavoria.user.WebViewActivity
import com.quavoria.user.account.MyAccountActivity
import com.quavoria.user.account.Payment4CourseActivity
import com.quavoria.user.refactor.CouponDetailActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.FileUtilsKt
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.JsParams
import com.quavoria.util.OkHttpDownLoadUtils
import com.quavoria.util.OnShareClickListener
import com.quavoria.util.ShareUtils
import com.quavoria.util.StartIntentByUrl
import com.quavoria.util.WeChatSharedUtils
import com.quavoria.victory.article.detail.ReadArticleDetailActivity

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

object CommonClickEvent {

    /**
     * Web-page parameters saved by the on_open_web branch when the page needs login and the user
     * has none. openPendingWebPage builds its page from them. In this object it is assigned only
     * in that branch, so a later login-gated on_open_web overwrites it, and it lives as long as
     * this singleton does.
     */
    private var pendingParams: JsParams? = null

    //处理批量的
    fun handleCollegeItemClick(context: Context, collegeItem: CollegeItemInfo, from: String? = "无") {
        // Every branch except 27 first sends a logged-out user to login, but only when the item's
        // login flag is exactly true; a null flag counts as not required. A contentType with no
        // branch here, such as 17 or null, does nothing.
        when (collegeItem.contentType) {
            10 -> {
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                // 专栏
                CourseColumnListActivity.start(context, 0, collegeItem.name)
            }
            14 -> {
                //晚8点
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                LiveAt8Activity.start(context, collegeItem.name)
            }
            15 -> {
                //精品课程
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                val topicId = collegeItem.content?.label ?: ""
                val topicName = collegeItem.content?.label ?: ""
                CourseBoutiqueListActivity.start(context, topicId, topicName, -1)
            }
            20 -> {
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                //app 内部页面
                val url = collegeItem.content?.url
                if (url != null) {
                    // Any URL containing courseDuration goes to the learning summary screen and
                    // returns before the URL is parsed as an in-app route.
                    if (url.contains("courseDuration")) {
                        LearningSummaryNewActivity.start(context)
                        return
                    }
                    StartIntentByUrl.parseUrl4Intent(context, url,collegeItem.name)
                }
            }

            11 -> {
                // 面授课
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                // The face-to-face, audio and video lists all open the same list activity and
                // differ in the title string and in the last argument, 1, 2 or 3.
                CourseBoutiqueListActivity.start(context, "面授课", null, 1)
            }
            12 -> {
                // 音频课
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                CourseBoutiqueListActivity.start(context, "音频课", null, 2)
            }
            13 -> {
                // 视频课
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                CourseBoutiqueListActivity.start(context, "视频课", null, 3)
            }
            16 -> {
                // 跳转到具体课程
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                // courseId here is the whole content object, and the id actually passed is its
                // courseId field, or an empty string when that is null. A courseType outside 0 to
                // 5, or null, opens nothing because the inner when has no else branch.
                val courseId = collegeItem.content
                if (courseId != null) {
                    val courseType = collegeItem.content?.courseType
                    when (courseType) {
                        0 -> CourseColumnDetailActivity.start(context, courseId.courseId ?: "",from)
                        1 -> CourseFaceDetailActivity.start(context, courseId.courseId ?: "",from)
                        // Unlike openCourseByType, the video and live screens get no column id
                        // from a content item: null and an empty string are passed instead.
                        3 -> CourseVideoDetailActivity.launch(context, courseId.courseId ?: "", null, 0, null, from)
                        4 -> {
                            LiveDetailActivity.startSpecialLive(context, courseId.courseId
                                    ?: "", "", from)
                        }
                        2 -> {
                            CourseAudioActivity.start(context, courseId.courseId ?: "", "", from)
                        }
                        5 -> {
                            // Type 5 opens a collection page in the common web view rather than a
                            // native screen, with an empty title and true as the fourth argument.
                            val url = UrlConstant.getCollectionDetailUrl(courseId = courseId.courseId ?: "")
                            CollegeCommonWebViewActivity.launch(context, url, "", true)
                        }
                    }
                }
            }
            //打开网页
            21->{
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                // The web page opens whenever content is present, even when url is null, in which
                // case an empty string is passed as the address.
                if (collegeItem.content!=null){
                    val url = collegeItem.content?.url
                    val title = collegeItem.content?.title?:""
                    WebViewActivity.start(context, title, url ?: "")
                }
            }
            22->{
                //优惠券中心
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                NativeRouter.openVoucherCenter(context)
            }
            23->{
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                //优惠券详情
                val couponId = collegeItem.content?.couponId ?: ""
                CouponDetailActivity.start(context, couponId)
            }
            24 -> {
                // 跳转到h5页面
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                if (collegeItem.content != null) {
                    val url = collegeItem.content?.url
                    if (url != null && url.contains("courseDuration")) {
                        LearningSummaryNewActivity.start(context)
                    } else {
                        // Here buildWebUrl gets the content object instead of JsParams.
                        // appendFromApp is applied to the result, the navigation bar is hidden
                        // only when isNeedHideNavigationBar is true, and backgroundColor may be
                        // null.
                        val newUrl = UrlConstant.buildWebUrl(null, collegeItem.content)
                        CollegeCommonWebViewActivity.launch(
                            context, UrlConstant.appendFromApp(newUrl), collegeItem.content?.title,
                            collegeItem.content?.isNeedHideNavigationBar ?: false, collegeItem.content?.backgroundColor
                        )
                    }
                }
            }
            27->{
                // Type 27 has no login check and opens the article only when articleId is present.
                if (collegeItem.content?.articleId!=null){
                    ReadArticleDetailActivity.start(context, collegeItem.content?.articleId)
                }
            }
        }
    }
    //处理批量的
    fun handleCooperationClick(context: Context, collegeItem: CooperationEventDataResponse, from: String? = "无") {
        // Only types 20 and 24 are handled, and both use the same login rule and courseDuration
        // check as handleCollegeItemClick.
        when (collegeItem.contentType) {
            20 -> {
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                //app 内部页面
                val url = collegeItem.content?.url
                if (url != null) {
                    if (url.contains("courseDuration")) {
                        LearningSummaryNewActivity.start(context)
                        return
                    }
                    StartIntentByUrl.parseUrl4Intent(context, url,collegeItem.name)
                }
            }
            24 -> {
                // 跳转到h5页面
                if (collegeItem.login == true && UserSessionCache.getLoginUserInfo() == null) {
                    NativeRouter.openLogin(context)
                    return
                }
                if (collegeItem.content != null) {
                    val url = collegeItem.content?.url
                    if (url != null && url.contains("courseDuration")) {
                        LearningSummaryNewActivity.start(context)
                    }
                }
            }
        }
    }

    fun handleJsEvent(context: Context, eventData: EventData?, from: String? = "无") {
        // A null event returns before any parsing, so no branch runs.
        if (eventData == null) {
            return
        }
        // The data string is parsed once here, and the result is shared by every branch below,
        // including branches that never read it.
        val jsParams = Gson().fromJson(eventData.data, JsParams::class.java)

        // Event names that match no branch fall through with no action.
        when (eventData.eventName) {
            "on_open_search_case_lawJudgement_article"-> {
                //打开搜案件、法条、文章
                AppSearchEntryActivity.start(context)
            }
            "on_open_artcile_recommend_list" -> {
                // 打开精选文章列表
                ReadArticleListActivity.start(context)
            }
            "on_open_courseDuration" -> {
                //听课时长
                if (UserSessionCache.isLoggedOut()) {
                    NativeRouter.openLogin(context)
                    return
                }
                LearningSummaryNewActivity.start(context)

            }
            "on_open_examAttend" -> {
                //考试入口
                requestExamPermission(context, jsParams)
            }
            "on_open_singleCourseDetail", "on_open_courseDetail" -> {
                //跳转到课程
                jsParams?.let {
                    // The login check sits inside let, so when parsing yields null both the login
                    // check and the navigation are skipped. Both event names open a course chosen
                    // by courseType.
                    if (UserSessionCache.isLoggedOut()) {
                        NativeRouter.openLogin(context)
                        return
                    }
                    openCourseByType(context, jsParams, from)
                }
            }

            "on_open_pment_course" -> {
                // openPaymentForCourse does its own null-context and login checks before opening
                // payment.
                openPaymentForCourse(context, jsParams)
            }
            "on_open_hotRecommendRankList" -> {
                //推荐排行
                context.startActivity(Intent(context, CourseHotTopicActivity::class.java))
            }
            "on_open_wscollege_home_page" -> {
                // Brings up the main activity on tab index 1.
                MainActivity.startWithTab(context, 1)
            }
            "on_open_wscollege_search_page" -> {
                // 打开课程搜索
                CourseSearchActivity.start(context)
            }
            "on_open_article_detail" -> {
                ReadArticleDetailActivity.start(context,jsParams.articleId)
            }
            "on_download_image_base64" -> {
                // A data URL such as "data:image/png;base64,AAAA" is split on commas and only the
                // second piece, "AAAA", is decoded. A string without a comma is decoded whole.
                val imageByte = if (jsParams?.base64Str != null && jsParams.base64Str!!.contains(",")) {
                    Base64.decode(jsParams.base64Str?.split(",")?.get(1), Base64.DEFAULT)
                } else {
                    Base64.decode(jsParams?.base64Str, Base64.DEFAULT)
                }
                // Passing bytes with a null url makes downloadImage load the bitmap from the
                // bytes.
                downloadImage(context, imageByte, null)
            }
            "on_download_image_url" -> {
                //下载图片
                val url = jsParams?.url ?: ""

                // A missing url becomes an empty string and stops here with a toast, so this
                // branch never hands downloadImage an empty address.
                if ("" == url) {
                    FixedToastUtils.show(context, "图片下载地址异常")
                    return
                }
                downloadImage(context, null, url)
            }
            "on_open_tagCourseList" -> {
                if (UserSessionCache.isLoggedOut()) {
                    NativeRouter.openLogin(context)
                    return
                }
                //标签页面
                val topicId = jsParams?.label ?: ""
                val topicName = jsParams?.label ?: ""
                CourseBoutiqueListActivity.start(context, topicId, topicName, -1)
            }
            "on_open_showVoucherCenter" -> {
                // 打开代金券中心
                if (UserSessionCache.isLoggedOut()) {
                    NativeRouter.openLogin(context)
                    return
                }
                //优惠券中心
                NativeRouter.openVoucherCenter(context)
            }
            "on_open_voucherDetail" -> {
                if (UserSessionCache.isLoggedOut()) {
                    NativeRouter.openLogin(context)
                    return
                }
                //优惠券详情
                val couponId = jsParams?.couponId ?: ""
                CouponDetailActivity.start(context, couponId)
            }
            "on_share_image_url" -> {
                // Type 1 tells shareImageFromParams to load from image_url, and type 2 tells it to
                // decode image_base64Str.
                shareImageFromParams(context, 1, jsParams)
            }
            "on_share_image_base64" -> {
                shareImageFromParams(context, 2, jsParams)

            }
            "on_share_url" -> {
                // Nothing is shared yet. A listener is registered with ShareUtils, and only a
                // later choice of 1 or 2 runs shareLink with these same params.
                setShareCallback(context, jsParams) { type, params -> shareLink(type, params) }
            }
            "on_open_lawyer_cooperation" -> {
                MainOpportunityOrderHomeActivity.start(context, "", false, "律师协作")
            }
            "on_open_highQualitySpecialColumnList" -> {
                if (UserSessionCache.isLoggedOut()) {
                    NativeRouter.openLogin(context)
                    return
                }
                //精品专栏
                CourseColumnListActivity.start(context, 0, "精品专栏")
            }
            "on_open_live8List" -> {
                //晚8点
                LiveAt8Activity.start(context, "示例晚8点")
            }
            "on_open_web" -> {
                // Login is requested only when the page sets extraInfo.isNeedLogin to true. The
                // params are first kept in pendingParams so openPendingWebPage can build the same
                // page later, and openLogin is called with needCourseWebPage set to true.
                if (UserSessionCache.getLoginUserInfo() == null && jsParams.extraInfo?.isNeedLogin == true) {
                    pendingParams = jsParams
                    NativeRouter.openLogin(context, needCourseWebPage = true)
                    return
                }
                openCommonWebView(context, jsParams)
            }
            "on_open_highQualityLiveList" -> {
                //跳去课程列表
                CourseListByLabelActivity.start(context, "往期公开课")
            }
            "on_open_account" -> {
                openMyAccount(context)
            }
            "on_open_case_management" -> {
                openLegalService(context)
            }
            "on_close_page" -> {
                // The page closes only when the context is an Activity; other contexts are left
                // untouched.
                Log.d("test_click", eventData.eventName ?: "")
                (context as? Activity)?.finish()
            }
        }
    }


    /**
     * A null context returns at once, and a logged-out user is sent to login instead of the
     * account screen.
     */
    private fun openMyAccount(context: Context?) {
        if (context == null) {
            return
        }
        if (UserSessionCache.isLoggedOut()) {
            NativeRouter.openLogin(context)
            return
        }
        context.startActivity(Intent(context, MyAccountActivity::class.java))
    }


    fun openLawyerCooperation(context: Context?) {
        if (context == null) {
            return
        }
        // Reads the cached JsParams from UserSessionCache twice: once here to build the URL and
        // once below to choose the target.
        val params = UserSessionCache.getJsParams()
        val url = UrlConstant.buildWebUrl(params, null)
        val localParams = UserSessionCache.getJsParams()
        // When extraInfo.isCollaborationHome is true, the native order home opens and the built
        // URL is unused. Otherwise the URL, with appendFromApp applied, opens in the opportunity
        // web view under the cached title.
        when {
            localParams?.extraInfo?.isCollaborationHome==true -> {
                MainOpportunityOrderHomeActivity.start(context, "", false, "律师协作")
            }
            else -> {
                MainOpportunityCommonWebView.openWebActivity(
                    context, UrlConstant.appendFromApp(url),
                    false, params?.title
                )
            }
        }
    }

    /**
     * Builds the page from pendingParams the same way openCommonWebView builds it from its
     * argument. If pendingParams is null, buildWebUrl gets null, the title and status-bar color
     * are null, and the navigation bar stays visible.
     */
    fun openPendingWebPage(context: Context?) {
        if (context == null) {
            return
        }
        val extraInfo = pendingParams?.extraInfo
        val newUrl = UrlConstant.buildWebUrl(pendingParams, null)
        CollegeCommonWebViewActivity.launch(
            context,
            url = UrlConstant.appendFromApp(newUrl),
            title = pendingParams?.title,
            hideNavigationBar = extraInfo?.isNeedHideNavigationBar ?: false,
            statusBarColor = extraInfo?.backgroundColor
        )
    }

    fun openLegalService(context: Context) {
        // Decides in order: no logged-in user opens the website page with type=0; otherwise the
        // two checks below can open LegalSystemActivity; failing both shows a toast and opens the
        // website page with type=1.
        val loginUser = UserSessionCache.getLoginUserInfo()
        if (loginUser == null) {
            AdWebViewActivity.start(context, "${context.getString(R.string.kw_h5_base_url)}/website?type=0")
            return
        }
        // A legal account whose accountType is -1 is treated like having none and falls through to
        // the certification check.
        if (UserSessionCache.getLegalUserInfo() != null && UserSessionCache.getLegalUserInfo()?.accountType != -1) {
            context.startActivity(Intent(context, LegalSystemActivity::class.java))
            return
        }
        // For example, a logged-in user with no legal account but certificationType 0 still
        // reaches LegalSystemActivity, and so does any user whose authentication state is 3.
        if (UserSessionCache.getLoginUserInfo()?.certificationType == 0 || UserSessionCache.getAuthenticationCenterInfo()?.state == 3) {
            context.startActivity(Intent(context, LegalSystemActivity::class.java))
            return
        }
        // The toast uses the application context rather than the passed context.
        FixedToastUtils.show(App.getAppContext(), "您暂未开通此服务")
        AdWebViewActivity.start(context, "${context.getString(R.string.kw_h5_base_url)}/website?type=1")
    }


    private fun openCommonWebView(context: Context?, jsParams: JsParams) {
        if (context == null) {
            return
        }
        // extraInfo may be null, in which case the navigation bar stays visible and no status-bar
        // color is passed.
        val extraInfo = jsParams.extraInfo
        val newUrl = UrlConstant.buildWebUrl(jsParams, null)
        CollegeCommonWebViewActivity.launch(
            context,
            url = UrlConstant.appendFromApp(newUrl),
            title = jsParams.title,
            hideNavigationBar = extraInfo?.isNeedHideNavigationBar ?: false,
            statusBarColor = extraInfo?.backgroundColor
        )
    }

    private fun setShareCallback(context: Context?, params: JsParams, callback: (type: Int, params: JsParams) -> Unit) {
        if (context == null) {
            return
        }
        // Registers a listener instead of sharing right away. Choices 1 and 2 pass the captured
        // params to callback, choice 3 copies params.url (or an empty string) to the clipboard,
        // and any other choice is ignored.
        ShareUtils.setCallBack(context, object : OnShareClickListener {
            override fun onShareListener(type: Int) {
                when (type) {
                    2 -> {
                        callback.invoke(type, params)
                    }
                    1 -> {
                        callback.invoke(type, params)
                    }
                    3 -> {
                        CommonUtils.clipboard(params.url ?: "")
                    }
                    else -> {
                    }
                }
            }

        }, false)
    }

    private fun shareImageFromParams(context: Context, type: Int, jsParams: JsParams) {
        var imgUrl: String? = null
        var imgByte: ByteArray? = null
        // Only one image source is filled in. Type 2 decodes image_base64Str with the same comma
        // split used for downloads, and any other type takes image_url.
        if (type == 2) {
            imgByte = if (jsParams.image_base64Str != null && jsParams.image_base64Str!!.contains(",")) {
                Base64.decode(jsParams.image_base64Str?.split(",")?.get(1), Base64.DEFAULT)
            } else {
                Base64.decode(jsParams.image_base64Str, Base64.DEFAULT)
            }
        } else {
            imgUrl = jsParams.image_url
        }
        // platformType 100 opens the share panel and shares only when 1 or 2 is picked there. Any
        // other value shares straight away: 2 maps to 2, and everything else, including null, maps
        // to 1. For example, platformType 7 shares as 1.
        if (jsParams.platformType == 100) {
            //跳转面板
            ShareUtils.setCallBack(context, object : OnShareClickListener {
                override fun onShareListener(type1: Int) {
                    when (type1) {
                        1, 2 -> {
                            shareImage(context, type1, imgByte, imgUrl)
                        }
                    }
                }

            }, false)
        } else {
            //走要求平台
            shareImage(context, when (jsParams.platformType) {
                1 -> 1
                2 -> 2
                else -> 1
            }, imgByte, imgUrl)
        }
    }

    private fun shareImage(context: Context, type: Int, imgByte: ByteArray?, imgUrl: String?) {
        //先加载成bitmap然后分享
        GlobalScope.launch(Dispatchers.IO, block = {
            val fu = if (imgByte != null) {
                // Bytes take priority over the URL. The future is waited on inside the IO
                // coroutine, so the loading never blocks the calling thread.
                Glide.with(context).asBitmap().load(imgByte).submit()
            } else if (imgUrl != null) {
                Glide.with(context).asBitmap().load(imgUrl).submit()
            } else Glide.with(context).asBitmap().load("").submit()
            val bitmap = try {
                // A failed load ends the coroutine quietly, with no toast and no share.
                fu.get()
            } catch (e: Exception) {
                return@launch
            }
            if (context is Activity) {
                // The share runs on the UI thread and only when context is an Activity; any other
                // context loads the bitmap but never shares it.
                context.runOnUiThread {
                    if (bitmap != null) {
                        WeChatSharedUtils.sharePic(type, bitmap)
                    }

                }

            }
        })
    }

    private fun openPaymentForCourse(context: Context?, jsParams: JsParams) {
        if (context == null) {
            return
        }
        if (UserSessionCache.isLoggedOut()) {
            NativeRouter.openLogin(context)
            return
        }
        var seckillCourseInfo: SecKillCourseInfo? = null
        // A seckill object is built only when marketingId is neither null nor empty.
        // activityStatus is fixed to 1, and the object is passed on as a JSON string; otherwise
        // null is passed.
        if (jsParams.marketingId != null && "" != jsParams.marketingId) {
            seckillCourseInfo = SecKillCourseInfo()
            seckillCourseInfo.activityStatus = 1
            seckillCourseInfo.marketingChannel = jsParams.marketingChannel
            seckillCourseInfo.activityId = jsParams.marketingId
            seckillCourseInfo.secKillPrice = jsParams.marketingPrice
        }
        // Missing title, id and photo become empty strings, price and type become 0, and the
        // share-poster flag becomes false. freePay is passed through unchanged.
        Payment4CourseActivity.start(
            context,
            jsParams.courseTitle ?: "",
            jsParams.coursePrice ?: 0,
            jsParams.courseId ?: "",
            jsParams.coursePhoto ?: "",
            jsParams.courseType ?: 0,
            jsParams.isNeedSharePoster ?: false,
            jsParams.freePay,
            seckillCourseInfo?.let { Gson().toJson(it) }
        )
    }

    private fun requestExamPermission(context: Context?, jsParams: JsParams) {
        if (context == null) {
            return
        }
        // Login is requested only when the page sets isNeedLogin to true; otherwise the permission
        // request runs even for a logged-out user.
        if (UserSessionCache.getLoginUserInfo() == null && jsParams.extraInfo?.isNeedLogin == true) {
            NativeRouter.openLogin(context)
            return
        }
        // Camera and storage-write permissions are requested together. Denial shows a toast, and a
        // grant opens face recognition only when examPaperId is not null.
        Acp.getInstance(context)
            .request(AcpOptions.Builder().setPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).build(), object : AcpListener {
                override fun onDenied(permissions: MutableList<String>) {
                    FixedToastUtils.show(context, "请给予权限，否则无法进入考试")
                }

                override fun onGranted() {

                    jsParams.examPaperId?.let {
                        FaceRecognitionActivity.launch(context, it)
                    }
                }

            })
    }

    private fun openCourseByType(context: Context?, jsParams: JsParams, from: String? = "无") {
        if (context == null) {
            return
        }
        // A courseType outside 0 to 5, or null, opens nothing. Unlike the content-item path,
        // columnId is passed on for the video, live and audio screens.
        val courseType = jsParams.courseType
        when (courseType) {
            0 -> {
                //专栏
                CourseColumnDetailActivity.start(context, jsParams.courseId ?: "",from)
            }
            1 -> {
                //面授
                CourseFaceDetailActivity.start(context, jsParams.courseId ?: "",from)
            }
            3 -> {
                //视频
                CourseVideoDetailActivity.launch(context, jsParams.courseId ?: "", jsParams.columnId, 0, null, from)
            }
            4 -> {
                //视频直播
                LiveDetailActivity.startSpecialLive(context, jsParams.courseId ?: "",jsParams.columnId
                        ?: "", from)
            }
            5 -> {
                // Type 5 opens the collection page only when courseId is not null, while the
                // content-item path substitutes an empty string.
                jsParams.courseId?.let { courseId ->
                    val url = UrlConstant.getCollectionDetailUrl(courseId = courseId)
                    CollegeCommonWebViewActivity.launch(context, url, "", true)
                }
            }
            2 -> {
                CourseAudioActivity.start(context, jsParams.courseId ?: "",jsParams.columnId,from)
            }
        }
    }


    private fun downloadImage(context: Context, imageByte: ByteArray?, url: String?) {
        // Asks for storage-write permission first. Only after it is granted does the IO coroutine
        // load the bitmap, from bytes when present and otherwise from url, save it to the gallery
        // and show the toast.
        Acp.getInstance(context)
            .request(
                AcpOptions.Builder().setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).build(),
                object : AcpListener {
                    override fun onGranted() {
                        //先进行下载然后保存到图库
                        GlobalScope.launch(Dispatchers.IO, block = {
                            val fu = if (imageByte != null) Glide.with(context).asBitmap().load(imageByte).submit()
                            else Glide.with(context).asBitmap().load(url).submit()
                            val bitmap = try {
                                fu.get()
                            } catch (e: Exception) {
                                // A failed load ends quietly, before any save or toast.
                                return@launch
                            }
                            FileUtilsKt.saveImageToGallery(context, bitmap)
                            if (context is Activity) {
                                // The success toast is shown on the UI thread and only when
                                // context is an Activity; a non-Activity context saves the image
                                // silently.
                                context.runOnUiThread {
                                    FixedToastUtils.show(context, "已保存至相册")
                                }
                            }
                        })
                    }

                    override fun onDenied(permissions: MutableList<String>?) {
                        FixedToastUtils.show(context, "权限拒绝")
                    }

                })
    }


    private fun shareLink(type: Int, params: JsParams) {
        //分享
        val url = params.url ?: ""
        val title = params.title ?: ""
        // The description falls back to the title when descr is null or empty. For example, descr
        // "" with title "Guide" shares "Guide" as both title and description.
        val descr = if (params.descr != null && "" != params.descr) params.descr else params.title
        // 先加载缩略图再分享
        val thumb = params.thumbImage ?: ""
        // The thumbnail is fetched asynchronously. If loadImg4share returns null, no request is
        // enqueued and nothing is shared.
        val call = OkHttpDownLoadUtils.loadImg4share(thumb)
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure still shares the link, only without a thumbnail.
                WeChatSharedUtils.sharedCommonUrl(type, null, url, title, descr ?: "")
            }

            override fun onResponse(call: Call, response: Response) {
                val decodeStream = BitmapFactory.decodeStream(response.body?.byteStream())//转换成Bitmap.
                // The response is closed right after decoding so its connection is released.
                response.close()
                // 缩略图无法解码时不带缩略图分享
                val bitmap = decodeStream?.let { OkHttpDownLoadUtils.zoomImg(it, 80f, 80f) }
                WeChatSharedUtils.sharedCommonUrl(type, bitmap, url, title, descr ?: "")

            }

        })
    }


}
