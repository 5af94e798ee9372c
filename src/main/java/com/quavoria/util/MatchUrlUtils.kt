/*
 * Turns app-scheme links, web URLs and scanned QR text into screen launches. urlRouter picks a
 * branch from a source tag and then from keywords in the URL. matchUrl tries id extractors in a
 * fixed priority order and falls back to a web view. scanCourseQrCode handles scan results and
 * then finishes the scanning Activity. The parse helpers each try a list of regexes and return the
 * first capture, or null if none matches. Two condition lists are shared state across calls, and
 * the top-level functions at the end send click events and run the course sign-in flow.
 */
package com.quavoria.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import college.LiveDetailActivity
import college.column.CourseColumnDetailActivity
import college.face.FaceRecognitionActivity
import college.home.CourseFaceDetailActivity
import college.utils.NativeRouter
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.SearchCondition
import com.quavoria.hanukkah.judgement.detail.HistoricalJudgementActivity
import com.quavoria.hanukkah.judgement.detail.RegulationListActivity
import com.quavoria.hanukkah.judgement.detail.TTongCodeActivity
import com.quavoria.hanukkah.judgement.list.RelatedJudgementActivity
import com.quavoria.hanukkah.judgement.list.SearchJudgementListActivity
import com.quavoria.hanukkah.pay.PayForCodeActivity
import com.quavoria.hanukkah.profile.detail.ProfileDetailWebActivity
import com.quavoria.hanukkah.profile.judgement.ProfileJudgementActivity
import com.quavoria.hanukkah.profile.list.SearchProfileListActivity
import com.quavoria.hanukkah.regulation.detail.RegulationHistoryVersionActivity
import com.quavoria.hanukkah.regulation.detail.related.RegulationRelatedLawRegulationsActivity
import com.quavoria.hanukkah.regulation.detail.related.RelatedArticlesActivity
import com.quavoria.hanukkah.regulation.list.SearchRegulationListActivity
import com.quavoria.network.RestClient
import com.quavoria.opportunity.lawyer.archives.ArchivesQueryActivity
import com.quavoria.opportunity.main.SelectIdentityActivity
import com.quavoria.search.SearchActivity
import com.quavoria.user.FansActivity
import com.quavoria.user.GlobalWebViewActivity
import com.quavoria.user.MyArticleListActivity
import com.quavoria.user.WebViewActivity
import com.quavoria.user.authentication.NewVerificationWebViewActivity
import com.quavoria.user.refactor.CouponDetailActivity
import com.quavoria.user.wusongactivity.QuavoRiaActivityWebActivity
import com.quavoria.victory.article.detail.ReadArticleDetailActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import com.google.gson.Gson
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.course.CourseDetailActivity
import com.quavoria.user.course.CourseSignInActivity
import com.quavoria.user.course.CourseSignInFailedActivity

/**
 * 类说明： 跳转链接地址，解析urlType
 */
object MatchUrlUtils {

    /**
     * Holds the last result of parseConditions. Each call assigns a new list, so a list returned
     * earlier is not changed by later calls.
     */
    private var searchConditions: ArrayList<SearchCondition>? = null

    /**
     * A single list that getSectionName reuses. It is cleared and refilled on every call.
     */
    private var regulationConditions = arrayListOf<SearchCondition>()

    /**
     * When matchUrl's types argument equals this value, the unrecognised-QR toasts are enabled.
     */
    const val MATCHQRCODE = "QrCode"

    const val MATCHMESSAGE = "Message"

    /**
     * 判断来自发现的文章
     */
    const val URLFROM = "FOUNDCARD"

    //来自悟松AI的消息
    val WUSONGAI = "quavoriaAi"

    //悟松文章
    const val QUAVORIA = "quavoria"

    //工具
    const val TOOLS = "tools"

    //法规
    const val REGULATION = "regulation"

    //判例
    const val JUDGEMENT = "judgement"

    //文章
    const val ARTICLE = "article"

    //人物
    const val PROFILE = "profile"

