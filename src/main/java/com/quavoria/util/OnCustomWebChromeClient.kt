/*
 * Intercepts every URL a WebView tries to load and turns recognised custom schemes and query
 * markers into native actions: finishing the activity, dialling, sharing, opening course, video,
 * coupon or preview screens, emailing files, or starting an exam check-in after a permission
 * request. shouldOverrideUrlLoading tests the URL against a fixed sequence of substring or prefix
 * checks, and the first match wins. Every path returns true, so the WebView never loads the URL
 * itself. URLs that match nothing go to MatchUrlUtils.matchUrl or CommonClickEvent4Web, chosen by
 * the hosting activity's type and useCollegeHomeEvent. The constructor fields supply the hosting
 * activity and the course context that some branches forward.
 */
package com.quavoria.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import college.LiveAt8Activity
import college.LiveDetailActivity
import college.LiveRoomActivity
import college.column.CourseColumnDetailActivity
import college.face.FaceRecognitionActivity
import college.home.CourseFaceDetailActivity
import college.utils.FlutterCallNative
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpOptions
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.AccountSettingsActivity
import com.quavoria.user.EditInfoActivity
import com.quavoria.user.LawyerEditInfoActivity
import com.quavoria.user.WebViewActivity
import com.quavoria.user.certification.EditGeneralInfoActivity
import com.quavoria.user.course.CourseDetailActivity
import com.quavoria.user.refactor.CouponDetailActivity
import com.valranex.ValraNexActivity
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * context is used both to start screens and to finish or set a result on; courseId is forwarded by
 * the download and coupon-icon branches, sourcePage only by the singleCourseDetail branch, and
 * useCollegeHomeEvent only in the final fallback, where just true selects CommonClickEvent4Web.
 */
