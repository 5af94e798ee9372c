/*
 * Routes from native code into Flutter. Most methods open a named Flutter page through
 * FlutterPageRouter, passing their arguments as a map. Others push named events to Flutter through
 * FlutterBoost's sendEventToFlutter. Login and the voucher center open native activities instead,
 * and FlutterCallNative.openLoginIfNeeded reaches login through openLogin.
 */
package college.utils

import android.content.Context
import android.content.Intent
import com.idlefish.flutterboost.FlutterBoost
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.flutter.CouponCenterH5Activity
import com.quavoria.flutter.FlutterPageRouter
import com.quavoria.user.LoginActivity
import com.quavoria.util.PreferencesUtils

/**
 * 原生与 Flutter 页面的跳转和交互
 * */
object NativeRouter {

    fun onEmptyCallback(p1: String?) {}

    fun openJudgementDetailPage(context: Context, judgementId: String) {
        FlutterPageRouter.openPage(context, "WSJudgementDetailPage", mapOf("judgementId" to judgementId))
    }

    fun openRegulationDetailPage(context: Context, lawRegulationId: String?) {
        FlutterPageRouter.openPage(context, "WSRegulationDetailPage", mapOf("lawRegulationId" to lawRegulationId))
    }

    fun openLogin(context: Context, needCourseWebPage: Boolean? = null) {
        LoginActivity.launch(context, needCourseWebPage)
    }

    fun openRetrievalHome(context: Context, type: Int? = null) {
        if (type != null) {
            // A type is passed only when one is given. Without it the page opens with a null
            // argument map, not a map holding a null type.
            FlutterPageRouter.openPage(context,"retrievalHomePage",mapOf("type" to type));
        } else {
            FlutterPageRouter.openPage(context,"retrievalHomePage",null);
        }
    }

    fun openInvoiceMain(context: Context) {
        FlutterPageRouter.openPage(context,"myInvoiceMainPage",null);
    }

    fun updateUnreadCount(count: Int) {
        FlutterBoost.instance().sendEventToFlutter("updateUnreadCount", mapOf("unreadCount" to count))
    }

    fun openCouponListChoosed(context: Context, courseId: String? = null, selectedCouponId: String? = null) {
        FlutterPageRouter.openPage(context, "WSCouponListChoosedPage", mapOf("courseId" to courseId, "selectedCouponId" to selectedCouponId))
    }

    fun openVoucherCenter(context: Context) {
        val token = PreferencesUtils.getStringPreference(context, "collegeToken")
        // The H5 voucher page receives two query parameters appended to college_h5_url: the
        // college token saved by FlutterCallNative.autoLogin and the cached user's hanukkahUserId.
        val url = "${context.getString(R.string.college_h5_url)}voucherCenter?token=$token&userId=${UserSessionCache.getLoginUserInfo()?.hanukkahUserId}"
        val intent = Intent(context, CouponCenterH5Activity::class.java)
        intent.putExtra("title", "领券中心")
        intent.putExtra("webUrl", url)
        context.startActivity(intent)
    }

    //打开优惠券详情
    fun openCouponDetail(context: Context, couponId: String) {
        FlutterPageRouter.openPage(context, "WSCouponDetailPage", mapOf("couponId" to couponId))
    }

    //打开可使用优惠券列表
    fun openUsableCouponList(context: Context) {
        FlutterPageRouter.openPage(context,"WSCouponListUsablePage",null)
    }

    fun openMixedDialog(context: Context, courseId: String) {
        FlutterPageRouter.openPage(context, "WSMixedDialogPage", mapOf("pageType" to 0, "courseId" to courseId))
    }

    //请求未读消息数
    fun requestUnreadCount() {
        // The event carries no payload; Flutter's count comes back as a value through
        // updateUnreadCount's "updateUnreadCount" event.
        FlutterBoost.instance().sendEventToFlutter("wsGetUnReadCount", null)
    }

    //打开更多文章
    fun openHomeMoreArticles(context: Context) {
        FlutterPageRouter.openPage(context,"WSHomeMoreArticlePage",null)
    }

    //打开我的消息
    fun openMessageHome(context: Context) {
        FlutterPageRouter.openPage(context,"WSMessageHomePage",null)
    }

    //回传微信授权结果
    fun sendWeChatAuthResult(authCode: String?, errorCode: Int) {
        // Sends the auth code and the error code together in one nativeWXAuthRespCallback event.
        // The auth code may be null.
        FlutterBoost.instance().sendEventToFlutter("nativeWXAuthRespCallback", mapOf("authCode" to authCode, "errorCode" to errorCode))
    }
}