    /**
     * Dispatches first on where, which is compared with the source constants above, and then on
     * substrings of url. A where value that matches none of them falls to the else branch and
     * opens url in WebViewActivity with an empty title. Inside each branch the checks are ordered,
     * and the first contains() that hits wins, so a URL carrying two keywords goes to the earlier
     * one. lawName is read only by the regulation search path.
     */
    fun urlRouter(context: Context, url: String, where: String, lawName: String?) {
        when (where) {
            REGULATION -> {
                // Only quavoria-prefixed links use the three action keywords. Each action needs a
                // non-empty regulation id and passes it as the regulationId extra. A quavoria link
                // with an id but none of the keywords does nothing.
                if (url.startsWith(QUAVORIA)) {
                    val id = parseRegulationId(url)
                    if (!TextUtils.isEmpty(id)) {
                        if (url.contains("reletedRegulationFromRegulation")) {
                            //查看相关法律法规
                            context.startActivity(Intent(context, RegulationRelatedLawRegulationsActivity::class.java).apply {
                                putExtra("regulationId", id)
                            })
                        } else if (url.contains("recommendArticleFromRegulation")) {
                            //推荐文章
                            context.startActivity(Intent(context, RelatedArticlesActivity::class.java).apply {
                                putExtra("regulationId", id)
                            })
                        } else if (url.contains("showHistoryVersion")) {
                            //历史版本法规
                            context.startActivity(Intent(context, RegulationHistoryVersionActivity::class.java).apply {
                                putExtra("regulationId", id)
                            })
                        }
                    }
                } else {
                    val id = parseRegulationId(url)
                    // For searchjudgements links the id is expected as a paragraph id and a
                    // paragraph name joined by &. Example:
                    // searchjudgements:regulation_paragraph_id=12&regulation_paragraph_name=Art3.
                    // The sixth regex gives 12&regulation_paragraph_name=Art3, which splits into
                    // [12, regulation_paragraph_name=Art3]. The second part goes through
                    // deCodeString and is parsed again; the eighth regex yields Art3. The title
                    // becomes the fixed prefix, then lawName, then Art3. Without an & the size
                    // check skips the search.
                    if (url.contains("searchjudgements")) {
                        val ids = id?.split("&")
                        if ((ids?.size ?: 0) > 1) {
                            getSectionName(context, ids!![0], "引用法规：${lawName} ${parseRegulationId(CommonUtils.deCodeString(ids[1]))}")
                        }
                    }
                }
            }
            TOOLS -> {
                if (url.contains("enquiryOrderCreate")) {
                    var identity = UserSessionCache.getUserIdentity()
                    // A missing cached identity, or userType 0, sends the user to choose an
                    // identity first. Any other userType goes straight to the archives query.
                    if (identity == null || identity.userType == 0) {
                        context.startActivity(Intent(context, SelectIdentityActivity::class.java))
                    } else {
                        context.startActivity(Intent(context, ArchivesQueryActivity::class.java))
                    }
                }
            }
            PROFILE -> {
                // Quavoria profile links are matched by action keyword, in this order: fans,
                // author articles, article, judgements by profileId, judgements by userId,
                // judgement detail, user page.
                if (url.startsWith(QUAVORIA)) {
                    if (url.contains("viewAllFans")) {
                        val userId = parseUserId(url)
                        FansActivity.start(context, "", userId)
                    } else if (url.contains("viewAuthorArticles")) {
                        val userId = parseUserId(url)
                        MyArticleListActivity.start(context, null, userId)
                    } else if (url.contains("viewQuavoriaArticle")) {
                        val articId = parseArticleId(url)
                        ReadArticleDetailActivity.start(context, articId)
                    } else if (url.contains("viewAllJudgements?profileId")) {
                        val proFileId = parseProfileId(url)
                        ProfileJudgementActivity.Companion.start(context, proFileId!!)
                    } else if (url.contains("viewAllJudgements?userId")) {
                        val userId = parseUserId(url)
                        userId?.let {
                            ProfileJudgementActivity.Companion.start(context, it)
                        }
                    } else if (url.contains("viewJudgementDetail")) {
                        val judgementId = parseJudgementId(url)
                        judgementId?.let {
                            NativeRouter.openJudgementDetailPage(context, judgementId)
                        }
                    } else if (url.contains("viewUserPage")) {
                        val userId = parseUserId(url)
                        // The user id may be null here; it is handed to
                        // CommonUtils.identityByUserId unchanged.
                        CommonUtils.identityByUserId(context, userId)
                    }
                } else {
                    // Any non-quavoria profile link is shown as a web page with a fixed title.
                    WebViewActivity.start(context, "联系我", url)
                }
            }
            JUDGEMENT -> {
                // Quavoria judgement links are matched by action keyword. Other judgement links
                // are matched by web path keywords further down.
                if (url.startsWith(QUAVORIA)) {
                    if (url.contains("recommendArticleFromJudgement")) {
                        val JudgementId = parseJudgementId(url)
                        context.startActivity(Intent(context, RelatedArticlesActivity::class.java).apply {
                            putExtra("judgementId", JudgementId)
                        })
                    } else if (url.contains("viewQuavoriaArticle")) {
                        val articId = parseArticleId(url)
                        ReadArticleDetailActivity.start(context, articId)
                    } else if (url.contains("viewTiantongList")) {
                        // Expects judgementId before the first & and tiantongCodeId after it. Only
                        // the judgement id is forwarded, and only when it is non-empty. The URL
                        // must contain an &, because ids[1] is read.
                        var ids = url.split("&")
                        var judgementId = parseJudgementId(ids[0])
                        var ttCodeId = parseTiantongCodeId(ids[1])
                        if (!TextUtils.isEmpty(judgementId)) {
                            context.startActivity(Intent(context, TTongCodeActivity::class.java).apply {
                                putExtra("judgementId", judgementId)
                            })
                        }
                    } else if (url.contains("viewTiantongCodeDetail")) {
                        var ctCodeId = parseTiantongCodeId(url)
                        // The detail page is a web view at HANUKKAH_URL + TIANTONGCODE_URL + code
                        // id + /page, so code T2 ends in T2/page.
                        WebViewActivity.start(context, "天同码", RestClient.get().HANUKKAH_URL +
                            RestClient.get().TIANTONGCODE_URL + ctCodeId + "/page")
                    } else if (url.contains("buyTiantongCode")) {
                        // Purchase needs a logged-in user. Without one, a toast is shown, the
                        // login screen opens and the method returns.
                        if (UserSessionCache.getLoginUserInfo() == null) {
                            FixedToastUtils.show(App.context, "请先登录")
                            NativeRouter.openLogin(context)
                            return
                        }
                        var ids = url.split("&")
                        if (ids[0].isBlank() || ids[1].isBlank()) {
                            return
                        }
                        var judgementId = parseJudgementId(ids[0])
                        var ttCodeId = parseTiantongCodeId(ids[1])
                        context.startActivity(Intent(context, PayForCodeActivity::class.java).apply {
                            // Missing ids are sent as empty strings, not null. sourcePage is
                            // always judgementDetail on this path.
                            putExtra("judgementId", if (TextUtils.isEmpty(judgementId) || null == judgementId) "" else judgementId)
                            putExtra("tiantongCodeId", if (!TextUtils.isEmpty(ttCodeId) && null != ttCodeId) ttCodeId else "")
                            putExtra("sourcePage", "judgementDetail")
                        })
                    } else if (url.contains("viewRelatedJudgements")) {
                        // Related judgements open only when a non-empty judgement id was
                        // extracted.
                        var judgementId = parseJudgementId(url)
                        if (!TextUtils.isEmpty(judgementId)) {
                            context.startActivity(Intent(context, RelatedJudgementActivity::class.java).apply {
                                putExtra("judgementId", judgementId)
                            })
                        }
                    }
                } else if (url.contains("profileinfo")) {
                    // Outside the quavoria scheme the keywords are profileinfo (profile page),
                    // seemorejudgements (history list) and searchrelatedjudgements (regulation
                    // list). Anything else opens a plain web view.
                    val id = parseProfileId(url)
                    ProfileDetailWebActivity.start(context, id)
                } else if (url.contains("seemorejudgements")) {
                    // The id may be null here; it is passed on as it is.
                    var id = parseJudgementId(url)
                    context.startActivity(Intent(context, HistoricalJudgementActivity::class.java).apply {
                        putExtra("judgementId", id)
                    })
                } else if (url.contains("searchrelatedjudgements")) {
                    // ids[1] is the text between the first and second = signs. It is decoded with
                    // CommonUtils.deCodeString and sent as lawItemses. The URL needs at least one
                    // =, since ids[1] is read before the blank check.
                    var ids = url.split("=")
                    if (!ids[1].isBlank()) {
                        var lawItem = CommonUtils.deCodeString(ids[1])
                        context.startActivity(Intent(context, RegulationListActivity::class.java).apply {
                            putExtra("lawItemses", lawItem)
                        })
                    }
                } else {
                    WebViewActivity.start(context, null, url)
                }
            }
            ARTICLE -> {
                // Checked in this order: regulation, live course, video, column, coupon. The first
                // keyword that matches decides, so a URL with both courseId and videoId opens the
                // live page.
                if (url.contains("lawAndRegulationId")) {
                    val regulationId = parseRegulationId(url)
                    NativeRouter.openRegulationDetailPage(context, regulationId)
                } else if (url.contains("courseId")) {
                    val courseId = parseCourseId(url)
                    courseId?.let {
                        LiveDetailActivity.startSpecialLive(context, it)
                    }
                } else if (url.contains("videoId")) {
                    val videoId = parseVideoId(url)
                    // A video link whose id cannot be extracted still launches, with an empty id.
                    CourseVideoDetailActivity.launch(context, videoId ?: "", "", 0)
                } else if (url.contains("columnDetail")) {
                    val columnId = parseColumnId(url)
                    columnId?.let {
                        CourseColumnDetailActivity.start(context, it)
                    }
                } else if (url.contains("voucherDetail")) {
                    val couponId = parseCouponId(url)
                    couponId?.let {
                        CouponDetailActivity.start(context, it)
                    }
                } else {
                    // Any other article link opens in the college web view.
                    CollegeCommonWebViewActivity.launch(context, url, null, true)
                }
            }
            WUSONGAI -> {
                if (url.startsWith(QUAVORIA)) {
                    // Every & is removed before parsing, so repeated conditions= segments run
                    // together into one whitespace-free capture that parseConditions then splits.
                    // The result is computed for every quavoria link. It is null when there is no
                    // conditions= key, and then the three search actions do nothing.
                    val conditions = parseConditions(url.replace("&", ""))// 搜索条件
                    if (url.contains("searchJudgements")) {
                        conditions?.let {
                            SearchJudgementListActivity.start(context, it, null)
                        }
                    } else if (url.contains("searchRegulations")) {
                        conditions?.let {
                            SearchRegulationListActivity.start(context, it, null)
                        }
                    } else if (url.contains("searchProfiles")) {
                        conditions?.let {
                            SearchProfileListActivity.startWithOptions(context, it, null)
                        }
                    } else if (url.contains("gotoSearchPage")) {
                        // The search-page type is chosen by substring, in the order judgements,
                        // regulations, profiles. If none is present, nothing opens.
                        if (url.contains("judgements")) {
                            SearchActivity.start(context, SearchActivity.TYPE_CASE)
                        } else if (url.contains("regulations")) {
                            SearchActivity.start(context, SearchActivity.TYPE_REGULATION)
                        } else if (url.contains("profiles")) {
                            SearchActivity.start(context, SearchActivity.TYPE_LAWYER)
                        }
                    }
                } else {
                    // Non-quavoria links from this source open as a web page with an empty title.
                    WebViewActivity.start(context, "", url)
                }
            }
            else -> {
                // Any unknown source tag also falls back to a web view of the raw url.
                WebViewActivity.start(context, "", url)
            }
        }
    }

