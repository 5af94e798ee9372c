/*
 * Drives the signed-in session for the college screens. onLogin saves the token, connects
 * LeanCloud and then runs restoreSession, whose three requests store their results in
 * UserSessionCache through the handler objects. logout closes that connection, clears cached and
 * stored values, deletes applicant data and stops two services. The other methods open payment,
 * judgement and regulation screens or share sheets from JsParams.
 */
package college.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import com.idlefish.flutterboost.FlutterBoost
import com.pelrivel.readlaw.App
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.LawRegulationDetailInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.dao.ApplicantDao
import com.quavoria.hanukkah.folder.FoldersActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.SecKillCourseInfo
import com.quavoria.service.ws.FloatViewService
import com.quavoria.service.ws.WebSocketService
import com.quavoria.share.GridSharedBottomSheetDialog
import com.quavoria.user.account.Payment4CourseActivity
import com.quavoria.util.JsParams
import com.quavoria.util.LeanCloudCreateConnectUtil
import com.quavoria.util.OkHttpDownLoadUtils
import com.quavoria.util.PreferencesUtils
import com.quavoria.util.ShareUtils
import io.realm.Realm
import org.greenrobot.eventbus.EventBus

object CollegeUtils {

    /**
     * Opened lazily on first access, which in this object is the applicant deletion in logout.
     */
    val realm: Realm by lazy {
        Realm.getDefaultInstance()
    }

    /**
     * Expects loginUserInfo to be set already; request errors are at most printed and nothing is
     * retried.
     */
    private fun restoreSession() {
        val userInfo = UserSessionCache.loginUserInfo
        val hanukkahUserId = userInfo?.hanukkahUserId
        if (hanukkahUserId != null) {
            // Automatic login runs only when no collegeToken is stored, and logout makes sure of
            // that by writing an empty one.
            if (TextUtils.isEmpty(PreferencesUtils.getStringPreference(App.context, "collegeToken"))) {
                RestClient.get().automaticLogin(hanukkahUserId).subscribe(
                        CollegeLoginHandler,
                        { it.printStackTrace() })

            }
        }
        // Cleared before the check so that a failed request or an unsuccessful result does not
        // leave the previous user's legal info in place.
        UserSessionCache.legalUserInfo = null

        // Ends here when nobody is logged in, which skips both remaining requests.
        val user = UserSessionCache.loginUserInfo ?: return
        RestClient.get().checkUserById(user.hanukkahUserId).subscribe(

                LegalUserHandler,
                { if (it is QuavoRiaThrowable) it.printStackTrace() })

        // 认证中心
        val loginUserInfo = UserSessionCache.loginUserInfo
        loginUserInfo?.hanukkahUserId?.let {
            RestClient.get().lawyerCertificationStatus(it).subscribe(
                    AuthCenterHandler,
                    {
                        it.printStackTrace()
                    }
            )
        }
    }

    /**
     * Does nothing for a null context and routes to login when no user is signed in; missing
     * course fields fall back to empty strings, 0 or false.
     */
    fun startCoursePayment(context: Context?, jsParams: JsParams) {
        if (context != null) {
            if (UserSessionCache.loginUserInfo == null) {
                NativeRouter.openLogin(context)
                return
            }
            var comboActivityInfo: SecKillCourseInfo? = null
            // Only a non-empty marketingId builds an active seckill info, which is passed as JSON;
            // otherwise the payment screen gets null.
            if (jsParams.marketingId != null && "" != jsParams.marketingId) {
                comboActivityInfo = SecKillCourseInfo()
                comboActivityInfo.activityStatus = 1
                comboActivityInfo.marketingChannel = jsParams.marketingChannel
                comboActivityInfo.activityId = jsParams.marketingId
                comboActivityInfo.secKillPrice = jsParams.marketingPrice
            }
            Payment4CourseActivity.start(
                    context,
                    jsParams.courseTitle ?: "",
                    jsParams.coursePrice ?: 0,
                    jsParams.courseId ?: "",
                    jsParams.coursePhoto ?: "",
                    jsParams.courseType ?: 0,
                    jsParams.isNeedSharePoster ?: false,
                    jsParams.freePay,
                    comboActivityInfo?.let { Gson().toJson(it) })

        }
    }