abstract class OnCustomWebChromeClient(
        var context: Activity,
        var courseId: String? = null,
        var useCollegeHomeEvent: Boolean? = false,
        var sourcePage: String? = "无"
) : WebViewClient() {

    val regex =
            "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$"


    /**
     * Shows an email-input dialog that stays open while the input is invalid. It closes only on
     * cancel or when the request succeeds or fails. The courseId parameter shadows the field and
     * is passed the field's value by the caller.
     */
    private fun sendEmailDialog(context: Context, fileIds: List<String>, courseId: String? = null) {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(
            R.layout.dialog_send_email, null, false
        )
        val cancelView = view.findViewById<TextView>(R.id.cancel)
        val confirmView = view.findViewById<TextView>(R.id.confirm)
        val emailInput = view.findViewById<EditText>(R.id.inputEmail)

        builder.setView(view)
        builder.create()
        val dialog = builder.show()
        // Compiled once per dialog, not per click, and reused by the confirm listener.
        val pattern = Pattern.compile(regex)
        cancelView.setOnClickListener {
            dialog.dismiss()
        }
        confirmView.setOnClickListener {
            // The trimmed input is checked twice in order: blank input gets the "enter an email"
            // toast, and a non-matching address gets the "enter a correct email" toast.
            if (emailInput.text.toString().trim().isBlank()) {
                FixedToastUtils.show(context, "请输入邮箱")
                return@setOnClickListener
            } else if (!pattern.matcher(emailInput.text.toString().trim()).matches()) {
                FixedToastUtils.show(context, "请输入正确邮箱")
                return@setOnClickListener
            } else {
                // A null or empty courseId selects the plain file-send endpoint; any other value
                // selects the column download endpoint, which also takes the course id.
                if (courseId == null || courseId == "") {
                    RestClient.get()
                        .sendFileByEmail(
                            emailInput.text.toString().trim(), fileIds
                        ).subscribe({
                            dialog.dismiss()
                            FixedToastUtils.show(
                                context, "发送成功，请注意查收"
                            )
                        }, { e ->
                            dialog.dismiss()
                            // Only QuavoRiaThrowable carries a user-facing msg; other errors close
                            // the dialog silently apart from the stack trace.
                            if (e is QuavoRiaThrowable) {
                                FixedToastUtils.show(context, e.msg)
                            }
                            e.printStackTrace()
                        })
                } else {
                    RestClient.get()
                        .columnFilesDownload(
                            courseId, emailInput.text.toString().trim(), fileIds
                        ).subscribe({
                            dialog.dismiss()
                            FixedToastUtils.show(
                                context, "发送成功，请注意查收"
                            )
                        }, { e ->
                            dialog.dismiss()
                            if (e is QuavoRiaThrowable) {
                                FixedToastUtils.show(context, e.msg)
                            }
                            e.printStackTrace()
                        })
                }
            }
        }
    }

    /**
     * Suppresses the lint warning for the locale-less toLowerCase calls used in the
     * case-insensitive checks below.
     */
    @SuppressLint("DefaultLocale")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            // replace removes every occurrence of the scheme, and the remainder is passed on as
            // the share payload.
            if (url?.contains("sharelawyercard://") == true) {
                val shareInfo = url.replace("sharelawyercard://", "")
                WeChatSharedUtils.sharedMiniProgram(shareInfo)
                return true
            }
            if (url?.contains("click:navigationback") == true) {
                context.finish()
                return true
            }
            if (url?.contains("clickback:") == true) {
                context.finish()
                return true
            }
            if (url?.contains("closewindow:") == true) {
                context.finish()
                return true
            }
            // Matches "tel:" anywhere in the URL; ACTION_DIAL opens the dialer with the number
            // filled in but does not place the call.
            if (url?.contains("tel:") == true) {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_DIAL, uri)
                context.startActivity(intent)
                return true
            }
            if (url?.contains("click:navigationback") == true) {
                context.finish()
                return true
            }
            if (url?.contains("click:showcard") == true) {
                // The user id may be null when no login info is cached; it is passed through as
                // is.
                CommonUtils.identityByUserId(context, UserSessionCache.getLoginUserInfo()?.userId)
                return true
            }
            if (url?.contains("click:editcard") == true) {
                // -1 opens EditInfoActivity and 0 opens LawyerEditInfoActivity; any other type,
                // including null when no user is cached, opens EditGeneralInfoActivity.
                when (UserSessionCache.getLoginUserInfo()?.certificationType) {
                    -1 -> context.startActivity(Intent(context, EditInfoActivity::class.java))
                    0 -> context.startActivity(Intent(context, LawyerEditInfoActivity::class.java))
                    else -> context.startActivity(Intent(context, EditGeneralInfoActivity::class.java))
                }
                return true
            }
            if (url?.contains("click:accountsetting") == true) {
                context.startActivity(Intent(context, AccountSettingsActivity::class.java))
                return true
            }
            if (url?.toLowerCase()?.startsWith("wscourse") == true) {
                // 特别课程
                if (url.contains("courseid")) {
                    val ids = url.split("courseid=")
                    if (ids.size > 1) {
                        LiveDetailActivity.startSpecialLive(context, ids[1])
                    }
                }
                return true
            }
            // The prefix test here is case-sensitive, unlike the wscourse branch.
            if (url?.startsWith("wsofflinecourse") == true) {
                // 面授课
                if (url.contains("courseid")) {
                    val ids = url.split("courseid=")
                    if (ids.size > 1) {
                        CourseDetailActivity.start(context, ids[1])
                    }
                }
                return true
            }
            if (url?.toLowerCase()?.contains("xetcoursepreviewurl=") == true) {
                val ids = url.split("xetcoursepreviewurl=", ignoreCase = true)
                if (ids.size > 1) {
                    // Decoding turns "%3A%2F%2F" back into "://". A malformed percent escape makes
                    // URLDecoder.decode throw IllegalArgumentException, which is not caught here.
                    val id = URLDecoder.decode(ids[1], "UTF-8")
                    ValraNexActivity.launch(context, id)
                }
                return true
            }
            if (url?.toLowerCase()?.startsWith("livecourse://") == true) {
                if (url.contains("previewurl")) {
                    val ids = url.split("previewurl=")
                    if (ids.size > 1) {
                        val path = URLDecoder.decode(ids[1], "UTF-8")
                        // Inside a live room the room is switched into live mode and, with overlay
                        // permission, shrunk to picture-in-picture before the preview opens. The
                        // preview page opens on every path.
                        if (context is LiveRoomActivity) {
                            LiveRoomActivity.setModeLive(true)
                            if ((context as? LiveRoomActivity)?.canDrawOverlays == true) {
                                (context as? LiveRoomActivity)?.videoPip(hasSuspend = false, isActivity = true)
                                WebViewActivity.start(context, "预览", path)
                            } else {
                                WebViewActivity.start(context, "预览", path)
                            }
                        } else {
                            WebViewActivity.start(context, "预览", path)
                        }
                    }
                } else if (url.contains("dowloadfileid")) {
                    val ids = url.split("dowloadfileid=")
                    if (ids.size > 1) {
                        // "a,b" becomes ["a","b"] and a single id is wrapped in a one-item list,
                        // so sendEmailDialog always receives a list.
                        if (ids[1].contains(",")) {
                            val array = ids[1].split(",")
                            sendEmailDialog(context, array, courseId)
                        } else {
                            sendEmailDialog(context, arrayListOf(ids[1]), courseId)
                        }
                    }
                }
                return true
            }
            if (url?.contains("courselist") == true) {
                LiveAt8Activity.start(context, "课程回看")
                return true
            }
            // Both the test and the split ignore case, so "WSCoursePreviewChatImg=" is handled the
            // same way.
            if (url?.toLowerCase()?.contains("wscoursepreviewchatimg=") == true) {
                val ids = url.split("wscoursepreviewchatimg=", ignoreCase = true)
                if (ids.size > 1) {
                    showBigPicture(ids[1])
                }
                return true
            }
            if (url?.contains("videoColumn") == true) {
                // 观看课程
                val ids = url.split("videoColumn=")
                if (ids.size > 1) {
                    // The part after "videoColumn=" is cut at "&". The first segment goes to
                    // parseVideoId and the second, if present, to parseColumnId; a null result
                    // becomes an empty string.
                    val id = ids[1].split("&")
                    val videoId = MatchUrlUtils.parseVideoId(id[0])
                    val columnId = if (id.size > 1) MatchUrlUtils.parseColumnId(id[1]) else null
                    CourseVideoDetailActivity.launch(context, videoId ?: "", columnId ?: "", 0)
                }
                return true
            }

            if (url?.contains("courseColumn") == true) {
                // 观看课程
                val ids = url.split("courseColumn=")
                if (ids.size > 1) {
                    val id = ids[1].split("&")
                    // This local courseId shadows the constructor field only inside this branch.
                    val courseId = MatchUrlUtils.parseCourseId(id[0])
                    val columnId = if (id.size > 1) MatchUrlUtils.parseColumnId(id[1]) else null
                    LiveDetailActivity.startSpecialLive(context, courseId ?: "", columnId ?: "")
                }
                return true
            }


            // faceId, videoId and columnId are tested in this order, so a URL carrying both
            // videoId and columnId opens the video screen.
            if (url?.contains("faceId") == true) {
                val faceId = MatchUrlUtils.parseFaceId(url)
                // A URL whose face id cannot be parsed is still consumed and opens nothing.
                if (faceId != null) {
                    CourseFaceDetailActivity.start(this.context, faceId)
                }
                return true
            }

            if (url?.contains("videoId") == true) {
                val videoId = MatchUrlUtils.parseVideoId(url)
                // Unlike the faceId and columnId branches, an unparsed id still launches the
                // screen with an empty video id.
                CourseVideoDetailActivity.launch(context, videoId ?: "", "", 0)
                return true
            }

            if (url?.contains("columnId") == true) {
                val columnId = MatchUrlUtils.parseColumnId(url)
                if (columnId != null) {
                    CourseColumnDetailActivity.start(context, columnId)
                }
                return true
            }


            if (url?.contains("clickEnableCouponsIcon") == true) {
                // Runs only when courseId is non-null; an empty string still goes through.
                courseId?.let { BottomMenuUtil.couponInCourse(context, it) }
                return true
            }

            //flutter 客户端优惠券领取详情
            if (url?.contains("flutterCouponDetail") == true) {
                // contains is case-sensitive, so this branch and the couponDetail branch match
                // different spellings, and both open the same coupon screen.
                MatchUrlUtils.parseCouponId(url)?.let {
                    CouponDetailActivity.start(this.context, it)
                }
                return true
            }


            //优惠券领取详情
            if (url?.contains("couponDetail") == true) {
                MatchUrlUtils.parseCouponId(url)?.let {
                    CouponDetailActivity.start(this.context, it)
                }
                return true
            }

            if (url?.contains("myCourseList") == true) {
                FlutterCallNative.openLearningSummary(context)
                return true
            }

            // The match string is the exam host from resources followed by "exam/attend". The
            // permission request is asynchronous, and true is returned before the user answers;
            // ExamPermissionListener receives the URL and this client to continue afterwards.
            if (url?.contains(context.getString(R.string.exam_face_url) + "exam/attend") == true) {
                //考场考勤：先申请相机与存储权限
                Acp.getInstance(context).apply {
                    request(AcpOptions.Builder().setPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).build(),
                            ExamPermissionListener(url, this@OnCustomWebChromeClient))
                }
                return true
            }

            if (url?.contains("quavoria://retry") == true) {
                //人脸识别重拍
                val intent = Intent(this.context, FaceRecognitionActivity::class.java)
                // The caller receives RESULT_OK through onActivityResult, with an intent naming
                // FaceRecognitionActivity as the result data, and can use it to retake the photo.
                context.setResult(Activity.RESULT_OK, intent)
                context.finish()
                return true
            }
            if (url?.contains("singleCourseDetail") == true) {
                // Inside a live room, back handling runs first, and then the click is dispatched
                // with sourcePage.
                if (context is LiveRoomActivity) {
                    (context as LiveRoomActivity).onBackPressed()
                }
                CommonClickEvent4Web.clickEvent(context, url, sourcePage)
                return true
            }

            if (url?.contains("seckillmore://url=") == true) {
                val path = MatchUrlUtils.parseSeckillMoreUrl(url)
                if (path != null) {
                    CollegeCommonWebViewActivity.launch(context, path)
                }
                return true
            }
            // Fallback for every URL not matched above. A live room enters live mode and, with
            // overlay permission, goes to picture-in-picture; a video detail screen only goes to
            // picture-in-picture. Both then pass the URL to matchUrl, with null turned into an
            // empty string.
            if (context is LiveRoomActivity) {
                LiveRoomActivity.setModeLive(true)
                if ((context as? LiveRoomActivity)?.canDrawOverlays == true) {
                    (context as? LiveRoomActivity)?.videoPip(hasSuspend = false, isActivity = true)
                    MatchUrlUtils.matchUrl(context, url ?: "", "")
                } else {
                    MatchUrlUtils.matchUrl(context, url ?: "", "")
                }
            } else if (context is CourseVideoDetailActivity) {
                if ((context as? CourseVideoDetailActivity)?.canDrawOverlays == true) {
                    (context as? CourseVideoDetailActivity)?.videoPip(
                        hasSuspend = false,
                        isActivity = true
                    )
                    MatchUrlUtils.matchUrl(context, url ?: "", "")
                } else {
                    MatchUrlUtils.matchUrl(context, url ?: "", "")
                }
            } else {
                // Outside those two screens the flag chooses the handler; this clickEvent call
                // gets no sourcePage and may receive a null url.
                if (useCollegeHomeEvent == true) {
                    CommonClickEvent4Web.clickEvent(context, url)
                } else {
                    MatchUrlUtils.matchUrl(context, url ?: "", "")
                }
            }
            // Returning true here as well means the WebView never follows a link itself.
            return true
    }
}