    /**
     * 扫码获取悟松码
     */
    fun scanCourseQrCode(context: Activity, url: String) {
        // A blank scan shows a toast and returns before the final finish(). This is the only path
        // that leaves the scanning Activity open.
        if (url.isBlank()) {
            FixedToastUtils.show(App.context, "未能识别到当前二维码信息")
            return
        }
        // The uuid= regex takes the rest of the whitespace-free text. The courseId= regex stops at
        // the next & or whitespace.
        val pUuid = Pattern.compile("uuid=(\\S+)")
        val pCourseId = Pattern.compile("courseId=([^&\\s]+)")

        url.apply {
            // ws: codes are split on &. The first part must mention course and a second part must
            // exist; the uuid taken from the second part is handed to singState as the course id.
            // Example: ws:course&uuid=U7 gives U7.
            if (this.startsWith("ws:")) {
                val splits = this.split("&")
                if (splits[0].contains("course") && splits.size > 1) {
                    val matcher = pUuid.matcher(splits[1])
                    if (matcher.find()) {
                        val uuid = matcher.group(1)
                        uuid?.let {
                            singState(it)
                        }
                    }
                }
            } else if (this.contains("courseDetail")) {
                // Example: …courseDetail?courseId=42&from=qr yields 42, because the regex stops at
                // &.
                val matcher = pCourseId.matcher(this)
                if (matcher.find()) {
                    val courseId = matcher.group(1)
                    courseId?.let {
                        LiveDetailActivity.startSpecialLive(context, it)
                    }
                }
            } else if (this.contains("columnId")) { //课程专栏
                // columnId= captures up to whitespace, so any later & parameters stay in the id.
                val columnId = parseColumnId(this)
                columnId?.let {
                    CourseColumnDetailActivity.start(context, it)
                }
            } else if (this.contains("faceDetail")) { //面对面课程
                // Face-to-face codes need a non-blank course id; otherwise the unrecognised-code
                // toast is shown.
                val courseId = parseCourseId(this)
                if (courseId.isNullOrBlank())
                    FixedToastUtils.show(App.context, "未能识别到当前二维码信息")
                else
                    CourseFaceDetailActivity.start(context, courseId)
            } else if (this.contains("videoDetail")) { // 课程
                // A null course id reaches the elvis branch and shows the unrecognised-code toast.
                val courseId = parseCourseId(this)
                courseId?.let {
                    CourseVideoDetailActivity.launch(context, it)
                } ?: FixedToastUtils.show(App.context, "未能识别到当前二维码信息")
            } else if (this.contains("voucherDetail")) { //优惠券
                val couponId = parseCouponId(this)
                couponId?.let {
                    CouponDetailActivity.start(context, it)
                }
            } else if (this.contains("articleDetail") || this.contains("articleId=")) { //文章详情
                // Both article branches rely on parseArticleId, which accepts the
                // articles/article/, articleId= and html/detail/ forms.
                val articleId = parseArticleId(this)
                ReadArticleDetailActivity.start(context, articleId)
            } else if (this.contains("html/detail/")) {
                val articleId = parseArticleId(this)
                ReadArticleDetailActivity.start(context, articleId)
            } else if (this.startsWith("wsapp://")) {
                if (this.contains("lawyerauth")) {
                    // The page is chosen from the cached authentication state. With no cached
                    // info, nothing opens.
                    val authoInfo = UserSessionCache.getAuthenticationCenterInfo()
                    authoInfo?.also {
                        // State 3 opens the card page under kw_h5_base_url. It opens with auth
                        // when a legal user is cached, and with card parameters otherwise.
                        if (it.state == 3) {
                            val url = context.getString(R.string.kw_h5_base_url) + "/card"
                            if (UserSessionCache.getLegalUserInfo() != null) {
                                QuavoRiaActivityWebActivity.startWithAuth(context, url)
                            } else {
                                QuavoRiaActivityWebActivity.startWithCardParams(context, url)
                            }
                        } else if (it.state == 0) {
                            // States 0 and 4 build the same credentials URL from app_function_url.
                            // It carries the login user's hanukkahUserId and the stored
                            // collegeToken and is opened through startWithoutFinish.
                            val url = context.getString(R.string.app_function_url) + "/credentials?userId=" + (UserSessionCache.getLoginUserInfo()?.hanukkahUserId
                                ?: null) + "&token=${PreferencesUtils.getStringPreference(context, "collegeToken")}&from=app"
                            NewVerificationWebViewActivity.startWithoutFinish(context, url, false, "身份认证")
                        } else if (it.state == 4) {
                            val url = context.getString(R.string.app_function_url) + "/credentials?userId=" + (UserSessionCache.getLoginUserInfo()?.hanukkahUserId
                                ?: null) + "&token=${PreferencesUtils.getStringPreference(context, "collegeToken")}&from=app"
                            NewVerificationWebViewActivity.startWithoutFinish(context, url, false, "身份认证")
                        } else {
                            // Every other state builds its path with WSConstant.getCredentialsPath
                            // from the cached userId (forced non-null), state, source and
                            // reAuthorization.
                            val url = context.getString(R.string.kw_h5_base_url) + WSConstant.getCredentialsPath(it.userId!!, it.state, it.source, it.reAuthorization)
                            QuavoRiaActivityWebActivity.startCooperated(context, url)
                        }
                    }
                }
            } else {
                // Any other code text is reported as unrecognised.
                FixedToastUtils.show(App.context, "未能识别到当前二维码信息")
            }
        }
        // Runs after every non-blank scan, whichever branch ran, so the scanner closes once its
        // result has been dispatched.
        context.finish()
    }

