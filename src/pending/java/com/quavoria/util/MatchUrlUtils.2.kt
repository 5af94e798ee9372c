package com.quavoria.util

import android.content.Intent
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.course.CourseDetailActivity
import com.quavoria.user.course.CourseSignInActivity
import com.quavoria.user.course.CourseSignInFailedActivity

fun clickEvent(
    eventType: String?, eventId: String?,
    pageName: String?, referrer: String?,
    extra1: String?, extra2: String?
) {
    RestClient.get().clickEvent(eventType, eventId, pageName, referrer, extra1, extra2)
            .subscribe({}, {})
}

/*二次签到*/
private fun signSecond(courseId: String?) {
    RestClient.get().courseFaceSign(courseId)
            .subscribe({ FixedToastUtils.show(App.context2, "已签到成功") },
                    { throwable ->
                        if (throwable is QuavoRiaThrowable) {
                            FixedToastUtils.show(App.context2, throwable.msg)
                        }
                    })
}

/**
 * 判断签到状态，跳转相应页面
 */
internal fun singState(courseId: String?) {
    val info = UserSessionCache.getLoginUserInfo()
    if (info != null) {
        RestClient.get().courseSignState(courseId)
                .subscribe({ response ->
                    val type = response.appSignType
                    if (type == null || type != 2) {
                        if (type == null || type != 3) {
                            val intent = Intent(App.context2, CourseSignInFailedActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            App.context2.startActivity(intent)
                        } else {
                            response.courseId = courseId
                            response.phone = info.phone
                            CourseSignInActivity.start(App.context2, Gson().toJson(response))
                        }
                    } else {
                        CourseDetailActivity.start(App.context2, courseId)
                        signSecond(courseId)
                    }
                }, { throwable ->
                    FixedToastUtils.show(App.context2, "请重试")
                    throwable.printStackTrace()
                })
    }
}
