/*
 * Bridges a WebView's JavaScript to native navigation, payment, sharing, image download and
 * permission flows. Pages call postMessage with a JSON JsResult; its eventName picks a branch, and
 * the branch reads the nested data (JsParams) and hands it to the private helpers below, which
 * start activities, send a WeChat pay request, or post EventBus events. Most routes that need a
 * user check UserSessionCache first and open the login screen instead when nobody is signed in.
 * The context and sourcePage properties are the only state shared by every call, so context must
 * be set before JavaScript calls in or most branches do nothing.
 */
package com.quavoria.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface

import androidx.core.app.ActivityCompat

import college.LiveAt8Activity
import college.LiveDetailActivity
import college.audio.CourseAudioActivity
import college.column.CourseColumnDetailActivity
import college.column.CourseColumnListActivity
import college.grouppurchase.GroupPurchaseActivity
import college.home.CourseBoutiqueListActivity
import college.home.CourseFaceDetailActivity
import college.home.CourseHotTopicActivity
import college.home.CourseListByLabelActivity
import college.home.CourseSearchActivity
import college.my.private_.LearningSummaryNewActivity
import college.utils.CommonClickEvent
import college.utils.NativeRouter
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity

import com.google.gson.Gson
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpOptions
import com.tencent.mm.opensdk.modelpay.PayReq
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.util.WxHolder
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.hanukkah.opportunity.MainOpportunityCommonWebView
import com.quavoria.hanukkah.opportunity.MainOpportunityOrderHomeActivity
import com.quavoria.home.article.ReadArticleListActivity
import com.quavoria.home.search.AppSearchEntryActivity
import com.quavoria.network.data.SecKillCourseInfo
import com.quavoria.user.account.MyAccountActivity
import com.quavoria.user.account.Payment4CourseActivity
import com.quavoria.user.authentication.NewVerificationWebViewActivity
import com.quavoria.user.refactor.CouponDetailActivity
import com.quavoria.victory.article.detail.ReadArticleDetailActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * context is nullable and mutable, so each branch guards it before use; sourcePage is passed
 * through only to the course detail screens opened by openCourseByType.
 */
class CommonWebJavaScriptUtil(var context: Context? = null, var sourcePage: String? = "无") {
    /**
     * A non-empty image URL is handed to showBigPicture; an empty or blank-free empty string is
     * ignored.
     */
    @JavascriptInterface
    fun openCourseImage(imgUrl: String) {
        if (!TextUtils.isEmpty(imgUrl)) {
            showBigPicture(imgUrl)
        }
    }