    /**
     * Tries six regexes in order and returns the first capture, or null. \S+ is greedy, so the
     * regexes ending in / or ? stop at the last / or ? of the whitespace-free run. Example:
     * …/articles/article/A9?from=x fails the first regex because no / follows, and the second
     * returns A9.
     */
    fun parseArticleId(s: String): String? {
        val pArticleId = Pattern.compile("articles/article/(\\S+)/")
        val pArticleId2 = Pattern.compile("articles/article/(\\S+)\\?")
        val pArticleId3 = Pattern.compile("articles/article/(\\S+)")
        val pArticleId4 = Pattern.compile("articleId=([^&\\s]+)")
        val pArticleId5 = Pattern.compile("html/detail/(\\S+)/")
        val pArticleId6 = Pattern.compile("html/detail/(\\S+)\\?")
        // Each while loop returns on its first find, so it works as a single if.
        val matcher = pArticleId.matcher(s)
        while (matcher.find()) {
            return matcher.group(1)
        }
        val matcher2 = pArticleId2.matcher(s)
        while (matcher2.find()) {
            return matcher2.group(1)
        }
        // This catch-all runs to the end of the whitespace-free text. The articleId= and
        // html/detail/ regexes are therefore reached only when articles/article/ is absent.
        val matcher3 = pArticleId3.matcher(s)
        while (matcher3.find()) {
            return matcher3.group(1)
        }
        // Stops at & or whitespace, so articleId=55&x=1 gives 55.
        val matcher4 = pArticleId4.matcher(s)
        while (matcher4.find()) {
            return matcher4.group(1)
        }
        val matcher5 = pArticleId5.matcher(s)
        while (matcher5.find()) {
            return matcher5.group(1)
        }
        val matcher6 = pArticleId6.matcher(s)
        while (matcher6.find()) {
            return matcher6.group(1)
        }
        return null
    }

