/*
 * Routes a link to a native screen by testing for marker substrings in a fixed order, where the
 * first match launches its screen and returns. Links that match no marker go to
 * MatchUrlUtils.matchUrl, and a null url reaches it as an empty string. Because the checks are
 * plain substring tests, a link carrying several markers goes to whichever branch comes first, so
 * reordering the branches changes routing.
 */
package com.quavoria.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import college.LiveAt8Activity
import college.LiveDetailActivity
import college.column.CourseColumnDetailActivity
import college.home.CourseFaceDetailActivity
import college.video.CourseVideoDetailActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.user.authentication.NewVerificationWebViewActivity
import com.valranex.ValraNexActivity
import java.net.URLDecoder

object StartIntentByUrl {

    fun parseUrl4Intent(
        context: Context,
        url: String?,
        title: String? = ""
    ) {
        // H5 里面设置的 拨打电话
        if (url != null && url.contains("tel:")) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            context.startActivity(intent)
            return
        }

        // 直播
        if (url != null && url.toLowerCase().startsWith("wscourse")) {
            if (url.contains("courseid")) {
                val list = url.split("courseid=")
                if (list.size > 1) {
                    //打开直播
                    LiveDetailActivity.startSpecialLive(context, list[1])
                }
            }
            return
        }

        // 线下课直播间
        if (url != null && url.startsWith("wsofflinecourse")) {
            if (url.contains("courseid")) {
                val list = url.split("courseid=")
                if (list.size > 1) {
                    //打开线下课
                    CourseFaceDetailActivity.start(context, list[1])
                }
            }
            return
        }

        // 讯腾课程
        if (url != null && url.toLowerCase().contains("xetcoursepreviewurl=")) {
            // The rest of the link is URL-decoded as UTF-8 before launch, so an escaped value such
            // as a%2Fb becomes a/b.
            val list = url.split("xetcoursepreviewurl=", ignoreCase = true)
            if (list.size > 1) {
                //如果包含xetCoursePreviewUrl字段，则跳转至大学讯腾课程页面
                val urlReserver =
                    URLDecoder.decode(list[1], "UTF-8")
                //跳转至讯腾课程页面
                ValraNexActivity.launch(
                    context, urlReserver
                )
            }
            return
        }

        // 打开直播横向课程列表
        if (url != null && url.contains("courselist")) {
            LiveAt8Activity.start(context, "课程回看")
            return
        }

        //讯腾课程页面点击后打开图片
        if (url != null && url.toLowerCase().contains("wscoursepreviewchatimg=")) {
            val list = url.split("wscoursepreviewchatimg=", ignoreCase = true)
            if (list.size > 1) {
                showBigPicture(list[1])
            }
            return
        }

        // 直播里面活动
        if (url != null && url.contains("videoColumn")) {
            // Expects videoColumn=<video part>&<column part>: the first piece goes to parseVideoId
            // and the optional second to parseColumnId, and a missing id is passed as an empty
            // string. The plain videoId and columnId branches come later and would otherwise catch
            // links that also contain those names.
            val split = url.split("videoColumn=")
            if (split.size > 1) {
                val second = split[1]
                val split2 = second.split("&")
                val videoId: String? = MatchUrlUtils.parseVideoId(split2[0])
                val columnId: String? = if (split2.size > 1) MatchUrlUtils.parseColumnId(split2[1]) else null
                //打开视频
                CourseVideoDetailActivity.launch(context, videoId ?: "", columnId ?: "",0)
            }
            return
        }

        // 专栏里的课程
        if (url != null && url.contains("courseColumn")) {
            val split = url.split("courseColumn=")
            if (split.size > 1) {
                val second = split[1]
                val split2 = second.split("&")
                val courseId: String? = MatchUrlUtils.parseCourseId(split2[0])
                val columnId: String? = if (split2.size > 1) MatchUrlUtils.parseColumnId(split2[1]) else null
                //打开直播
                LiveDetailActivity.startSpecialLive(
                    context, courseId ?: "",
                    columnId ?: ""
                )
            }
            return
        }

        // 打开视频
        if (url != null && url.contains("videoId")) {
            val videoId: String? = MatchUrlUtils.parseVideoId(url)
            CourseVideoDetailActivity.launch(context, videoId ?: "", "",0)
            return
        }

        // 活动
        if (url != null && url.contains("columnId")) {
            val columnId: String? = MatchUrlUtils.parseColumnId(url)
            // The screen opens only when an id is parsed, but the method returns either way, so an
            // unparsable link never reaches the web fallback.
            columnId?.let {
                CourseColumnDetailActivity.start(context, columnId)
            }
            return
        }

        // 打开面授
        if (url != null && url.contains("faceId")) {
            val faceId: String? = MatchUrlUtils.parseFaceId(url)
            faceId?.let {
                CourseFaceDetailActivity.start(context, faceId)
            }
            return
        }


        // 课程点击事件
        if(url!=null && url.contains("singleCourseDetail")){
            CommonClickEvent4Web.clickEvent(context, url)
            return
        }

        //直播间入驻
        // the login token goes only to the app's own pages; another host's link opens as a plain page below
        if(url!=null && url.contains("case-advertise") && Uri.parse(url).host == Uri.parse(context.getString(R.string.app_function_url)).host){
            // Appends the session user id, the stored college token and from=app as a query
            // string.
            val url=
                "$url?userId=${UserSessionCache.loginUserInfo?.userId}&token=${PreferencesUtils.getStringPreference(context, PreferencesUtils.COLLEGE_LOGIN_TOKEN)}&from=app"
            NewVerificationWebViewActivity.startWithoutFinish(context,url,false,"入驻指引")
            return
        }
        //调到h5界面
        MatchUrlUtils.matchUrl(
            (context as Activity),
            url ?: "",
            "",
            title
        )
    }

}