    /**
     * Entry point for JavaScript; as a JavascriptInterface method it runs on the WebView's own
     * background thread, not the main thread, and every failure inside is swallowed by the catch
     * at the end.
     */
    @JavascriptInterface
    fun postMessage(msg: String?) {
        try {
            // Gson returns null for a null message, so jsResult can be null and the whole dispatch
            // is then skipped.
            val jsResult: JsResult? = Gson().fromJson(msg, JsResult::class.java)
            jsResult?.apply {
                when (eventName) {
                    "on_request_permission" -> {
                        if (context != null) {
                            // The cast throws ClassCastException when context is not an Activity;
                            // the outer catch absorbs it. Request code 1 is what the hosting
                            // activity's permission callback will receive.
                            ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                        }
                    }
                    "on_close_page" -> {
                        // Logs the event under the tag test_close before finishing the hosting
                        // activity, if it is one.
                        Log.d("test_close", eventName)
                        (context as? Activity)?.finish()
                    }
                    "on_wx_mini_program" -> {
                        // 微信小程序
                        data?.let {
                            context?.run {
                                // Every value from data is forwarded unchanged, including nulls,
                                // to MiniProgramUtil.
                                MiniProgramUtil.launchMiniProgram(this, it.userName, it.path, it.miniProgramType, it.extra)
                            }
                        }
                    }
                    "on_reload_page" -> {
                        //重新加载页面
                        data?.run {
                            //检查是否需要登录
                            if (UserSessionCache.getLoginUserInfo() == null) {   //未登录
                                //检查是需要登录
                                if (extraInfo?.isNeedLogin == true) {
                                    //是否需要登录前的用户信息
                                    if (extraInfo?.isNeedUserInfo == true) {
                                        // Stores the page's parameters before the login screen
                                        // opens, so they survive the login round trip;
                                        // jsResult.data is the same object as the run receiver.
                                        jsResult.data?.let { storeCollaborationData(context, it) }
                                    }
                                    if (context != null) {
                                        // The smart cast is unavailable because context is a var
                                        // property, hence the explicit cast.
                                        NativeRouter.openLogin(context as Context)
                                    }
                                    // Because run and let are inline, this return leaves
                                    // postMessage entirely, so no reload happens while logged out
                                    // with isNeedLogin set.
                                    return
                                }
                            }

                            // Reached when a user is logged in, or when logged out but the page
                            // did not ask for login.
                            reloadPage(context, this)
                        }

                    }
                    "on_open_web" -> {
                        data?.run {
                            // openWeb does its own login check, so this branch only unwraps data.
                            openWeb(context, this)
                        }
                    }
                    "on_common_pay" -> {
                        data?.run {
                            // onPay does its own optional login check before building the WeChat
                            // request.
                            onPay(context, this)
                        }
                    }
                    "on_open_login_page" -> {
                        // Copying the property into a local val lets Kotlin smart-cast it to
                        // non-null for the call below.
                        val context = context
                        if (context != null) {
                            // Opens login only when nobody is signed in; for a signed-in user this
                            // event does nothing.
                            if (UserSessionCache.getLoginUserInfo() == null) {
                                NativeRouter.openLogin(context)
                            }
                        }
                    }
                    "on_open_lawyer_cooperation" -> {
                        context?.apply {
                            MainOpportunityOrderHomeActivity.start(this, "", false, "律师协作")
                        }
                    }
                    "on_open_wscollege_home_page" -> {
                        // 学堂首页
                        context?.apply {
                            // Tab index 1 of MainActivity is opened; the meaning of the index is
                            // defined there.
                            MainActivity.startWithTab(this, 1)
                        }
                    }
                    "on_open_wscollege_search_page" -> {
                        // 搜索
                        context?.apply {
                            CourseSearchActivity.start(this)
                        }
                    }
                    "on_open_highQualitySpecialColumnList" -> {
                        // 精品课程列表
                        context?.apply {
                            if (UserSessionCache.getLoginUserInfo() == null) {
                                NativeRouter.openLogin(this)
                                // Non-local return: ends postMessage so the column list is not
                                // opened behind the login screen.
                                return
                            }
                            // The list is opened with 0 as its second argument and a fixed title
                            // string.
                            CourseColumnListActivity.start(this, 0, "精品专栏")
                        }
                    }
                    "on_open_live8List" -> {
                        openLive8(context)
                    }
                    "on_open_singleCourseDetail", "on_open_courseDetail" -> {
                        // 单个课程详情
                        data?.run {
                            // courseType inside data decides which detail screen opens; sourcePage
                            // is forwarded for that screen.
                            openCourseByType(context, this, sourcePage)
                        }
                    }
                    "on_open_highQualityGroupPurchaseList" -> {
                        // 精品拼团活动列表
                        context?.apply {
                            GroupPurchaseActivity.start(this)
                        }
                    }

                    "on_open_highQualityLiveList" -> {
                        // 往期公开课
                        context?.apply {
                            CourseListByLabelActivity.start(this, "往期公开课")
                        }
                    }
                    "on_open_hotRecommendRankList" -> {
                        // 热点推荐榜
                        context?.run {
                            // Uses the context property as the Intent source while startActivity
                            // runs on the same context through run.
                            startActivity(Intent(context, CourseHotTopicActivity::class.java))
                        }
                    }
                    "on_open_tagCourseList" -> {
                        // 标签课程列表
                        context?.apply {
                            //登录逻辑
                            if (UserSessionCache.getLoginUserInfo() == null) {
                                NativeRouter.openLogin(this)
                                return
                            }
                            // The same label value fills both text arguments, falling back to an
                            // empty string when data or label is null; -1 is passed as the last
                            // argument.
                            CourseBoutiqueListActivity.start(this,
                                    data?.label ?: "", data?.label ?: "", -1)
                        }

                    }
                    "on_open_article_detail" -> {
                        context?.apply {
                            // articleId is passed as is, so a missing value reaches the detail
                            // screen as null.
                            ReadArticleDetailActivity.start(this, data?.articleId)
                        }

                    }
                    "on_open_artcile_recommend_list" -> {
                        // 推荐文章列表
                        context?.apply {
                            ReadArticleListActivity.start(this)
                        }
                    }

                    "on_open_search_case_lawJudgement_article" -> {
                        // 法条案例文章引导页
                        context?.apply {
                            AppSearchEntryActivity.start(this)
                        }
                    }

                    "on_face_auth_back" -> {
                        // Types 1 and 2 only finish the hosting activity; type 3 first opens
                        // MainActivity on tab 3 and then finishes; any other type, or missing
                        // data, does nothing.
                        when (data?.type) {
                            1 -> (context as? Activity)?.finish()
                            2 -> {
                                (context as? Activity)?.finish()
                            }
                            3 -> {
                                context?.apply {
                                    MainActivity.startWithTab(this, 3)
                                }
                                (context as? Activity)?.finish()
                            }
                        }
                    }
                    "on_open_showVoucherCenter" -> {
                        context?.apply {
                            //登录逻辑
                            if (UserSessionCache.getLoginUserInfo() == null) {
                                NativeRouter.openLogin(this)
                                return
                            }

                            // Reached only with a signed-in user, because the check above returns
                            // out of postMessage otherwise.
                            NativeRouter.openVoucherCenter(this)
                        }
                    }
                    "on_open_voucherDetail" -> {
                        context?.apply {
                            //登录逻辑
                            if (UserSessionCache.getLoginUserInfo() == null) {
                                NativeRouter.openLogin(this)
                                return
                            }
                            // A missing couponId is sent as an empty string rather than null.
                            CouponDetailActivity.start(this, data?.couponId ?: "")
                        }
                    }
                    "on_open_courseDuration" -> {
                        context?.apply {
                            LearningSummaryNewActivity.start(this)
                        }
                    }
                    "on_open_account" -> {
                        // openMyAccount checks login with isLoggedOut rather than the null user
                        // check used elsewhere.
                        openMyAccount(context)
                    }
                    "on_open_case_management" -> {
                        context?.apply {
                            CommonClickEvent.openLegalService(this)
                        }
                    }
                    "on_open_examAttend" -> {
                        // The helper checks login only when extraInfo asks for it, then requests
                        // camera and storage permissions.
                        data?.run { examAttend(context, this) }
                    }
                    "on_lawyer_auth_re_auth_flow" -> {
                        //执业认证页面
                        context?.apply {
                            NewVerificationWebViewActivity.start(this, "", false, "身份认证")
                        }
                    }
                    "on_download_image_base64" -> {
                        //下载图片
                        val bytes = if (data?.base64Str?.contains(",") == true) {
                            Base64.decode(data?.base64Str?.split(",")?.get(1), Base64.DEFAULT)
                        } else {
                            Base64.decode(data?.base64Str, Base64.DEFAULT)
                        }
                        //直接保存
                        downloadImg(bytes, null)
                    }
                    "on_download_image_url" -> {
                        context?.apply {
                            //下载图片
                            val downloadUrl = data?.url ?: ""
                            // An absent URL is turned into an empty string above, so this single
                            // check covers both null and empty input.
                            if ("" == downloadUrl) {
                                FixedToastUtils.show(this, "图片下载地址异常")
                                return
                            }
                            downloadImg(null, downloadUrl)
                        }
                    }
                    "on_share_url" -> {
                        data?.run {
                            // The share panel calls back with the platform the user picked, and
                            // shareUrl then loads the thumbnail and sends the link.
                            openShare(context, this) { platformType, jsParams ->
                                shareUrl(platformType, jsParams)
                            }
                        }
                    }
                    "on_share_image_url" -> {
                        data?.run {
                            // Mode 1 makes shareImg read image_url; mode 2 below makes it decode
                            // image_base64Str.
                            shareImg(1, this)
                        }
                    }
                    "on_share_image_base64" -> {
                        data?.run {
                            shareImg(2, this)
                        }
                    }
                    "on_open_pment_course" -> {
                        data?.run {
                            payment4Course(context, this)
                        }
                    }
                    "on_join_group_purchase" -> {
                        data?.run {
                            // The purchase carries the outer JsResult's courseId and groupOrderId,
                            // which is the same data object as the receiver.
                            val purchase = JoinGroupPurchase().apply {
                                courseId = data?.courseId
                                groupOrderId = data?.groupOrderId
                            }
                            // Subscribers of the default EventBus receive this keyed event and
                            // decide how to show the group invitation.
                            EventBus.getDefault().post(RxBusUpdateResult("show_pop_4_group_invitation", purchase))

                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception from parsing, casting, decoding or routing is printed and the message
            // is dropped without a reply to the page.
            e.printStackTrace()
        }

    }

    /**
     * Callers pass either decoded bytes or a URL, never both; the save itself happens in
     * DownloadImgPermissionListener after write-storage permission is granted, and nothing happens
     * when context is null.
     */
    private fun downloadImg(data: ByteArray?, downloadUrl: String?) {
        context?.apply {
            Acp.getInstance(this).
                    request(AcpOptions.Builder()
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .build()
                            , DownloadImgPermissionListener(data, this, downloadUrl))
        }
    }

    companion object {

        /**
         * Public constant string; nothing in this class reads it.
         */
        const val onjscallnative = "onJsCallNative"
    }

    private fun shareUrl(mode: Int, params: JsParams) {
        // The description falls back to the title when descr is null or empty; with descr "" and
        // title "Guide", desc becomes "Guide".
        val desc = if (params.descr != null && params.descr != "") {
            params.descr
        } else {
            params.title
        }
        // When loadImg4share returns null no callback is queued, so nothing is shared; a missing
        // thumbnail URL is passed as an empty string.
        OkHttpDownLoadUtils.loadImg4share(params.thumbImage ?: "")?.apply {
            enqueue(ShareUrlCallback(mode, params, desc))
        }
    }

    private fun payment4Course(context: Context?, params: JsParams) {
        context?.run {
            //检查是否需要登录
            if (UserSessionCache.getLoginUserInfo() == null) {   //未登录
                NativeRouter.openLogin(this)
                return
            }
            // Marketing info is built only when marketingId is non-empty; otherwise null is passed
            // and the payment screen gets no group order JSON.
            val groupOrderInfo = if (params.marketingId == null || params.marketingId == "") {
                null
            } else {
                SecKillCourseInfo().apply {
                    // The activity status is fixed at 1 and the one marketingPrice fills both the
                    // seckill and activity price fields.
                    activityStatus = 1
                    marketingChannel = params.marketingChannel
                    activityId = params.marketingId
                    secKillPrice = params.marketingPrice
                    activityPrice = params.marketingPrice
                    groupOrderId = params.groupOrderId
                }
            }
            // Missing values fall back to empty strings, 0, or false so the payment screen always
            // receives non-null arguments, except freePay and the order JSON.
            Payment4CourseActivity.start(this, params.courseTitle ?: "", params.coursePrice ?: 0, params.courseId
                    ?: "", params.coursePhoto ?: "", params.courseType ?: 0, params.isNeedSharePoster
                    ?: false, params.freePay, groupOrderInfo?.run {
                // Serialises SecKillCourseInfo to a JSON string so it can travel as a plain
                // argument.
                Gson().toJson(this)
            })
        }

    }

    private fun storeCollaborationData(context: Context?, params: JsParams) {
        // Only the params are saved; the context argument is not used.
        UserSessionCache.setJsParams(params)
    }

    /** Loads the image off the main thread (shareImgTask blocks) and shares it to WeChat. */
    fun shareImgShare(shareType: Int, base64Data: ByteArray?, imageUrl: String?) {
        // The job runs on the IO dispatcher in GlobalScope, so it is not cancelled when the
        // hosting activity goes away; the util itself is passed so the task can reach its context.
        GlobalScope.launch(Dispatchers.IO) { shareImgTask(this@CommonWebJavaScriptUtil, base64Data, imageUrl, shareType) }
    }

    private fun shareImg(mode: Int, params: JsParams) {
        var base64Data: ByteArray? = null
        var imageUrl: String? = null
        // Mode 2 decodes the base64 image, stripping a data URL header as in the download branch;
        // any other mode uses the image URL and leaves the bytes null.
        if (mode == 2) {
            base64Data = if (params.image_base64Str?.contains(",") == true) {
                Base64.decode(params.image_base64Str?.split(",")?.get(1), Base64.DEFAULT)
            } else {
                Base64.decode(params.image_base64Str, Base64.DEFAULT)
            }
        } else {
            imageUrl = params.image_url
        }
        // Platform 100 means let the user choose: the share panel opens and ShareImgClickListener
        // shares after the choice.
        if (params.platformType == 100) {
            context?.run {
                ShareUtils.setCallBack(this, ShareImgClickListener(base64Data, imageUrl, this@CommonWebJavaScriptUtil), false)
            }

        } else {
            // Platform 2 maps to 2 and every other value maps to 1; for example platformType 5
            // shares as type 1.
            shareImgShare(when (params.platformType) {
                1 -> 1
                2 -> 2
                else -> 1
            }, base64Data, imageUrl)
        }
    }


    /**
     * Login is forced only when the user is logged out and extraInfo.isNeedLogin is true;
     * otherwise the request is sent even without a session.
     */
    private fun onPay(context: Context?, params: JsParams) {
        context?.run {
            //检查是否需要登录
            if (UserSessionCache.getLoginUserInfo() == null) {   //未登录
                //检查是需要登录
                if (params.extraInfo?.isNeedLogin == true) {
                    NativeRouter.openLogin(this@run)
                    return
                }
            }
            val payInfo = params.payInfo
            // Every field is copied straight from payInfo into the WeChat OpenSDK PayReq, with
            // packageInfo going into packageValue; a null payInfo leaves all fields null.
            val req = PayReq().apply {
                appId = payInfo?.appId
                partnerId = payInfo?.partnerId
                prepayId = payInfo?.prepayId
                packageValue = payInfo?.packageInfo
                nonceStr = payInfo?.nonceStr
                timeStamp = payInfo?.timestamp
                sign = payInfo?.sign
            }
            // When WxHolder has no API instance the request is silently not sent.
            WxHolder.wxApi?.sendReq(req)
        }
    }

    /**
     * Opens a new web screen without closing the current one; reloadPage is the replacing
     * counterpart with the same routing order.
     */
    private fun openWeb(context: Context?, params: JsParams) {
        context?.run {
            //检查是否需要登录
            if (UserSessionCache.getLoginUserInfo() == null) {   //未登录
                //检查是需要登录
                if (params.extraInfo?.isNeedLogin == true) {
                    NativeRouter.openLogin(this)
                    return
                }
            }

            val extra = params.extraInfo
            // The final URL is built by UrlConstant from params, and appendFromApp is applied to
            // it on every branch below.
            val link = UrlConstant.buildWebUrl(params, null)
            // Order matters: if several flags are true, collaboration home wins over collaboration
            // page, which wins over the credential page.
            when {
                extra?.isCollaborationHome == true -> {
                    //进入律师协作首页
                    MainOpportunityOrderHomeActivity.start(this, UrlConstant.appendFromApp(link), false, params.title)
                }
                extra?.isCollaborationPage == true -> {
                    //进入律师协作页面
                    MainOpportunityCommonWebView.openWebActivity(this, UrlConstant.appendFromApp(link), false, params.title)
                }
                extra?.isCredentialPage == true -> {
                    //执业认证页面
                    val urlSubfix = StringBuilder().apply {
                        append(link)
                        append("?userId=")
                        append(UserSessionCache.getLoginUserInfo()?.hanukkahUserId)
                        append("&token=")
                        append(PreferencesUtils.getStringPreference(this@run, "collegeToken"))
                        append("&from=app")
                    }
                    NewVerificationWebViewActivity.startWithoutFinish(this, UrlConstant.appendFromApp(urlSubfix.toString()), false, params.title)
                }
                else -> {
                    //普通跳转
                    CollegeCommonWebViewActivity.launch(this,
                            UrlConstant.appendFromApp(link), params.title, params.extraInfo?.isNeedHideNavigationBar
                            ?: false, params.extraInfo?.backgroundColor)
                }
            }
        }

    }

    /**
     * Same routing as openWeb, but through the start-and-finish or replace entry points so the
     * reloaded page takes the place of the current one.
     */
    private fun reloadPage(context: Context?, params: JsParams) {
        context?.run {
            val extra = params.extraInfo
            val link = UrlConstant.buildWebUrl(params, null)
            // The context is unregistered from the default EventBus before the replacement screen
            // is started.
            EventBus.getDefault().unregister(this)
            when {
                extra?.isCollaborationHome == true -> {
                    //刷新律师协作首页
                    MainOpportunityOrderHomeActivity.startAndFinish(this, UrlConstant.appendFromApp(link), false, params.title)
                }
                extra?.isCollaborationPage == true -> {
                    //刷新律师协作页面
                    MainOpportunityCommonWebView.replaceWithWebActivity(this, UrlConstant.appendFromApp(link), false, params.title)
                }
                extra?.isCredentialPage == true -> {
                    //刷新执业认证页面
                    NewVerificationWebViewActivity.start(this, UrlConstant.appendFromApp(link), false, params.title)
                }
                else -> {
                    //普通跳转
                    CollegeCommonWebViewActivity.launchAndFinish(this,
                            UrlConstant.appendFromApp(link), params.title,
                            params.extraInfo?.isNeedHideNavigationBar ?: false, params.extraInfo?.backgroundColor)
                }
            }
        }

    }


    /**
     * courseType picks the screen: 0 column, 1 face-to-face, 2 audio, 3 video, 4 special live, 5 a
     * web collection page; any other value or null does nothing.
     */
    private fun openCourseByType(context: Context?, params: JsParams, source: String? = "无") {
        context?.apply {
            when (params.courseType) {
                2 -> {
                    CourseAudioActivity.start(this, params.courseId ?: "", params.columnId, source)
                }
                3 -> {
                    // Video opens with 0 and false as its fixed extra arguments; a missing
                    // courseId becomes an empty string.
                    CourseVideoDetailActivity.launch(this, params.courseId ?: "", params.columnId, 0, false, source)
                }
                1 -> {
                    CourseFaceDetailActivity.start(this, params.courseId ?: "", source)
                }
                0 -> {
                    CourseColumnDetailActivity.start(this, params.courseId ?: "", source)
                }
                5 -> {
                    //学习地图
                    params.courseId?.let {
                        // Collection pages open only when courseId is present, with an empty title
                        // and true as the last argument.
                        CollegeCommonWebViewActivity.launch(this, UrlConstant.getCollectionDetailUrl(it), "", true)
                    }
                }
                4 -> {
                    //线上专场直播
                    LiveDetailActivity.startSpecialLive(this, params.courseId ?: "", params.columnId ?: "", source)
                }
                else -> {}
            }

        }
    }

    private fun openMyAccount(context: Context?) {
        context?.run {
            // Uses isLoggedOut instead of checking for a null user as the other routes do.
            if (UserSessionCache.isLoggedOut()) {
                NativeRouter.openLogin(this)
                return
            }
            startActivity(Intent(this, MyAccountActivity::class.java))
        }

    }

    /**
     * Opens LiveAt8Activity when context is set; a null context makes it a no-op.
     */
    private fun openLive8(context: Context?) {
        context?.run {
            LiveAt8Activity.start(this)
        }

    }

    /**
     * The share panel is given the page params and the callback; the share happens only after the
     * user picks a platform in the panel.
     */
    private fun openShare(context: Context?, params: JsParams, onShare: (platformType: Int, jsParams: JsParams) -> Unit) {
        context?.run {
            ShareUtils.setCallBack(this, OpenShareListener(onShare, params), false)
        }
    }

    private fun examAttend(context: Context?, param: JsParams) {
        context?.run {
            // Login is forced only when both conditions hold: no signed-in user and the page set
            // isNeedLogin.
            if (UserSessionCache.getLoginUserInfo() == null && param.extraInfo?.isNeedLogin == true) {
                NativeRouter.openLogin(this)
                return
            }
            // Camera and write-storage permissions are requested together;
            // ExamAttendPermissionListener receives the params to continue once they are granted.
            Acp.getInstance(this).
                    request(AcpOptions.Builder()
                            .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .build()
                            , ExamAttendPermissionListener(param,this))

            }
    }

}