    /**
     * Captures everything after faceId= up to whitespace.
     */
    fun parseFaceId(s: String): String? {
        val pProfileId = Pattern.compile("faceId=(\\S+)")
        val matcher = pProfileId.matcher(s)
        while (matcher.find()) {
            return matcher.group(1)
        }
        return null
    }

    /**
     * Regexes run from the most specific terminator to the least, and the first capture wins. pId=
     * here has no word boundary, so it also matches inside longer keys ending in pId. Example:
     * profile/P3/ gives P3.
     */
    private fun parseProfileId(findProfileId: String?): String? {
        val pProfileId1 = Pattern.compile("profile/(\\S+)/")
        val pProfileId2 = Pattern.compile("profileId=(\\S+)/")
        val pProfileId3 = Pattern.compile("profileId=(\\S+)")
        val pProfileId4 = Pattern.compile("pId=(\\S+)&")
        val pProfileId5 = Pattern.compile("pId=(\\S+)")
        val pProfileId6 = Pattern.compile("vId=(\\S+)&pId=(\\S+)")

        val matcher1 = pProfileId1.matcher(findProfileId)
        while (matcher1.find()) {
            return matcher1.group(1)
        }

        val matcher2 = pProfileId2.matcher(findProfileId)
        while (matcher2.find()) {
            return matcher2.group(1)
        }

        val matcher3 = pProfileId3.matcher(findProfileId)
        while (matcher3.find()) {
            return matcher3.group(1)
        }

        val matcher4 = pProfileId4.matcher(findProfileId)
        while (matcher4.find()) {
            return matcher4.group(1)
        }

        val matcher5 = pProfileId5.matcher(findProfileId)
        while (matcher5.find()) {
            return matcher5.group(1)
        }

        val matcher6 = pProfileId6.matcher(findProfileId)
        while (matcher6.find()) {
            return matcher6.group(1) + matcher6.group(2)
        }
        return null
    }

