/*
 * Turns ids and numeric type codes from the college screens into navigation. It opens an order
 * detail screen chosen by order type, a user card web page, or a course detail screen chosen by
 * course type. Most routes build an Intent or call a screen's start helper on the caller's
 * context. The one exception is a card for someone other than the logged-in user: there a network
 * call first fetches a card code, and the page then opens later from the application context. The
 * object keeps no state of its own.
 */
package college.route

import android.content.Context
import android.content.Intent
import college.LiveDetailActivity
import college.audio.CourseAudioActivity
import college.column.CourseColumnDetailActivity
import college.home.CourseFaceDetailActivity
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.opportunity.enquirydetail.EnquiryOrderDetailPortalActivity
import com.quavoria.opportunity.lawyer.caseagency.CaseAgencyPortalActivity
import com.quavoria.opportunity.lawyer.otherorder.OtherOrderPortalActivity
import com.quavoria.opportunity.legalcounsel.LegalOrderDetailActivity
import com.quavoria.opportunity.wusonglegal.QuavoRiaLegalPortalActivity
import com.quavoria.user.wusongactivity.QuavoRiaActivityWebActivity
import com.quavoria.victory.knowledge.advice.AdviceOrderDetailActivity

/**
 * College模块统一跳转入口
 */
object CollegeRouter {
    /**
     * 打开订单详情
     */
    fun openOrderDetail(context: Context, orderId: String, orderType: Int, adapterType: Int, from: String) {
        // Only types 1 to 6 open anything; any other value falls through silently. The extras vary
        // by type. For example, orderType 3 or 5 sends only orderId and drops adapterType and
        // from.
        when (orderType) {
            1 -> {
                val intent = Intent(context, EnquiryOrderDetailPortalActivity::class.java)
                intent.putExtra("orderId", orderId)
                // from is forwarded only for types 1 and 4.
                intent.putExtra("from", from)
                intent.putExtra("adapterType", adapterType)
                context.startActivity(intent)
            }
            2 -> {
                val intent = Intent(context, CaseAgencyPortalActivity::class.java)
                intent.putExtra("orderId", orderId)
                intent.putExtra("adapterType", adapterType)
                context.startActivity(intent)
            }
            3 -> {
                val intent = Intent(context, AdviceOrderDetailActivity::class.java)
                intent.putExtra("orderId", orderId)
                context.startActivity(intent)
            }
            4 -> {
                val intent = Intent(context, OtherOrderPortalActivity::class.java)
                intent.putExtra("orderId", orderId)
                intent.putExtra("adapterType", adapterType)
                intent.putExtra("from", from)
                context.startActivity(intent)
            }
            5 -> {
                val intent = Intent(context, LegalOrderDetailActivity::class.java)
                intent.putExtra("orderId", orderId)
                context.startActivity(intent)
            }
            6 -> {
                val intent = Intent(context, QuavoRiaLegalPortalActivity::class.java)
                intent.putExtra("orderId", orderId)
                intent.putExtra("adapterType", adapterType)
                context.startActivity(intent)
            }
        }
    }

    /**
     * 打开用户名片
     * 如果用户是本人 则跳转到名片h5页面（/card）
     * 否则按userId获取名片code 再跳转到h5页面（/examine）
     * @param userId 需要查看的用户userId
     */
    fun openUserCard(context: Context, userId: String) {
        // If the logged-in user's userId equals the requested one, the /card page opens
        // immediately with that user's email. In every other case, including no login, the code
        // lookup runs.
        if (UserSessionCache.getLoginUserInfo() != null) {
            if (UserSessionCache.getLoginUserInfo()?.userId == userId) {
                //本人 跳转到名片h5页面(携带参数userId，email)
                QuavoRiaActivityWebActivity.startWithExtras(context, context.getString(R.string.kw_h5_base_url) + "/card", userId, UserSessionCache.getLoginUserInfo()?.email)
            } else {
                //不是本人 先获取名片code
                getCodeByUserId(userId)
            }
        } else {
            //未登录 同样先获取名片code
            getCodeByUserId(userId)
        }
    }

    /**
     * Runs asynchronously and returns nothing to the caller. When the response or its code is null
     * or blank, nothing opens. The error handler is empty, so a failed lookup ends with no
     * message. The application context is used because the caller's context is not passed in.
     */
    private fun getCodeByUserId(userId: String){
        RestClient.get().getCodeByUserId(userId).subscribe({
            if (it?.code?.isNotBlank() == true) {
                it.code?.let { code ->
                    val url = App.getContext2().getString(R.string.kw_h5_base_url) + "/examine"
                    QuavoRiaActivityWebActivity.startWithCode(App.getContext2(), url, code)
                }
            }
        }, {  })
    }

    /**
     * 打开课程详情页
     * 课程类型：0专题，1面授，2音频，3视频，4直播，5网页详情
     */
    fun openCourse(context:Context, courseType :Int, courseId:String = ""){
        // Any courseType outside 0 to 5 does nothing. courseId defaults to an empty string when
        // omitted.
        when (courseType) {
            0 -> {
                CourseColumnDetailActivity.start(context,courseId)
            }
            1 -> {
                CourseFaceDetailActivity.start(context,courseId)
            }
            2 -> {
                CourseAudioActivity.start(context,courseId)
            }
            3 -> {
                CourseVideoDetailActivity.launch(context,courseId)
            }
            4 -> {
                LiveDetailActivity.startSpecialLive(context,courseId)
            }
            5 -> {
                // The web route is the only one where the id is turned into a URL through
                // UrlConstant before launching.
                CollegeCommonWebViewActivity.launch(
                    context,
                    UrlConstant.getCollectionDetailUrl(courseId), "", true
                )
            }
        }
    }
}