    fun openJudgement(judgementInfo: HashMap<String, Any>) {
        // The intent uses the current Flutter activity but is started from the application
        // context, which needs FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(FlutterBoost.instance().currentActivity(), FoldersActivity::class.java)
        intent.putExtra("judgementInfo", Gson().toJson(judgementInfo))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        App.context.startActivity(intent)
    }

    fun openRegulation(regulationInfo: HashMap<String, Any>) {
        val intent = Intent(FlutterBoost.instance().currentActivity(), FoldersActivity::class.java)
        // Same as openJudgement except for the extra key, regulationDetail.
        intent.putExtra("regulationDetail", Gson().toJson(regulationInfo))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        App.context.startActivity(intent)
    }


    fun onLogin() {
        val user = UserSessionCache.loginUserInfo
        // A missing token is stored as an empty string, and the unread message count is reset to
        // zero.
        PreferencesUtils.setPreference(App.context, "user.token", user?.token ?: "")
        PreferencesUtils.setPreference(App.context, WSConstant.messageNewKey, 0)
        EventBus.getDefault().post(RxBusUpdateResult("message_login", null))
        LeanCloudCreateConnectUtil.createConnect()
        CollegeUtils.restoreSession()
    }

    fun logout() {
        LeanCloudCreateConnectUtil.closeConnect()
        //清除缓存用户信息
        UserSessionCache.userIdentity = null
        UserSessionCache.onlineConfigs = null
        UserSessionCache.legalUserInfo = null
        PreferencesUtils.setPreference(App.context, "leancloud_message", false)
        PreferencesUtils.setPreference(App.context, "loginway", "")
        PreferencesUtils.setPreference(App.context, "legalUserInfo", "")

        // 清空本地college token
        PreferencesUtils.setPreference(App.context, "collegeToken", "")

        // Listeners receive message_logout before local data is deleted and the services are
        // stopped.
        EventBus.getDefault().post(RxBusUpdateResult("message_logout", "logout"))
        ApplicantDao.deleteApplicantInfo(realm)
        WebSocketService.stop(App.context)
        FloatViewService.stop(App.context)
    }

    fun share(context: Context?, jsParams: JsParams, shareListener: (Int, JsParams) -> Unit) {
        context ?: return
        // The listener is called only for choices 1 and 2, while ShareClickListener handles choice
        // 3 itself.
        ShareUtils.setCallBack(context, ShareClickListener(shareListener, jsParams), false)

    }

    fun shareImage(shareType: Int, jsParams: JsParams) {
        // With no thumbImage an empty address is requested, and if no call is returned nothing is
        // shared.
        val call = OkHttpDownLoadUtils.loadImg4share(jsParams.thumbImage ?: "")
        call?.enqueue(ShareImageCallback(shareType, jsParams))
    }

    fun showShareSheet(context: Context) {
        // Uses type 1 with no object, the same type shareByType uses for unknown names.
        GridSharedBottomSheetDialog.showBottom(context, 1, null, null, null)
    }

    /**
     * Maps a name to a sheet type, for example judgement to 4, regulation to 6 and any unknown
     * name such as video to 1.
     */
    fun shareByType(shareTypeStr: String, shareObject: Any?) {
        when (shareTypeStr) {
            "article" -> {
                val shareType = 2
                GridSharedBottomSheetDialog.showBottom(FlutterBoost.instance().currentActivity(), shareType, shareObject, null, null)
            }
            "judgement" -> {
                val shareType = 4
                GridSharedBottomSheetDialog.showBottom(FlutterBoost.instance().currentActivity(), shareType, shareObject, null, null)
            }
            "regulation" -> {
                val shareType = 6
                // Only a LawRegulationDetailInfo also passes its lawRegulationId, and any other
                // object falls through to the plain call.
                if (shareObject is LawRegulationDetailInfo) {
                    val activity = FlutterBoost.instance().currentActivity()
                    GridSharedBottomSheetDialog.showBottom(activity, shareType, shareObject, shareObject.lawRegulationId, null)
                } else {
                    GridSharedBottomSheetDialog.showBottom(FlutterBoost.instance().currentActivity(), shareType, shareObject, null, null)
                }
            }
            else -> {
                val shareType = 1
                GridSharedBottomSheetDialog.showBottom(FlutterBoost.instance().currentActivity(), shareType, shareObject, null, null)
            }
        }
    }

}