    /**
     * userId= is tried first and takes the rest of the whitespace-free text. The user/ and vId=
     * forms are used only when no userId= key is present.
     */
    private fun parseUserId(findProfileIds: String?): String? {
        val pProfileId2 = Pattern.compile("userId=(\\S+)")
        val pProfileId3 = Pattern.compile("user/(\\S+)/")
        val pProfileId4 = Pattern.compile("vId=(\\S+)&")
        val pProfileId5 = Pattern.compile("vId=(\\S+)")
        val matcher2 = pProfileId2.matcher(findProfileIds)
        while (matcher2.find()) {
            return matcher2.group(1)
        }

        val matcher3 = pProfileId3.matcher(findProfileIds)
        while (matcher3.find()) {
            return matcher3.group(1)
        }

        val matcher4 = pProfileId4.matcher(findProfileIds)
        while (matcher4.find()) {
            return matcher4.group(1)
        }
        val matcher5 = pProfileId5.matcher(findProfileIds)
        while (matcher5.find()) {
            return matcher5.group(1)
        }
        return null
    }

    /**
     * Tries, in order: a judgement/…/ path, the mobile detail query with a trailing /, judgement=,
     * the mobile detail query without /, and judgementId=. judgement= needs the = right after
     * judgement, so it does not match judgementId=. Example: …/judgement/J5/ gives J5.
     */
    private fun parseJudgementId(url: String?): String? {
        val pJudgementId1 = Pattern.compile("judgement/(\\S+)/")
        val pJudgementId2 = Pattern.compile("mobile/detail/detail\\?id=(\\S+)/")
        val pJudgementId3 = Pattern.compile("judgement=(\\S+)")
        val pJudgementId4 = Pattern.compile("mobile/detail/detail\\?id=(\\S+)")
        val pJudgementId5 = Pattern.compile("judgementId=(\\S+)")
        val matcher = pJudgementId1.matcher(url)
        while (matcher.find()) {
            return matcher.group(1)
        }

        val matcherId2 = pJudgementId2.matcher(url)
        while (matcherId2.find()) {
            return matcherId2.group(1)
        }

        val matcher3 = pJudgementId3.matcher(url)
        while (matcher3.find()) {
            return matcher3.group(1)
        }

        val matcherId4 = pJudgementId4.matcher(url)
        while (matcherId4.find()) {
            return matcherId4.group(1)
        }

        val matcherId5 = pJudgementId5.matcher(url)
        while (matcherId5.find()) {
            return matcherId5.group(1).toString()
        }
        return null
    }

    /**
     * Returns everything after tiantongCodeId= up to whitespace, or null.
     */
    private fun parseTiantongCodeId(url: String?): String? {
        val pCodeId = Pattern.compile("tiantongCodeId=(\\S+)")
        val matcher = pCodeId.matcher(url)
        while (matcher.find()) {
            return matcher.group(1)
        }
        return null
    }

    /**
     * Nine regexes; the first capture wins. The pId= forms use \b, so pId must start a word:
     * appId=9 does not match, but ?pId=9 does. urlRouter relies on the searchjudgements paragraph
     * form being tried before regulation_id= and regulation_paragraph_name=, so that it gets the
     * id&name remainder.
     */
    private fun parseRegulationId(url: String?): String? {
        val pRegulation1 = Pattern.compile("lawAndRegulationId/(\\S+)/")
        val pRegulation2 = Pattern.compile("lawAndRegulationId=(\\S+)&")
        val pRegulation3 = Pattern.compile("lawAndRegulationId=(\\S+)")
        val pRegulation4 = Pattern.compile("\\bpId=(\\S+)&")
        val pRegulation5 = Pattern.compile("\\bpId=(\\S+)")
        val pRegulation6 = Pattern.compile("searchjudgements:regulation_paragraph_id=(\\S+)")
        val pRegulation7 = Pattern.compile("regulation_id=(\\S+)")
        val pRegulation8 = Pattern.compile("regulation_paragraph_name=(\\S+)")
        val pRegulation9 = Pattern.compile("regulationId=(\\S+)")
        val matcher = pRegulation1.matcher(url)
        while (matcher.find()) {
            return matcher.group(1)
        }
        val matcher2 = pRegulation2.matcher(url)
        while (matcher2.find()) {
            return matcher2.group(1)
        }
        val matcher3 = pRegulation3.matcher(url)
        while (matcher3.find()) {
            return matcher3.group(1)
        }
        val matcher4 = pRegulation4.matcher(url)
        while (matcher4.find()) {
            return matcher4.group(1)
        }
        val matcher5 = pRegulation5.matcher(url)
        while (matcher5.find()) {
            return matcher5.group(1)
        }
        val matcher6 = pRegulation6.matcher(url)
        while (matcher6.find()) {
            return matcher6.group(1)
        }
        val matcher7 = pRegulation7.matcher(url)
        while (matcher7.find()) {
            return matcher7.group(1)
        }
        val matcher8 = pRegulation8.matcher(url)
        while (matcher8.find()) {
            return matcher8.group(1)
        }
        val matcher9 = pRegulation9.matcher(url)
        while (matcher9.find()) {
            return matcher9.group(1)
        }
        return null
    }

