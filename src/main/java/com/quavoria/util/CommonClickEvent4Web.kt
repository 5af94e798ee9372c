/*
 * Turns a link clicked in web content into navigation: a native screen for known link kinds,
 * otherwise a web page. clickEvent URL-decodes the link, then tests it against substrings in a
 * fixed order, and the first match wins. Some branches read query parameters through paramsSplit,
 * which refills one map shared by the whole object. Single-course links also need a logged-in user
 * and pick the screen from the numeric courseType parameter.
 */
package com.quavoria.util

import android.content.Context
import android.content.Intent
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
import college.utils.NativeRouter
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity
import com.pelrivel.readlaw.App
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.victory.article.detail.ReadArticleDetailActivity
import java.net.URLDecoder

object CommonClickEvent4Web {
    /**
     * Shared map that paramsSplit clears and refills on each call, so a map returned earlier
     * changes when paramsSplit runs again.
     */
    private val paramsMap = HashMap<String, String>()

    /**
     * 切割带？的url参数
     */
    private fun paramsSplit(url: String): HashMap<String, String> {
        paramsMap.clear()
        // Only the text between the first and second "?" is parsed, so "page?a=1&b=2" gives {a=1,
        // b=2}.
        val split = url.split("?")
        if (split.size > 1) {
            if (split[1].contains("&")) {
                val split1 = split[1].split("&")
                for (split2 in split1) {
                    // A pair with no "=" maps to an empty string ("flag" gives flag=""), and a
                    // repeated key keeps its last value.
                    val split3 = split2.split("=")
                    paramsMap[split3[0]] = split3.getOrElse(1) { "" }
                }
            } else {
                // A query with a single pair, such as "courseId=9", is handled here as one key and
                // value.
                val split6 = split[1].split("=")
                paramsMap[split6[0]] = split6.getOrElse(1) { "" }
            }
        }
        return paramsMap
    }

    fun clickEvent(mContext: Context, linkUrl: String?, navTitle: String? = "无") {
        // A null link does nothing; decoding first lets the substring tests below match markers
        // that arrived percent-encoded.
        val decodeUrl = linkUrl?.let { URLDecoder.decode(it, "UTF-8") }
        decodeUrl?.also { itUrl ->
            val isSingleCoursePoster = itUrl.contains("singleCourseDetail")
            var paramsMap: HashMap<String, String>
            // Tested before every other marker, so a single-course link never reaches the later
            // branches even if it contains their text.
            if (isSingleCoursePoster) {
                if (UserSessionCache.getLoginUserInfo() == null) {
                    // A logged-out user is only sent to login, and the course is not opened
                    // afterwards by this call.
                    NativeRouter.openLogin(mContext)
                } else {
                    paramsMap = paramsSplit(itUrl)
                    // A courseType that is missing, not numeric or outside 0 to 5 matches no
                    // branch, so nothing opens.
                    when (paramsMap["courseType"]?.toIntOrNull()) {
                        0 -> {
                            //ColumnDetailActivity
                            CourseColumnDetailActivity.start(mContext, paramsMap["courseId"] ?: "", navTitle)
                        }
                        1 -> {
                            CourseFaceDetailActivity.start(mContext, paramsMap["courseId"] ?: "", navTitle)
                        }
                        2 -> {
                            //音频
                            CourseAudioActivity.start(mContext, paramsMap["courseId"], "", navTitle)
                        }
                        3 -> {
                            //视频
                            CourseVideoDetailActivity.launch(mContext, paramsMap["courseId"] ?: "", "", 0, false, navTitle)
                        }
                        4 -> {
                            //专属直播间
                            LiveDetailActivity.startSpecialLive(mContext, paramsMap["courseId"] ?: "", "", navTitle)
                        }
                        5 -> {
                            //文章合集
                            paramsMap["courseId"]?.let { it ->
                                val url = UrlConstant.getCollectionDetailUrl(it)
                                // Opens the collection page in the web view; without a courseId
                                // nothing happens.
                                CollegeCommonWebViewActivity.launch(mContext, url, "", true)
                            }
                        }
                    }
                }
            } else if (itUrl.contains("hotRecommendRankList")) {
                mContext.startActivity(Intent(mContext, CourseHotTopicActivity::class.java))
            }else if (itUrl.contains("live8List")) {
                mContext.startActivity(Intent(mContext, LiveAt8Activity::class.java))
            }else if (itUrl.contains("highQualityLiveList")) {
                CourseListByLabelActivity.start(mContext, "往期公开课")

            } else if (itUrl.contains("highQualitySpecialColumnList")){
                ///精专栏
                CourseColumnListActivity.start(mContext,0)

            } else if (itUrl.contains("tagCourseList")) {
                //跳转详细的专题列表
                paramsMap = paramsSplit(itUrl)
                // The same label goes in as both of the first two arguments, followed by -1.
                CourseBoutiqueListActivity.start(mContext, paramsMap["label"] ?: "", paramsMap["label"]
                        ?: "", -1)


            }  else if (itUrl.contains("showVoucherCenter")) {
                //我的优惠券跳转
                NativeRouter.openVoucherCenter(mContext)

            } else if (itUrl.lowercase().contains("seckillmore://url=")) {
                //跳转秒杀的方法
                val url = MatchUrlUtils.parseSeckillMoreUrl(itUrl)
                // When the seckill URL cannot be parsed into a page path, the click does nothing.
                if (url != null) {
                    var pagePath = url
                    // Picks "?" or "&" so the user, version and token parameters join any existing
                    // query: "p?a=1" becomes "p?a=1&userId=…", while "p" becomes "p?userId=…".
                    val isContainSymbol = url.contains("?")
                    if (isContainSymbol) {
                        pagePath += "&userId=" + UserSessionCache.getLoginUserInfo()?.hanukkahUserId +
                                "&appVersion=" + WSConstant.instance.appVersion +
                                "&token=" + PreferencesUtils.getCollegeToken(App.instance)
                    } else {
                        pagePath += "?userId=" + UserSessionCache.getLoginUserInfo()?.hanukkahUserId +
                                "&appVersion=" + WSConstant.instance.appVersion +
                                "&token=" + PreferencesUtils.getCollegeToken(App.instance)
                    }

                    val uri = UrlConstant.appendFromApp(pagePath)

                    CollegeCommonWebViewActivity.launch(mContext, uri)
                }
            } else if (itUrl.contains("on_open_highQualityGroupPurchaseList", true)) {
                GroupPurchaseActivity.start(mContext)
            } else if (itUrl.contains("html/detail") || itUrl.contains("articles/article/") || itUrl.contains("articleId=")) {
                ///精专文章页面  //资料库文章详情页
                val articleId = MatchUrlUtils.parseArticleId(itUrl)
                ReadArticleDetailActivity.start(mContext,articleId)
            } else {  //网页的跳转
                // Anything not matched above opens the decoded URL as a web page.
                CollegeCommonWebViewActivity.launch(mContext, itUrl)
            }
        }
    }
}
