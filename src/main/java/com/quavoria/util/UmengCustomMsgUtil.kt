package com.quavoria.util

import android.content.Intent
import college.LiveDetailActivity
import college.audio.CourseAudioActivity
import college.column.CourseColumnDetailActivity
import college.home.CourseFaceDetailActivity
import college.utils.NativeRouter
import college.video.CourseVideoDetailActivity
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.opportunity.main.OrderCommonPortalActivity
import com.quavoria.tgkw.PlatformCommonWebActivity
import com.quavoria.user.WebViewActivity
import com.quavoria.user.refactor.CouponListActivity
import com.quavoria.victory.article.detail.ReadArticleDetailActivity

object UmengCustomMsgUtil {
    /**
     * Parses a push payload and opens the screen for its pushType. If Gson yields null, for
     * example on empty input, nothing opens.
     */
    fun openActivityByKey(json: String) {
        val pushData = Gson().fromJson(json, PushData::class.java)
        if (pushData != null) {
            when (pushData.pushType) {
            //新増文章详情
                1 -> {
                    pushData.data.articleId?.let {
                        ReadArticleDetailActivity.start(App.context, it)
                    }
                }
            //订单页面
                4 -> {
                    // A blank or missing orderId opens nothing.
                    if (pushData.data.orderId.isNullOrBlank()) {
                        return
                    }
                    val intent = Intent(App.context, OrderCommonPortalActivity::class.java)
                    intent.putExtra("orderId", pushData.data.orderId)
                    intent.putExtra("orderType", pushData.data.orderType)
                    intent.putExtra("from", "orderList")
                    // This flag is needed because the activity is started from the application
                    // context, which Android rejects without a new-task flag.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    App.context.startActivity(intent)
                }
            //新增H5页面
                5 -> {
                    val url = pushData.data.url
                    WebViewActivity.start(App.context, "", url)
                }
            //无操作
                6 -> {

                }
            //需登录的web页面
                7, 8 -> {
                    if (UserSessionCache.getLoginUserInfo() == null) {
                        // When logged out, the target URL is saved under PUSHDATA_URL and the
                        // login screen opens instead of the page.
                        PreferencesUtils.setPreference(App.context, "PUSHDATA_URL", pushData.data.url)
                        NativeRouter.openLogin(App.context)
                        return
                    }
                    PlatformCommonWebActivity.start(App.context, pushData.data.url)
                }
            //IM消息，需要登录
                9 -> {
                    if (UserSessionCache.getLoginUserInfo() == null) {
                        // Saves the marker "IMURL" rather than a real URL for the IM case.
                        PreferencesUtils.setPreference(App.context, "PUSHDATA_URL", "IMURL")
                        NativeRouter.openLogin(App.context)
                        return
                    }
                    val userInfo = UserSessionCache.getLegalUserInfo()
                    userInfo?.let {
                        // url starts as an empty string and is never null, so an accountType other
                        // than 0 or 1 still starts MainActivity with an empty url.
                        var url: String? = ""
                        if (userInfo.accountType == 0) {
                            url = App.context.getString(R.string.kw_h5_base_url) + "/tgIm"
                        } else if (userInfo.accountType == 1) {
                            url = App.context.getString(R.string.kw_h5_base_url)
                        }
                        if (url != null) {
                            MainActivity.start(App.context, url, pushData.pushType)
                        }
                    }
                }
            //登录后打开课程
                10 -> {
                    // Unlike types 7 to 9, a logged-out user gets no login prompt and the push is
                    // dropped.
                    if (UserSessionCache.getLoginUserInfo() == null) {
                        return
                    }
                    pushData.data.courseId?.let {
                        MainActivity.start(App.context, it, pushData.pushType)
                    }
                }
            //直播详情
                11 -> {
                    pushData.data.courseId?.let { LiveDetailActivity.startSpecialLive(App.context, it) }
                }
            //优惠券列表
                12 -> {
                    if (UserSessionCache.isLoggedOut()) return
                    val intent = Intent(App.context, CouponListActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    App.context.startActivity(intent)
                }
            //按课程类型打开课程详情
                13 -> {
                    pushData.data.courseType?.let {
                        // courseType 0 to 4 opens column, face, audio, video or live detail, and
                        // other values open nothing. A missing courseId is passed as an empty
                        // string.
                        when (it.toInt()) {
                            0 -> CourseColumnDetailActivity.start(App.context, pushData.data.courseId
                                    ?: "")
                            1 -> CourseFaceDetailActivity.start(App.context, pushData.data.courseId
                                    ?: "")
                            2 -> CourseAudioActivity.start(App.context, pushData.data.courseId
                                    ?: "")
                            3 -> CourseVideoDetailActivity.launch(App.context, pushData.data.courseId
                                    ?: "")
                            4 -> LiveDetailActivity.startSpecialLive(App.context, pushData.data.courseId
                                    ?: "")
                        }
                    }
                }
            //打开首页
                else -> {
                    // Any unlisted pushType, including 2 and 3, opens the home screen.
                    App.context.startActivity(Intent(App.context, MainActivity::class.java))
                }
            }
        }
    }
}