    /**
     * @Description : 获取Watch Condition Message id
     */
    private fun parseWatchConditionId(findWatchConditionId: String?): String? {
        val pWatchConditionId = Pattern.compile("watchConditionMessageId=(\\S+)")
        val matcher = pWatchConditionId.matcher(findWatchConditionId)
        while (matcher.find()) {
            return matcher.group(1)
        }
        return null
    }

    /**
     * @Description : 获取Classify 搜索条件
     */
    fun parseConditions(s: String): ArrayList<SearchCondition>? {
        // Each call replaces the shared searchConditions list and returns that list, or null when
        // there is no conditions= key. Example: conditions=judgement+x+1+L gives one condition
        // with type judgement, value x, searchType 1 and label L.
        val pSearchCondition = Pattern.compile("conditions=(\\S+)")
        val matcher = pSearchCondition.matcher(s)
        searchConditions = ArrayList()
        if (matcher.find()) {
            val condition = matcher.group(1)
            // After urlRouter strips &, conditions=a+b+c+dconditions=e+f+g+h captures
            // a+b+c+dconditions=e+f+g+h. Splitting on conditions= then gives one segment per
            // condition.
            val classify = condition.split("conditions=")
            for (classifyStr in classify) {
                val searchCondition = SearchCondition()
                // Each segment must hold at least four +-separated parts, in the order type,
                // value, searchType, label.
                val value = classifyStr.split("+")
                searchCondition.value = value[1]
                searchCondition.searchType = value[2]
                searchCondition.type = value[0]
                searchCondition.label = value[3]
                searchConditions?.add(searchCondition)
            }
            return searchConditions!!
        }
        return null
    }

    /**
     * @Description : get course id
     */
    fun parseCourseId(s: String): String? {
        // Stops at & or whitespace, unlike most of the other helpers here, so courseId=42&t=1
        // gives 42.
        val pCourseId = Pattern.compile("courseId=([^&\\s]+)")
        val matcher = pCourseId.matcher(s)
        while (matcher.find()) {
            return matcher.group(1)
        }
        return null
    }

    /**
     * The capture must be a plain integer, or Integer.valueOf throws NumberFormatException.
     * courseType=2 gives 2.
     */
    fun parseCourseType(s: String): Int? {
        val pCourseId = Pattern.compile("courseType=(\\S+)")
        val matcher = pCourseId.matcher(s)
        while (matcher.find()) {
            val type = matcher.group(1)
            return Integer.valueOf(type)
        }
        return null
    }

    /**
     * 获取视频ID
     */
    fun parseVideoId(s: String): String? {
        // Returns everything after videoId= up to whitespace, or null.
        val pId = Pattern.compile("videoId=(\\S+)")
        val matcher = pId.matcher(s)
        while (matcher.find()) {
            return matcher.group(1)
        }
        return null
    }

    /**
     * Returns everything after columnId= up to whitespace, or null.
     */
    fun parseColumnId(s: String): String? {
        val p = Pattern.compile("columnId=(\\S+)")
        val matcher = p.matcher(s)
        while (matcher.find()) {
            return matcher.group(1)
        }
        return null
    }

    /**
     * matchUrl uses this as its last id check before the http fallback.
     */
    fun parseExamPaperId(s: String): String? {
        val p = Pattern.compile("examPaperId=(\\S+)")
        val matcher = p.matcher(s)
        while (matcher.find()) {
            return matcher.group(1)
        }
        return null
    }

    /**
     * Returns everything after couponId= up to whitespace, or null.
     */
    fun parseCouponId(s: String): String? {
        val p = Pattern.compile("couponId=(\\S+)")
        val matcher = p.matcher(s)
        while (matcher.find()) {
            return matcher.group(1)
        }
        return null
    }


    fun parseSeckillMoreUrl(url: String): String? {
        val pUrl = Pattern.compile("url=(\\S+)")
        val matcher = pUrl.matcher(url)
        while (matcher.find()) {
            return matcher.group(1)
        }
        return null
    }

    /**
     * Builds one regulation condition with searchType 13 and the given label, and opens the
     * judgement search with it. The list is the shared field, so the instance handed to the search
     * screen is cleared and refilled by the next call.
     */
    private fun getSectionName(context: Context, ids: String, title: String) {
        regulationConditions.clear()
        regulationConditions.add(SearchCondition().apply {
            type = "regulation"
            this.value = ids
            searchType = "13"
            label = title
        })
        SearchJudgementListActivity.start(context, regulationConditions, null)
    }

    /**
     * Tries article, judgement, regulation, course and exam-paper ids in that order. It opens the
     * screen for the first non-empty one and returns true. Otherwise an http-prefixed URL opens in
     * a web view and also returns true; anything else returns false. Example: a URL carrying both
     * articleId= and courseId= opens the article.
     */
    fun matchUrl(activity: Activity, url: String, types: String? = null, urlFrom: String? = null): Boolean {
        var resultHandler = false
        val articleId = parseArticleId(url)
        if (!articleId.isNullOrEmpty()) {
            resultHandler = true
            // A click is sent through clickEvent before opening only when urlFrom equals URLFROM.
            if (urlFrom == URLFROM) {
                clickEvent("openArticle", null, null, articleId, null, activity.getString(R.string.openArticleFromFound))
            }
            ReadArticleDetailActivity.start(activity, articleId)
            return resultHandler
        }


        // Reached only when no article id was found.
        val judgementId = parseJudgementId(url)

        judgementId?.let {
            if (!it.isEmpty()) {
                resultHandler = true
                NativeRouter.openJudgementDetailPage(activity, judgementId)
                return resultHandler
            }
        }

        val regulationId = parseRegulationId(url)
        regulationId?.let {
            if (!it.isEmpty()) {
                resultHandler = true
                NativeRouter.openRegulationDetailPage(activity, regulationId)
                return resultHandler
            }
        }

        val courseId = parseCourseId(url)
        courseId?.let {
            if (!it.isEmpty()) {
                resultHandler = true
                LiveDetailActivity.startSpecialLive(activity, it)
                return resultHandler
            }
        }

        val examPaperId = parseExamPaperId(url)
        examPaperId?.let {
            if (!it.isEmpty()) {
                resultHandler = true
                FaceRecognitionActivity.launch(activity, examPaperId)
                return resultHandler
            }
        }
        if (url.startsWith("http")) {
            // tagList pages open in GlobalWebViewActivity and receive urlFrom, or an empty string
            // when it is null.
            if (url.contains("tagList")) {
                GlobalWebViewActivity.start(activity, if (urlFrom == null) "" else urlFrom, url)
            } else {
                WebViewActivity.start(activity, "", url)
            }
            resultHandler = true
        } else {
            // 不是链接，是字符串
            if (types.equals(MATCHQRCODE) && !url.contains("dwz.cn")) {
                // For non-URL QR text without dwz.cn, two toasts are shown: a fixed message and
                // then the raw text. Kotlin's nullable equals returns false when types is null, so
                // callers without types see no toast.
                FixedToastUtils.show(App.context, "无法识别二维码")
                FixedToastUtils.show(App.context, url)
            }
        }
        // True only when some screen was opened.
        return resultHandler
    }

    private fun queryLongUrl(activity: Activity, shortUrl: String) {
        if (shortUrl.contains("dwz.cn")) {
            val okHttpClient: OkHttpClient = OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build()

            val formBody = FormBody.Builder()
                    .add("tinyurl", shortUrl)
                    .build()

            val request = Request.Builder()
                    .url("http://dwz.cn/query.php")
                    .post(formBody)
                    .build()
            //new call
            okHttpClient.newCall(request)
                    .enqueue(LongUrlCallback(activity))
        }
    }

    private class LongUrlCallback(activity: Activity) : Callback {
        private var activityCache: WeakReference<Activity> = WeakReference(activity)
        override fun onResponse(call: Call, response: Response) {
            val activity = activityCache.get()
            val data = response.body?.string()
            var longUrl = ""
            if (data?.isNotBlank() == true) {
                val myResponse = JSONObject(data)
                val code = myResponse.getInt("Code")
                if (code == 0) {
                    val longUrlObject = myResponse.getJSONObject("LongUrl")
                    longUrl = longUrlObject.getString("0")
                }
                if (activity?.isFinishing == false && longUrl.isNotBlank()) {
                    activity.runOnUiThread {
                        WebViewActivity.start(activity, "", longUrl)
                    }
                }
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            activityCache.get()?.let { activity ->
                activity.runOnUiThread { FixedToastUtils.show(activity, e.toString()) }
            }
        }
    }

}

/**
 * Sends one analytics event through RestClient. Both subscribe handlers are empty, so the result
 * and any error are ignored.
 */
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
    // Runs the second sign-in for a course. Success shows a toast. On failure the server message
    // is shown only for a QuavoRiaThrowable; other errors stay silent.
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
    // Requires a logged-in user. Without one, nothing happens and no request is sent.
    val info = UserSessionCache.getLoginUserInfo()
    if (info != null) {
        RestClient.get().courseSignState(courseId)
                .subscribe({ response ->
                    val type = response.appSignType
                    // appSignType 2 opens course detail and sends the second sign-in. 3 opens the
                    // sign-in page. null or any other value opens the failure page.
                    if (type == null || type != 2) {
                        if (type == null || type != 3) {
                            // The launch goes through App.context2 rather than a caller's
                            // Activity. Android requires FLAG_ACTIVITY_NEW_TASK when the starting
                            // context is not an Activity.
                            val intent = Intent(App.context2, CourseSignInFailedActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            App.context2.startActivity(intent)
                        } else {
                            // The response gains the course id and the user's phone, and is passed
                            // to CourseSignInActivity as Gson JSON.
                            response.courseId = courseId
                            response.phone = info.phone
                            CourseSignInActivity.start(App.context2, Gson().toJson(response))
                        }
                    } else {
                        // A null course id is sent as an empty string to the detail screen but
                        // stays null for the second sign-in.
                        CourseDetailActivity.start(App.context2, courseId ?: "")
                        signSecond(courseId)
                    }
                }, { throwable ->
                    FixedToastUtils.show(App.context2, "请重试")
                    // Any request error shows a retry toast and prints the stack trace.
                    throwable.printStackTrace()
                })
    }
}
