/*
 * Shows one video course: it fetches the course detail, decides whether the user may watch, shows
 * the matching buy bars, and hosts the player, a detail WebView, sharing, activity countdowns and
 * auto-play of the next course. onCreate reads the intent extras and wires the views, listeners,
 * player and WebView; onResume calls getDetail, which stores the response in roomInfo and hands it
 * to updateView. updateView and its helpers write shared state (canPlay, havePayed, trialEnabled,
 * prices, listPrice, specialPrice, sharePoster) that the click handlers and payment launchers read
 * later. updateView must run first, because it sets the global PlayParams.PLAY_PARAM_URL that
 * startPlayback and videoPip check. Countdown timers and EventBus events both lead back into
 * getDetail, so the screen refreshes itself when an activity starts or ends or a payment succeeds.
 */
package college.video

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.binding.CourseVideoPlayerBinding
import college.LiveRoomActivity
import college.aliyun.AliyunVodPlayerView
import college.aliyun.ScreenUtils
import college.aliyun.interfaces.AliyunScreenMode
import college.aliyun.interfaces.SpeedValue
import college.aliyun.view.ControlView
import college.aliyun.view.ShowMoreDialog
import college.aliyun.view.ShowMoreParams
import college.aliyun.view.ShowMoreViewCustom
import college.audio.CourseAudioActivity
import college.gesturedialog.BrightnessHelper
import college.grouppurchase.GroupPurchaseTeamActivity
import college.home.CourseEvaluateActivity
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidSts
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.dao.LivePlayTimeDao
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CacheCourse
import com.quavoria.network.data.CourseContinuePlayResponse
import com.quavoria.network.data.CoursePrice
import com.quavoria.network.data.LiveRoomInfoResponse
import com.quavoria.network.data.SecKillCourseInfo
import com.quavoria.network.data.VideoCacheColumnInfo
import com.quavoria.network.data.VideoCacheCourseResponse
import com.quavoria.service.ws.FloatViewService
import com.quavoria.service.ws.WebSocketService
import com.quavoria.user.account.Payment4CourseActivity
import com.quavoria.user.videocache.BottomDownloadVideoList
import com.quavoria.util.BitmapLrucacheUtils
import com.quavoria.util.CalculatorUtil
import com.quavoria.util.CalculatorUtil4Notify
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.FloatWindowPermissionUtils
import com.quavoria.util.JoinGroupPurchase
import com.quavoria.util.OkHttpDownLoadUtils
import com.quavoria.util.OnCustomWebChromeClient
import com.quavoria.util.OnMultiClickListener
import com.quavoria.util.OnShareClickListener
import com.quavoria.util.PopWindowUtils
import com.quavoria.util.ShareUtils
import com.quavoria.util.VideoUrlMd5
import com.quavoria.util.WeChatSharedUtils
import com.quavoria.util.WebJavascriptInterface
import extension.DateUtils
import extension.appendSmallColoredText
import extension.clearWebView
import extension.configureWebView
import extension.fromHtml
import io.realm.Realm
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.PlayParams

/**
 * Implements OnShareClickListener so that ShareUtils, given this activity in onShareClick, can
 * report the chosen share type back through onShareListener.
 */
class CourseVideoDetailActivity : BaseActivity(), OnShareClickListener {
    private lateinit var binding: CourseVideoPlayerBinding
    /**
     * A new dialog is made on every showMoreMenu call; dismissSmallScreenDialog closes it when the
     * player returns to small mode.
     */
    private var moreDialog: ShowMoreDialog? = null
    lateinit var courseId: String
    /**
     * Shared by PlayViewListener and ShowMoreListener for a 1000 ms debounce, so a click on either
     * control also blocks the other within that window.
     */
    private var lastClickTime: Long = 0
    private var fullscreenDialog: Dialog? = null
    private var downloadScreenMode: AliyunScreenMode? = null
    private var stsRequested = false
    private var downloadClicked = false
    /**
     * The gate that onStudyClick checks. It is set by the updateView branches, applyPayStatus,
     * applySpecialCourse and applyTrialInfo, so it is also true during a trial.
     */
    var canPlay = false
    /**
     * Price of the first column price entry. openSpecialColumnPayment sends it, and 0 when it is
     * null.
     */
    private var specialPrice: Int? = null
    /**
     * Filled by loadCacheCourseList only when the returned list is non-empty; onShareClick reads
     * it to offer the whole column for download.
     */
    private var cacheCourseResponse: VideoCacheCourseResponse? = null
    private val defaultVideoUrl = "http://player.alicdn.com/video/aliyunmedia.mp4" // 默认播放地址

    /**
     * First single-course price from the filtered prices list. openCoursePayment sends it, and 0
     * when it is null.
     */
    private var listPrice: Int? = null
    /**
     * Start position in milliseconds passed to setDataSource. It comes from the intent and is
     * replaced by a saved position in startPlayback when one exists.
     */
    private var pipPosition = 0
    /**
     * When true, updateView starts playback at once, as long as WebSocketService is not already
     * running.
     */
    private var continueCourse = false
    var columnId: String? = null
    private var roomInfo: LiveRoomInfoResponse? = null
    var sharePoster = false
    /**
     * Set by videoPip. onDestroy then leaves CalculatorUtil4Notify running, because the floating
     * player keeps the study session going.
     */
    private var pipStarted = false
    private var havePayed = false
    /**
     * Set when the user starts studying. reconnect4Restart restarts the socket only after this is
     * true.
     */
    private var webSocketStarted = false
    /**
     * Trial length in minutes; startTrialCountdown converts it to milliseconds for the player.
     */
    private var trialDuration = 0
    private var prices: List<CoursePrice>? = null
    private var trialEnabled = false
    /**
     * Timer for the column-side activity (listener type 1). startSecKillTimers creates it only
     * while it is null, so refreshes do not stack timers.
     */
    private var courseCountdown: CalculatorUtil? = null
    /**
     * Timer for the single-course activity (listener type 2); startSecKillCountdown also stops and
     * clears it.
     */
    private var secKillCountdown: CalculatorUtil? = null
    private var secKillInfo: SecKillCourseInfo? = null
    /**
     * Three-second countdown before the next course in the column plays automatically.
     */
    private var nextCourseCountdown: CalculatorUtil? = null
    private var screenMode = AliyunScreenMode.Small
    /**
     * Default Realm instance, opened on first use; LivePlayTimeDao reads and writes saved play
     * positions through it.
     */
    val realm: Realm by lazy {
        Realm.getDefaultInstance()
    }

    /**
     * Courses of the column in play order, loaded by loadContinuePlayList; playNextCourseCountdown
     * looks up the current course in it.
     */
    private var continuePlayList: List<CourseContinuePlayResponse>? = emptyList()

    companion object {

        // The extra keys written here are the ones onCreate and onNewIntent read back.
        // FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a non-Activity context. With
        // the default pipPosition of 0, playback starts from a saved position or from the
        // beginning.
        fun launch(context: Context, courseId: String, columnId: String? = "", pipPosition: Int = 0, continueCourse: Boolean? = false, sourcePage: String? = "无") {
            val intent = Intent(context, CourseVideoDetailActivity::class.java).apply {
                putExtra("videoCourseId", courseId)
                putExtra("videoColumnId", columnId)
                putExtra("pipCurrentPosition", pipPosition)
                putExtra("continue_course", continueCourse)
                putExtra("source_page_4_gio", sourcePage)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private var sourcePage: String? = "无"
    /**
     * Rebuilt from scratch on every share click and handed to ShareUtils as the downloadable
     * courses.
     */
    private var cacheCourses = ArrayList<CacheCourse>()
    /**
     * title, content, picUrl and shareUrl are filled by prepareShareContent just before a link
     * share.
     */
    var title: String = ""
    var content: String = ""
    var picUrl: String = ""
    var shareUrl: String = ""

    /**
     * Below API 23, overlay permission is granted at install time, so the getter reports true
     * without asking Settings.
     */
    val canDrawOverlays: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(this)
        } else {
            true
        }

    /**
     * Only QuavoRiaThrowable carries a user-facing message. Other errors are dropped without a
     * toast.
     */
    private fun showErrorToast(activity: CourseVideoDetailActivity, e: Throwable) {
        if (e !is QuavoRiaThrowable) return
        FixedToastUtils.show(activity, e.msg)
    }

    /**
     * Handles group-buy activities (activityType 2) and returns how many milliseconds to wait
     * before the next refresh, or 0 for none. It first drops any running single-course timer. With
     * status 1 it shows the group-buy bar. A user who already joined sees the team entry, and the
     * wait is end time minus now plus 2000; for example, an end time 60000 ms ahead gives 62000,
     * which the caller turns into 62 seconds. Other users see both prices and get end minus now.
     * With status 0, the wait runs until start plus 2000, but only while the start is still in the
     * future.
     */
    private fun startSecKillCountdown(groupPurchaseInfo: SecKillCourseInfo): Long {
        secKillCountdown?.stopTimer()
        secKillCountdown = null
        // A null or non-2 activityType means there is nothing group-buy related to show, so no
        // timer is asked for.
        val activityType = groupPurchaseInfo.activityType ?: return 0
        if (activityType != 2) return 0

        when (groupPurchaseInfo.activityStatus) {
            1 -> {
                binding.lyGroupBuy.visibility = View.VISIBLE
                binding.lyGroupBuyOne.visibility = View.VISIBLE
                binding.lyStartGroupBuy.visibility = View.VISIBLE
                binding.lyMyTeam.visibility = View.GONE
                // Copies freePay from the room info into the activity object, so the JSON that
                // openSecKillPaymentWithPrice sends carries it. The object is also kept for the
                // invitation popup in requestGroupPurchase.
                groupPurchaseInfo.freePay = roomInfo?.freePay
                secKillInfo = groupPurchaseInfo
                if (groupPurchaseInfo.curUserIsAttend == true) {
                    binding.lyGroupBuyOne.visibility = View.GONE
                    binding.lyStartGroupBuy.visibility = View.GONE
                    binding.lyMyTeam.visibility = View.VISIBLE
                    val activityEndTime = groupPurchaseInfo.activityEndTime
                    val timeLong = (if (activityEndTime != null) {
                        DateUtils.parseLiveTime(activityEndTime)
                    } else {
                        1000L
                    }) - System.currentTimeMillis() + 2000
                    binding.lyMyTeam.setOnClickListener {
                        openGroupPurchaseTeam(this, it)
                    }
                    return timeLong
                } else {
                    // Users who have not joined see the normal price on one button and the
                    // activity price on the other, each with a small white currency suffix.
                    binding.groupBuyOne.text = CommonUtils
                            .formatPrice(groupPurchaseInfo.normalPrice ?: 0)
                            ?.appendSmallColoredText("示例币", "#ffffff")
                    binding.startGroupBuy.text = CommonUtils
                            .formatPrice(groupPurchaseInfo.activityPrice ?: 0)
                            ?.appendSmallColoredText("示例币", "#ffffff")
                    val activityEndTime = groupPurchaseInfo.activityEndTime
                    val timeLong = (if (activityEndTime != null) {
                        DateUtils.parseLiveTime(activityEndTime)
                    } else {
                        1000L
                    }) - System.currentTimeMillis()
                    binding.lyGroupBuyOne.setOnClickListener {
                        openSecKillPayment(this, groupPurchaseInfo, it)
                    }
                    // The activity-price button goes through the variant that marks the serialized
                    // info to use the activity price.
                    binding.lyStartGroupBuy.setOnClickListener { openSecKillPaymentWithPrice(groupPurchaseInfo, this, it) }
                    return timeLong
                }
            }
            0 -> {
                val activityStartTime = groupPurchaseInfo.activityStartTime
                val timeLong = if (activityStartTime != null) {
                    DateUtils.parseLiveTime(activityStartTime)
                } else {
                    1000L
                }
                // If the start time has passed but the status is still 0, control falls through to
                // return 0 and no timer is started.
                if (timeLong > System.currentTimeMillis()) {
                    return timeLong - System.currentTimeMillis() + 2000
                }
            }
        }
        return 0
    }

    /**
     * Opens the team page for the current course; the clicked view is not used.
     */
    private fun openGroupPurchaseTeam(activity: CourseVideoDetailActivity, it: View) {
        GroupPurchaseTeamActivity.start(activity, courseId)
    }

    /**
     * Pays the normal price with type argument 3 and no activity JSON, so the payment page gets no
     * activity data.
     */
    private fun openSecKillPayment(activity: CourseVideoDetailActivity, groupPurchaseInfo: SecKillCourseInfo, it: View) {
        Payment4CourseActivity.start(
                activity, roomInfo?.courseName ?: "", groupPurchaseInfo.normalPrice
                ?: 0, courseId, roomInfo?.coursePhoto
                ?: "", 3, false, roomInfo?.freePay, null
        )
    }

    private fun openSecKillPaymentWithPrice(groupPurchaseInfo: SecKillCourseInfo, activity: CourseVideoDetailActivity, it: View) {
        // The flag is set before serializing, so the payment page receives useActivityPrice inside
        // the JSON string.
        groupPurchaseInfo.useActivityPrice = true
        Payment4CourseActivity.start(
                activity, roomInfo?.courseName
                ?: "", groupPurchaseInfo.normalPrice ?: 0, courseId, roomInfo?.coursePhoto
                ?: "", 3, false, roomInfo?.freePay, Gson().toJson(groupPurchaseInfo)
        )
    }

    /**
     * Refreshes the detail when a countdown ends and ignores ticks.
     */
    private val onCountdownListener: CalculatorUtil.OnOverListener = object : CalculatorUtil.OnOverListener {
        override fun onOver() {
            getDetail()
        }

        override fun onTick(time: Int) {
        }
    }

    /**
     * Triggered by showPop4GroupPurchase. The popup is anchored to the group-buy bar and gets
     * secKillInfo, which stays null unless startSecKillCountdown has handled a running group buy.
     */
    private fun requestGroupPurchase(courseId: String, groupOrderId: String) {
        RestClient.get().groupPurchaseDetail(courseId, groupOrderId)
                .subscribe({ groupPurchaseResponse ->
                    groupPurchaseResponse ?: return@subscribe
                    PopWindowUtils.groupBuyingInvitation(this, binding.lyGroupBuy, groupPurchaseResponse, secKillInfo)
                }, { e ->
                    showErrorAndLog(this, e)
                })
    }

    private fun showErrorAndLog(activity: CourseVideoDetailActivity, e: Throwable) {
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(activity, e.msg)
        }
        e.printStackTrace()
    }

    /**
     * The server interval is in minutes and is turned into seconds for CalculatorUtil4Notify; for
     * example, 5 becomes 300. The notifier is a shared object, so it is started only if it is not
     * running, which avoids a second timer when several course screens request it.
     */
    private fun requestStudyNotify() {
        RestClient.get().courseStudyNotify(courseId)
                .subscribe({ notifyResponse ->
                    notifyResponse ?: return@subscribe
                    val l = TimeUnit.MINUTES.toSeconds(notifyResponse.intervalTime.toLong())
                    if (!CalculatorUtil4Notify.isStared) {
                        CalculatorUtil4Notify.init(
                                this, l.toInt(), notifyResponse.maxTimes, courseId
                        )
                    }
                }, { e ->
                    logStudyNotifyError(e)
                })
    }

    private fun logStudyNotifyError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Restores the default blue buy style. applyCoursePrices calls it first so that
     * startSecKillTimers can then switch to the sale colours only while an activity is running.
     */
    private fun applyBlueBuyStyle() {
        binding.buyCourse.background = ContextCompat.getDrawable(this, R.drawable.btn_gradient_blue)
        binding.num.text = "购买："
        binding.buyOne.setStrokeColor(ContextCompat.getColor(this, R.color.main_blue))
        binding.singleCourseTxt.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
        binding.unitPrice.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
        binding.unitLinePrice.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
        binding.singleCourseTxt.text = "单课价："
    }

    /**
     * Only turns the trial on and never turns it off; updateView clears trialEnabled before any
     * branch runs. canPlay becomes true so the start button works, and the player enforces the
     * limit through setTrialTime in startPlayback.
     */
    private fun applyTrialInfo(response: LiveRoomInfoResponse) {
        if (response.trial) {
            trialEnabled = response.trial
            trialDuration = response.trialDuration ?: 0
            canPlay = true
        }
    }

    private fun onBackClick(activity: CourseVideoDetailActivity, it: View) {
        activity.onBackPressed()
    }

    /**
     * Builds the list of courses that the share sheet offers for download. For a column with a
     * loaded cache response, the whole cached column goes in together with the column info. For a
     * paid or free single course whose cacheType is 1, one entry built from the room info goes in.
     * Every other case leaves the list empty.
     */
    private fun onShareClick(activity: CourseVideoDetailActivity, it: View) {
        activity.cacheCourses.clear()
        var columnInfo: VideoCacheColumnInfo? = null
        activity.roomInfo?.let { info ->
            if (info.specialCourseDetailVO != null && activity.cacheCourseResponse != null) {
                columnInfo = VideoCacheColumnInfo().apply {
                    specialCourseId = activity.cacheCourseResponse?.specialCourseId
                    specialCourseName = activity.cacheCourseResponse?.specialCourseName
                    specialPhoto = activity.cacheCourseResponse?.specialPhoto
                }
                activity.cacheCourses.addAll(
                        activity.cacheCourseResponse?.cacheCourseList
                                ?: emptyList()
                )
            } else if (info.havePayed == true || info.freePay) {
                if (info.cacheType != 1) {
                    activity.cacheCourses.clear()
                } else {
                    CacheCourse().apply {
                        courseId = info.courseId
                        courseName = info.courseName
                        courseType = info.courseType
                        photo = info.coursePhoto
                        url = info.playUrl
                        size = info.size
                    }.let { activity.cacheCourses.add(it) }
                }
            } else {
                activity.cacheCourses.clear()
            }
            // An explicitly unpaid column empties the list again, even if it was filled above,
            // though columnInfo is still passed on.
            if (info.specialCourseDetailVO?.havePayed == false) {
                activity.cacheCourses.clear()
            }
        }
        ShareUtils.setCallBack(activity, activity, activity.sharePoster, null, columnInfo, activity.cacheCourses)
        // Reports the share click to the statistics endpoint with event code 1001.
        CommonRequestUtils.courseStatisticsEventRequest(1001, activity.courseId)
    }

    /**
     * Needs canPlay and a non-blank URL from updateView. The study socket starts with the current
     * speed before startPlayback, and the study notifier is requested only when it is not already
     * running.
     */
    private fun onStudyClick(activity: CourseVideoDetailActivity, it: View) {
        if (activity.canPlay) {
            if (PlayParams.PLAY_PARAM_URL.isBlank()) {
                FixedToastUtils.show(activity, "播放地址异常")
                return
            }
            // Marks that studying has begun, so reconnect4Restart may restart the socket later.
            activity.webSocketStarted = true
            WebSocketService.start(App.instance(), activity.courseId, activity.binding.videoPlayer.currentSpeed)
            activity.startPlayback()

            if (!CalculatorUtil4Notify.isStared) {
                activity.requestStudyNotify()
            }
        } else {
            FixedToastUtils.show(activity, "购买课程后才可学习")
        }
    }

    private fun onEvaluateClick(activity: CourseVideoDetailActivity, it: View) {
        // A course with isEvaluate 0 opens the evaluation page. Any other value, or a null
        // roomInfo, shows the evaluate popup.
        if (activity.roomInfo != null && activity.roomInfo?.isEvaluate == 0) {
            CourseEvaluateActivity.start(
                    activity, activity.courseId,
                    activity.roomInfo?.courseName ?: "", activity.roomInfo?.coursePhoto
                    ?: "", activity.roomInfo?.courseType
            )
        } else {
            PopWindowUtils.showEvaluatePop(activity, activity.courseId)
        }
    }

    /**
     * Reached from the buy button shown when the trial ends; priceType 3 means the course is sold
     * as part of a column, so the column payment opens.
     */
    private fun onPurchaseClick() {
        val isSpecial = roomInfo?.priceType?.let { it == 3 } == true

        if (isSpecial) {
            openSpecialColumnPayment()
        } else {
            openCoursePayment()
        }
    }

    /**
     * A null or empty response keeps the previous cacheCourseResponse, and errors are ignored.
     */
    private fun loadCacheCourseList(specialCourseId: String) {
        RestClient.get().getCacheCourseList(specialCourseId)
                .subscribe({
                    if (it != null && !it.cacheCourseList.isEmpty()) {
                        cacheCourseResponse = it
                    }
                }, {
                })
    }

    /**
     * Runs when playback completes. It finds the current course in the column list and plays the
     * entry right after it once a 3-second countdown ends. Example: in a 3-item list with the
     * current course at index 1, times is 2 and the popup shows; at index 2, times becomes 3 > 2
     * and nothing happens. If the course is not in the list, indexOf gives -1, times becomes 0,
     * and the first course is queued. An empty list returns at once.
     */
    private fun playNextCourseCountdown() {
        val continuePlayResponses = continuePlayList
        continuePlayResponses ?: return
        val count = continuePlayResponses.firstOrNull { it.courseId == courseId }
        val counts = continuePlayResponses.indexOf(count)
        val times = counts + 1 //要播放的下一个课程
        if (times > continuePlayResponses.size - 1) return
        binding.layoutIncludePlayNextPop.layout.visibility = View.VISIBLE
        // Each tick relabels the play-now button with the remaining seconds. When the countdown
        // ends, it opens the next course, just as tapping the button does.
        nextCourseCountdown = CalculatorUtil(this, 3, object : CalculatorUtil.OnOverListener {
            override fun onTick(time: Int) {
                binding.layoutIncludePlayNextPop.popPlayNext.text = "立即播放(${time}s)"
            }

            override fun onOver() {
                openContinuePlayCourse(this@CourseVideoDetailActivity, continuePlayResponses, times)
            }
        })

        nextCourseCountdown?.startTimer()
        binding.layoutIncludePlayNextPop.popPlayNext.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                openContinuePlayCourse(this@CourseVideoDetailActivity, continuePlayResponses, times)
            }
        })
        // Replay hides the popup and cancels the pending next play.
        binding.layoutIncludePlayNextPop.popReplay.setOnClickListener { cancelNextCourse(this, it) }

        // Converts position and duration to minutes with 5 decimals and takes their ratio; for
        // example, 30000 ms of 120000 ms gives 0.5 / 2.0 = 0.25.
        val currentTime = BigDecimal(CommonUtils.divide(binding.videoPlayer.currentPosition4Pip.toLong(), 1000.times(60).toLong(), 5).toString())
        val total = BigDecimal(CommonUtils.divide(binding.videoPlayer.duration, 1000.times(60).toLong(), 5).toString())
        var result = 0f
        if (total.toDouble() > 0 && currentTime.toDouble() > 0) {
            result = currentTime.divide(total, 5, BigDecimal.ROUND_HALF_UP).toFloat()
        }
    }

    private fun cancelNextCourse(activity: CourseVideoDetailActivity, it: View) {
        activity.binding.layoutIncludePlayNextPop.layout.visibility = View.GONE
        activity.nextCourseCountdown?.stopTimer()
        activity.binding.videoPlayer.cancelNextPlay()
    }

    /**
     * Stops the countdown and the current course's socket before switching. courseType 3
     * relaunches this screen for the next video with continueCourse true, so it starts playing at
     * once. courseType 4 opens the live room and finishes this screen. Any other type only hides
     * the popup.
     */
    private fun openContinuePlayCourse(activity: CourseVideoDetailActivity, continuePlayResponses: List<CourseContinuePlayResponse>, times: Int) {
        activity.nextCourseCountdown?.stopTimer()
        activity.binding.layoutIncludePlayNextPop.layout.visibility = View.GONE
        WebSocketService.stop(activity)
        if (continuePlayResponses[times].courseType == 3) {
            CourseVideoDetailActivity.launch(activity, continuePlayResponses[times].courseId ?: "", continuePlayResponses[times].specialCourseId, 0, true)
        } else if (continuePlayResponses[times].courseType == 4) {
            LiveRoomActivity.launch(activity, continuePlayResponses[times].courseId ?: "", 1, 0, continuePlayResponses[times].specialCourseId ?: "")
            activity.finish()
        }
    }

    private fun showPlayerError(errorInfo: ErrorInfo) {
        FixedToastUtils.show(this, errorInfo.msg)
    }

    /**
     * Type 1 is the column timer and type 2 the single-course timer. The field must be nulled
     * because startSecKillTimers only creates a timer while its field is null. getDetail then
     * reloads the activity status, which may start the next timer.
     */
    private fun onCountdownFinished(type: Int) {
        when (type) {
            1 -> {
                courseCountdown?.stopTimer()
                courseCountdown = null
            }
            2 -> {
                secKillCountdown?.stopTimer()
                secKillCountdown = null
            }
        }
        getDetail()
    }

    private fun onPlayerPrepared() {

    }

    private fun enterPipMode() {
        videoPip()
    }

    private fun onCountdownTick(time: Int) {

    }

    /**
     * After a course payment succeeds, the detail is fetched again, setTrialTime(-1) lifts the
     * trial limit the same way startPlayback does for non-trial play, and the player resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideTrialView(event: RxBusUpdateResult) {
        if (event.updateType == "pay_success_4_course") {
            getDetail()
            binding.videoPlayer.setTrialTime(-1)
            binding.videoPlayer.onHostResume()
        }
    }

    /**
     * Turns one detail response into screen state. It sets the play URL, the filtered prices and
     * the poster flag, resets trial and player, then picks a branch: tryWatch first, otherwise
     * priceType 0 to 3. Each branch sets canPlay and havePayed and shows or hides the
     * single-course bar (lyBuy) and the column bar (columnBuy). It also runs again from
     * updateOrientationLayout and updateBottomBtn, so every step must be safe to repeat.
     */
    private fun updateView(liveRoomInfo: LiveRoomInfoResponse) {
        liveRoomInfo.playUrl?.let {
            // Only a non-empty playUrl replaces the global URL; an empty one leaves the previous
            // value in place.
            if ("" != it) {
                PlayParams.PLAY_PARAM_URL = VideoUrlMd5.createVideoUrl(it)
            }
        }

        // Entries without a normalPrice are dropped, so prices[0], read for listPrice and labels,
        // always carries a price.
        prices = liveRoomInfo.prices?.asSequence()
                ?.filter { it.normalPrice != null }
                ?.toList()
        val specialCourseDetailVO = liveRoomInfo.specialCourseDetailVO
        // Starts from the course's own poster flag; the column branches may replace it with the
        // column's flag.
        sharePoster = liveRoomInfo.poster == 1
        // The trial flag is cleared on every update, and only applyTrialInfo may set it again.
        trialEnabled = false

        binding.videoPlayer.reset()
        // Autoplay for the next course in a column. Skipped while WebSocketService runs, so a
        // study session that is already running is not restarted.
        if (continueCourse) {
            if (!WebSocketService.isRunning()) {
                startPlayback()
                binding.videoPlayer.prepareSource()
                WebSocketService.start(this@CourseVideoDetailActivity, courseId, binding.videoPlayer.getCurrentSpeed())
            }

        }
        // A course open for preview can be played. The column purchase bar is still offered:
        // exceptionCode 0 shows its price, and anything else shows sold out.
        if (liveRoomInfo.tryWatch == true) {
            canPlay = true
            havePayed = true
            binding.lyBuy.visibility = View.GONE
            binding.columnBuy.visibility = View.VISIBLE
            if (specialCourseDetailVO?.exceptionCode == 0) {
                binding.priceLy.visibility = View.VISIBLE
                binding.columnSoldOut.visibility = View.GONE
                binding.columnNum.text = "购买专栏："
                if (!specialCourseDetailVO.prices.isNullOrEmpty()) {
                    specialCourseDetailVO.prices?.size?.let {
                        specialPrice = specialCourseDetailVO.prices?.get(0)?.normalPrice ?: 0
                        binding.columnPrice.text = "${CommonUtils.formatPrice(specialCourseDetailVO.prices?.get(0)?.normalPrice
                                ?: 0)}<small><small> 示例币</small></small></font>".fromHtml()
                    }
                    // The crossed-out list price is shown only when it is non-empty.
                    if (specialCourseDetailVO.linePrice != null && !specialCourseDetailVO.linePrice.equals("")) {
                        binding.columnLinePrice.visibility = View.VISIBLE
                        binding.columnLinePrice.text = specialCourseDetailVO.linePrice
                    } else {
                        binding.columnLinePrice.visibility = View.GONE
                    }
                }
            } else {
                binding.priceLy.visibility = View.GONE
                binding.columnSoldOut.visibility = View.VISIBLE
            }
            if (specialCourseDetailVO != null) {
                sharePoster = specialCourseDetailVO.poster == 1
            }

            // If the column is already bought, neither buy bar is needed.
            if (liveRoomInfo.priceType == 3 && specialCourseDetailVO?.havePayed == true) {
                canPlay = true
                binding.lyBuy.visibility = View.GONE
                binding.columnBuy.visibility = View.GONE
            }
        } else if (liveRoomInfo.priceType != null) {
            when (liveRoomInfo.priceType) {
                0 -> {
                    applyCoursePrices(liveRoomInfo)
                }
                1 -> {
                    canPlay = true
                    havePayed = true
                    binding.lyBuy.visibility = View.GONE
                    // This early return ends updateView, so the pipPosition playback, the share
                    // bitmap and the evaluate-button steps below are skipped for a free course
                    // whose column is paid.
                    if (specialCourseDetailVO?.havePayed == true) {
                        return
                    }
                    binding.columnBuy.visibility = View.VISIBLE
                    if (specialCourseDetailVO != null && specialCourseDetailVO.exceptionCode == 0) {
                        sharePoster = specialCourseDetailVO.poster == 1
                        binding.priceLy.visibility = View.VISIBLE
                        binding.columnSoldOut.visibility = View.GONE
                        binding.columnNum.text = "购买专栏："
                        if (!specialCourseDetailVO.prices.isNullOrEmpty()) {
                            specialCourseDetailVO.prices?.size?.let {
                                specialPrice = specialCourseDetailVO.prices?.get(0)?.normalPrice ?: 0
                                binding.columnPrice.text = "${CommonUtils.formatPrice(specialCourseDetailVO.prices?.get(0)?.normalPrice
                                        ?: 0)}<small><small> 示例币</small></small></font>".fromHtml()
                            }
                            if (specialCourseDetailVO.linePrice != null && !specialCourseDetailVO.linePrice.equals("")) {
                                binding.columnLinePrice.visibility = View.VISIBLE
                                binding.columnLinePrice.text = specialCourseDetailVO.linePrice
                            } else {
                                binding.columnLinePrice.visibility = View.GONE
                            }
                        }
                    } else {
                        binding.priceLy.visibility = View.GONE
                        binding.columnSoldOut.visibility = View.GONE
                        // The sold-out label follows the course's own exceptionCode when the
                        // column has no usable offer.
                        if (liveRoomInfo.exceptionCode != 0) {
                            binding.columnSoldOut.visibility = View.VISIBLE
                        }
                    }
                }
                2 -> {

                }
                3 -> {
                    // havePayed is set regardless of payment, so the evaluate button shows.
                    // Whether the course can be played depends on the check further down.
                    havePayed = true
                    binding.lyBuy.visibility = View.GONE
                    binding.columnBuy.visibility = View.VISIBLE
                    if (specialCourseDetailVO?.exceptionCode == 0) {
                        binding.priceLy.visibility = View.VISIBLE
                        binding.columnSoldOut.visibility = View.GONE
                        binding.columnNum.text = "购买专栏："
                        if (!specialCourseDetailVO.prices.isNullOrEmpty()) {
                            specialPrice = specialCourseDetailVO.prices?.get(0)?.normalPrice ?: 0
                            binding.columnPrice.text = "${CommonUtils.formatPrice(specialCourseDetailVO.prices?.get(0)?.normalPrice
                                    ?: 0)}<small><small> 示例币</small></small></font>".fromHtml()
                            if (specialCourseDetailVO.linePrice != null && !specialCourseDetailVO.linePrice.equals("")) {
                                binding.columnLinePrice.visibility = View.VISIBLE
                                binding.columnLinePrice.text = specialCourseDetailVO.linePrice
                            } else {
                                binding.columnLinePrice.visibility = View.GONE
                            }
                        }
                    } else {
                        binding.priceLy.visibility = View.GONE
                        binding.columnSoldOut.visibility = View.VISIBLE
                    }
                    if (specialCourseDetailVO != null) {
                        sharePoster = specialCourseDetailVO.poster == 1
                    }
                    // The course can be played when either the column or the course itself is
                    // paid; otherwise the trial settings decide.
                    if (liveRoomInfo.priceType == 3 && ((specialCourseDetailVO?.havePayed == true) || (liveRoomInfo.havePayed == true))) {
                        canPlay = true
                        binding.lyBuy.visibility = View.GONE
                        binding.columnBuy.visibility = View.GONE
                    } else {
                        applyTrialInfo(liveRoomInfo)
                    }
                }
            }
        }
        // A position handed over from the floating player means playback should resume right away.
        if (pipPosition > 0) {
            startPlayback()
        }
        // For a poster share, the poster image is fetched ahead of time into the cache keyed by
        // courseId; otherwise any stale entry for the course is removed.
        if (sharePoster) {
            loadShareBitmap()
        } else {
            BitmapLrucacheUtils.cleanCache(courseId)
        }
        if (havePayed) {
            binding.layoutActionbar4live.courseEvaluate.visibility = View.VISIBLE
        } else {
            binding.layoutActionbar4live.courseEvaluate.visibility = View.GONE
        }
    }

    /**
     * Handles priceType 0. A course counts as part of a column only when specialCourseDetailVO
     * exists and has a courseId; buyCourse uses the same test to route to the column payment.
     */
    private fun applyCoursePrices(liveRoomInfo: LiveRoomInfoResponse) {
        applyBlueBuyStyle()
        liveRoomInfo.prices?.asSequence()?.filter { it.normalPrice != null }?.toList()
        if (liveRoomInfo.specialCourseDetailVO == null || liveRoomInfo.specialCourseDetailVO?.courseId == null) {
            applyPayStatus(liveRoomInfo)
        } else {
            applySpecialCourse(liveRoomInfo)
        }
    }

    /**
     * A single course outside any column. Paid means playable with no bars. Unpaid shows the
     * single-price bar: buyOne is INVISIBLE, keeping its space, while buyCourse carries the price.
     * exceptionCode 1 or 2 swaps both buttons for the sold-out label.
     */
    private fun applyPayStatus(liveRoomInfo: LiveRoomInfoResponse) {
        havePayed = liveRoomInfo.havePayed ?: false
        if (liveRoomInfo.havePayed == true) {
            canPlay = true
            binding.lyBuy.visibility = View.GONE
            binding.columnBuy.visibility = View.GONE
        } else {
            canPlay = false
            binding.lyBuy.visibility = View.VISIBLE
            binding.buyOne.visibility = View.INVISIBLE
            binding.buyCourse.visibility = View.VISIBLE
            binding.num.text = "购买："
            if (prices?.isNotEmpty() == true) {
                binding.price.text = "${CommonUtils
                        .formatPrice(prices?.get(0)?.normalPrice ?: 0)}<small><small> 示例币</small></small></font>"
                        .fromHtml()
            }
            if (liveRoomInfo.linePrice.isNullOrBlank()) {
                binding.linePriceTxt.visibility = View.GONE
            } else {
                binding.linePriceTxt.visibility = View.VISIBLE
                binding.linePriceTxt.text = liveRoomInfo.linePrice ?: ""
            }
            when (liveRoomInfo.exceptionCode) {
                1, 2 -> {
                    binding.buyOne.visibility = View.GONE
                    binding.buyCourse.visibility = View.GONE
                    binding.courseSoldOut.visibility = View.VISIBLE
                }
            }
            applyTrialInfo(liveRoomInfo)
            // The course's own activity goes in the first slot with singleCourse true, so
            // group-buy activities (type 2) are handled only on this path.
            startSecKillTimers(liveRoomInfo.secKillCourse, null, true)

        }
        // Read even when paid, so openCoursePayment always has the latest first price; null prices
        // leave it null, which is sent as 0.
        listPrice = prices?.get(0)?.normalPrice
    }

    /**
     * A course inside a column, reached only after applyCoursePrices has checked
     * specialCourseDetailVO, so the !! cannot fail here. A paid course or a paid column makes it
     * playable. Otherwise both buttons show: buyOne with the single price and buyCourse with the
     * column price.
     */
    private fun applySpecialCourse(liveRoomInfo: LiveRoomInfoResponse) {
        val specialCourseDetailVO = liveRoomInfo.specialCourseDetailVO!!
        if (liveRoomInfo.havePayed == true) {
            havePayed = liveRoomInfo.havePayed ?: false
            canPlay = true
            binding.lyBuy.visibility = View.GONE
            binding.columnBuy.visibility = View.GONE
        } else {
            havePayed = specialCourseDetailVO.havePayed ?: false
            sharePoster = specialCourseDetailVO.poster == 1
            if (specialCourseDetailVO.havePayed == true) {
                canPlay = true
                binding.lyBuy.visibility = View.GONE
                binding.columnBuy.visibility = View.GONE
            } else {
                canPlay = false
                binding.lyBuy.visibility = View.VISIBLE
                binding.columnBuy.visibility = View.GONE
                when (specialCourseDetailVO.exceptionCode) {
                    1, 2 -> {
                        binding.buyOne.visibility = View.GONE
                        binding.buyCourse.visibility = View.GONE
                        binding.courseSoldOut.visibility = View.VISIBLE
                        // Sold out returns early, skipping prices, activity timers and the trial,
                        // so no trial is set in that case.
                        return
                    }
                }
                binding.buyOne.visibility = View.VISIBLE
                binding.buyCourse.visibility = View.VISIBLE
                if (prices?.isNotEmpty() == true) {
                    binding.unitPrice.text = "${CommonUtils
                            .formatPrice(prices?.get(0)?.normalPrice ?: 0)}<small><small> 示例币</small></small></font>"
                            .fromHtml()
                }
                if (liveRoomInfo.linePrice.isNullOrBlank()) {
                    binding.unitLinePrice.visibility = View.GONE
                } else {
                    binding.unitLinePrice.visibility = View.VISIBLE
                    binding.unitLinePrice.text = liveRoomInfo.linePrice ?: ""
                }
                binding.num.text = "专栏价："
                if (specialCourseDetailVO.prices?.isNotEmpty() == true) {
                    binding.price.text =
                            "${CommonUtils.formatPrice(specialCourseDetailVO.prices?.get(0)?.normalPrice ?: 0)}<small><small> 示例币</small></small></font>"
                                    .fromHtml()
                }
                if (specialCourseDetailVO.linePrice.isNullOrBlank()) {
                    binding.linePriceTxt.visibility = View.GONE
                } else {
                    binding.linePriceTxt.visibility = View.VISIBLE
                    binding.linePriceTxt.text = specialCourseDetailVO.linePrice
                }
                listPrice = prices?.get(0)?.normalPrice
                specialPrice = specialCourseDetailVO.prices?.get(0)?.normalPrice
                // The column activity drives courseCountdown and the buyCourse look, and the
                // course activity drives secKillCountdown and the buyOne look. singleCourse keeps
                // its default of false, so group-buy is not shown for column courses.
                startSecKillTimers(specialCourseDetailVO.secKillCourse, liveRoomInfo.secKillCourse)
                applyTrialInfo(liveRoomInfo)
            }
        }
    }

    /**
     * For flash-sale activities (activityType 1), status 0 waits until the start time, and status
     * 1 shows the sale price in sale colours and waits until the end time. The wait in
     * milliseconds becomes whole seconds for CalculatorUtil; for example, an end 90500 ms ahead
     * gives a 90-second timer. When it ends, CountdownListener refetches the detail so the new
     * status shows. A wait of zero or less starts no timer.
     */
    private fun startSecKillTimers(specialSecKillInfo: SecKillCourseInfo?, normalSecKillInfo: SecKillCourseInfo?, singleCourse: Boolean? = false) {
        var courseSeconds = 0L
        var specialSeconds = 0L

        if (specialSecKillInfo != null) {
            when (specialSecKillInfo.activityType) {
                1 -> {
                    when (specialSecKillInfo.activityStatus) {
                        0 -> {
                            val activityStartTime = specialSecKillInfo.activityStartTime ?: "1000"
                            courseSeconds = DateUtils.parseLiveTime(activityStartTime) - System.currentTimeMillis()
                        }
                        1 -> {
                            // Status 1 restyles the column button and replaces its price with the
                            // sale price.
                            binding.buyCourse.background =
                                    ContextCompat.getDrawable(this, R.drawable.btn_gradient_orange)
                            binding.num.text = "立即抢购："
                            binding.price.text = "${CommonUtils
                                    .formatPrice(specialSecKillInfo.secKillPrice ?: 0)}<small><small> 示例币</small></small></font>"
                                    .fromHtml()
                            courseSeconds = DateUtils.parseLiveTime(specialSecKillInfo.activityEndTime ?: "1000") - System.currentTimeMillis()
                        }
                    }
                }
                2 -> {
                    if (singleCourse == true) {
                        courseSeconds = startSecKillCountdown(specialSecKillInfo)
                    }
                }
            }

            if (courseSeconds > 0) {
                val courseSec = TimeUnit.MILLISECONDS.toSeconds(courseSeconds)
                // An existing timer is kept, so repeated updateView calls do not stack timers or
                // restart the count.
                if (courseCountdown == null) {
                    courseCountdown = CalculatorUtil(this@CourseVideoDetailActivity, courseSec.toInt(), CountdownListener(this@CourseVideoDetailActivity, 1))
                    courseCountdown?.startTimer()
                }
            }
        }

        if (normalSecKillInfo != null) {
            if (normalSecKillInfo.activityType == 1) {
                when (normalSecKillInfo.activityStatus) {
                    0 -> {
                        val activityStartTime = normalSecKillInfo.activityStartTime ?: "1000"
                        specialSeconds = DateUtils.parseLiveTime(activityStartTime) - System.currentTimeMillis()
                    }
                    1 -> {
                        // A running single-course sale recolours buyOne and shows the sale price
                        // in place of the unit price.
                        binding.buyOne.setStrokeColor(ContextCompat.getColor(this, R.color.course_recharge_price_lack))
                        binding.singleCourseTxt.setTextColor(ContextCompat.getColor(this, R.color.course_recharge_price_lack))
                        binding.unitPrice.setTextColor(ContextCompat.getColor(this, R.color.course_recharge_price_lack))
                        binding.unitLinePrice.setTextColor(ContextCompat.getColor(this, R.color.course_recharge_price_lack))
                        binding.singleCourseTxt.text = "抢购单课："
                        binding.unitPrice.text = "${CommonUtils
                                .formatPrice(normalSecKillInfo.secKillPrice ?: 0)}<small><small> 示例币</small></small></font>"
                                .fromHtml()
                        specialSeconds = DateUtils.parseLiveTime(normalSecKillInfo.activityEndTime ?: "1000") - System.currentTimeMillis()
                    }
                }
            }

            if (specialSeconds > 0) {
                val specialSec = TimeUnit.MILLISECONDS.toSeconds(specialSeconds)
                if (secKillCountdown == null) {
                    secKillCountdown = CalculatorUtil(this@CourseVideoDetailActivity, specialSec.toInt(), CountdownListener(this@CourseVideoDetailActivity, 2))
                    secKillCountdown?.startTimer()
                }
            }
        }
    }

    /**
     * OkHttp runs the callback off the main thread, so the bitmap is decoded there and only the
     * cache insert and toast go back to the UI thread. The response is closed in finally on every
     * path.
     */
    private fun loadShareBitmap() {
        val call = OkHttpDownLoadUtils.loadImg4share(App.instance().getString(R.string.college_base_url) + "college/share/bill?courseId=" + courseId)
        call?.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val inputStream = response.body?.byteStream()
                try {
                    if (inputStream != null) {
                        val mBitmap = BitmapFactory.decodeStream(inputStream)
                        runOnUiThread {
                            if (mBitmap != null) BitmapLrucacheUtils
                                    .addBitmapFromMemory(courseId, mBitmap)
                        }
                    } else {
                        runOnUiThread { FixedToastUtils.show(this@CourseVideoDetailActivity, "加载出错") }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                } finally {
                    response.close()
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }

        })
    }

    /**
     * Re-applies the portrait or landscape layout and closes the download list sheet, which
     * belongs to the old orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientationLayout()
        BottomDownloadVideoList.dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any helper below touches a view.
        binding = CourseVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preventScreenshot()
        CourseAudioActivity.reset()
        // Missing extras become empty ids, which initWebView and getDetail still send.
        courseId = intent?.getStringExtra("videoCourseId") ?: ""
        columnId = intent?.getStringExtra("videoColumnId") ?: ""
        pipPosition = intent?.getIntExtra("pipCurrentPosition", 0) ?: 0
        continueCourse = intent.getBooleanExtra("continue_course", false)
        sourcePage = intent.getStringExtra("source_page_4_gio")
        setUpActionBar()
        // mainInitView registers for EventBus here, and onDestroy unregisters. The detail itself
        // is fetched in onResume, not here.
        mainInitView()
        mainSetListener()
        setupPlayer()
        initWebView()
        loadContinuePlayList()
        if (CalculatorUtil4Notify.isStared) {
            CalculatorUtil4Notify.isRunningByCourseId(courseId)
        }
    }

    /**
     * onCreate turns a missing columnId into "", so the request goes out even without a column. A
     * null response keeps the current list.
     */
    private fun loadContinuePlayList() {
        columnId?.let {
            RestClient.get()
                    .courseContinuePlay(it)
                    .subscribe({
                        it?.let {
                            continuePlayList = it
                        }
                    }, {
                        it.printStackTrace()
                    })
        }
    }

    /**
     * Loads the detail page in "app" mode for the current ids and exposes WebJavascriptInterface
     * to it. onNewIntent calls it again, so the page follows the new course.
     */
    fun initWebView() {
        binding.liveDetail.configureWebView()
        binding.liveDetail.webViewClient = object : OnCustomWebChromeClient(this, courseId) {}
        binding.liveDetail.loadUrl(UrlConstant.getVideoDetailUrl(courseId, "app", columnId))
        binding.liveDetail.addJavascriptInterface(WebJavascriptInterface(this), WebJavascriptInterface.jsName)
    }

    /**
     * Clears the global play URL so startPlayback and videoPip elsewhere see it as blank. The
     * study notifier is stopped only when no floating player took over. All three countdowns, the
     * cached share bitmap, the WebView and the EventBus subscription are then released.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlayParams.PLAY_PARAM_URL = ""
        binding.videoPlayer.release()
        if (!pipStarted) {
            CalculatorUtil4Notify.stopTimer()
        }
        courseCountdown?.stopTimer()
        secKillCountdown?.stopTimer()
        nextCourseCountdown?.stopTimer()
        BitmapLrucacheUtils.cleanCache(courseId)
        binding.liveDetail.clearWebView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Takes the new ids, position and autoplay flag from the new intent and reloads the page. The
     * detail refresh comes from the onResume that follows.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        courseId = intent.getStringExtra("videoCourseId") ?: ""
        columnId = intent.getStringExtra("videoColumnId") ?: ""

        pipPosition = intent.getIntExtra("pipCurrentPosition", 0)
        continueCourse = intent.getBooleanExtra("continue_course", false)
        initWebView()
    }

    /**
     * The player is paused here only while the floating window service is running.
     */
    override fun onPause() {
        super.onPause()

        val running = FloatViewService.isRunning
        if (running) {
            binding.videoPlayer.onHostPause()
        }
    }

    /**
     * The detail is refetched unless the player reports state 4. The floating window is stopped
     * because the screen is back in front, and autoplay is turned back on after onStop turned it
     * off.
     */
    override fun onResume() {
        super.onResume()
        if (binding.videoPlayer.playerState != 4) {
            getDetail()
        }
        FloatViewService.stop(applicationContext)
        updateOrientationLayout()
        binding.videoPlayer.setAutoPlay(true)
        binding.videoPlayer.onHostResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * On a return to small mode, the more-menu dialog is closed and the mode is recorded.
     */
    private fun dismissSmallScreenDialog(isFullScreen: Boolean, currentMode: AliyunScreenMode) {
        if (moreDialog != null && currentMode === AliyunScreenMode.Small) {
            moreDialog?.dismiss()
            screenMode = currentMode
        }
    }

    /**
     * Closes the full-screen dialog whenever the mode differs from the recorded one.
     */
    private fun dismissFullscreenDialog(isFullScreen: Boolean, currentMode: AliyunScreenMode) {
        if (fullscreenDialog != null && screenMode !== currentMode) {
            fullscreenDialog?.dismiss()
            screenMode = currentMode
        }
    }

    /**
     * Each listener holds the activity through a WeakReference. PlayViewListener is an inner class
     * and also reaches the activity's fields directly. initPlayer runs last, after every listener
     * is registered.
     */
    private fun setupPlayer() {
        binding.videoPlayer.setKeepScreenOn(true)
        binding.videoPlayer.setCoverResource(R.drawable.default_3)
        binding.videoPlayer.setTheme(AliyunVodPlayerView.Theme.Blue)
        binding.videoPlayer.setOnPreparedListener(PreparedListener(this))
        binding.videoPlayer.setOnCompletionListener(CompletionListener(this))
        binding.videoPlayer.setmOnPlayerViewClickListener(PlayViewListener(this))
        binding.videoPlayer.setOrientationChangeListener(ScreenModeListener(this))
        binding.videoPlayer.setOnShowMoreClickListener(ShowMoreListener(this))
        binding.videoPlayer.setOnSeekCompleteListener(SeekCompleteListener(this))
        binding.videoPlayer.setOnErrorListener(ErrorListener(this))
        binding.videoPlayer.setScreenBrightness(BrightnessHelper.getBrightness(this))
        binding.videoPlayer.setOnStartVideoPipListener(StartPipListener(this))
        binding.videoPlayer.setOnTrialBuyCourseListener(TrialBuyListener(this))
        binding.videoPlayer.initPlayer()
    }

    override fun mainInitView() {
        binding.layoutActionbar4live.courseCollect.visibility = View.GONE
        // Registers for the EventBus subscribers below, including the sticky study-notify event.
        EventBus.getDefault().register(this)
        binding.videoPlayer.setTitleBarCanShow(false)
        // Requests the play parameters that PlayParams holds for the player.
        CommonRequestUtils.getPlayParams()
    }

    override fun mainSetListener() {
        binding.layoutActionbar4live.back.setOnClickListener { onBackClick(this, it) }
        binding.layoutActionbar4live.shareLive.setOnClickListener { onShareClick(this, it) }
        binding.startPlay.setOnClickListener { onStudyClick(this, it) }
        binding.buyOne.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                openCoursePayment()
            }
        })
        binding.buyCourse.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // A column with a courseId goes to the column payment, and everything else to the
                // single-course payment; applyCoursePrices uses the same test.
                if (this@CourseVideoDetailActivity.roomInfo?.specialCourseDetailVO != null
                        && (this@CourseVideoDetailActivity.roomInfo != null
                                && this@CourseVideoDetailActivity.roomInfo?.specialCourseDetailVO?.courseId != null)) {
                    openSpecialColumnPayment()
                } else {
                    openCoursePayment()
                }
            }

        })
        binding.priceLy.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                openSpecialColumnPayment()
            }
        })
        binding.layoutActionbar4live.courseEvaluate.setOnClickListener { onEvaluateClick(this, it) }
    }

    /**
     * Single-course payment with type argument 3, listPrice (0 when null) and the course's sale
     * activity as JSON when one exists.
     */
    private fun openCoursePayment() {
        Payment4CourseActivity.start(
                this, roomInfo?.courseName ?: "", listPrice ?: 0, courseId,
                roomInfo?.coursePhoto ?: "", 3, sharePoster, roomInfo?.freePay,
                roomInfo?.secKillCourse?.let { Gson().toJson(it) })
    }

    /**
     * Column payment with type argument 0, using the column's name, id, photo and specialPrice,
     * plus the column's sale activity as JSON when one exists.
     */
    private fun openSpecialColumnPayment() {
        val specialSecKill = roomInfo?.specialCourseDetailVO?.secKillCourse
        Payment4CourseActivity.start(
                this, roomInfo?.specialCourseDetailVO?.courseName
                ?: "", specialPrice ?: 0, roomInfo?.specialCourseDetailVO?.courseId
                ?: "", roomInfo?.specialCourseDetailVO?.photo ?: "", 0, sharePoster, roomInfo?.specialCourseDetailVO?.freePay, specialSecKill?.let { Gson().toJson(it) }
        )
    }

    /**
     * Shows the trial notice for 10 seconds. The limit is given to the player in milliseconds; for
     * example, 5 minutes becomes 300000.
     */
    private fun startTrialCountdown() {
        binding.layoutIncludTrialVideo.textView.visibility = View.VISIBLE
        binding.layoutIncludTrialVideo.textView.text = String.format(getString(R.string.video_trial_time), (trialDuration))

        val handler = Handler()
        handler.postDelayed(Runnable {
            binding.layoutIncludTrialVideo.textView.visibility = View.GONE
        }, 10000)
        binding.videoPlayer.setTrialTime(TimeUnit.MINUTES.toMillis(trialDuration.toLong()))
    }

    /**
     * Does nothing without a URL or when a source is already loaded, so the repeated calls from
     * continueCourse, pipPosition and the study button do not reload the video. A URL starting
     * with "artp" gets a 100 ms maximum delay instead of 5000. A saved position that is not zero
     * replaces the intent's position, and a failed read keeps the intent's value. The trial limit
     * is set only when the trial is on and has a positive length; otherwise -1 clears it.
     */
    private fun startPlayback() {
        if (PlayParams.PLAY_PARAM_URL?.isBlank() == true) return
        if (binding.videoPlayer.isSourceLoaded()) return
        binding.startPlay.visibility = View.GONE
        binding.videoPlayer.setControlBarCanShow(true)
        val urlSource = UrlSource()
        urlSource.setUri(PlayParams.PLAY_PARAM_URL)
        var maxDelayTime = 5000
        if (PlayParams.PLAY_PARAM_URL.startsWith("artp")) {
            maxDelayTime = 100
        }

        if (binding.videoPlayer != null) {
            val playerConfig = binding.videoPlayer.playerConfig
            playerConfig?.mMaxDelayTime = maxDelayTime
            playerConfig?.mEnableSEI = true
            playerConfig?.mReferrer = getString(R.string.aliplay_referrer_url)
            binding.videoPlayer.setPlayerConfig(playerConfig)

            try {
                if (LivePlayTimeDao.findCurrentPosition(realm, courseId) != 0) {
                    pipPosition = LivePlayTimeDao.findCurrentPosition(realm, courseId)
                }
            } catch (e: Exception) {

            }

            binding.videoPlayer.setDataSource(urlSource, pipPosition)
            binding.startPlay.visibility = View.GONE
            if (trialEnabled && trialDuration > 0) {
                startTrialCountdown()
            } else {
                binding.videoPlayer.setTrialTime(-1)
            }
        }

    }

    /**
     * The study socket is closed before the screen leaves.
     */
    override fun onBackPressed() {
        WebSocketService.disRxWebSocket()
        super.onBackPressed()
    }

    /**
     * Landscape hides both buy bars and the action bar and makes the player fill the screen; the
     * system-UI flags are skipped on phones that CommonUtils.isStrangePhone flags. Portrait
     * restores the bars by re-running updateView, except during a trial, and sizes the player to
     * 16:9 of the screen width; for example, a width of 1080 gives a height of 607.
     */
    private fun updateOrientationLayout() {
        if (binding.videoPlayer == null) return
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.lyBuy.visibility = View.GONE
                binding.columnBuy.visibility = View.GONE
                binding.layoutActionbar4live.layout.visibility = View.GONE
                binding.videoPlayer.setTitleBarCanShow(true)
                if (!CommonUtils.isStrangePhone()) {
                    window.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    binding.videoPlayer.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
                }

                val layoutParams = binding.videoPlayer.layoutParams as FrameLayout.LayoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            Configuration.ORIENTATION_PORTRAIT -> {

                roomInfo?.let {
                    if (!trialEnabled) {
                        updateView(it)
                    }
                }
                binding.layoutActionbar4live.layout.visibility = View.VISIBLE
                binding.videoPlayer.setTitleBarCanShow(false)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.videoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
                val layoutParams = binding.videoPlayer.layoutParams as FrameLayout.LayoutParams
                layoutParams.height =
                        (ScreenUtils.getScreenWidth(this) * 9.0f / 16).toInt()
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Maps seek bar progress from 0 to 255 onto the window's 0 to 1 brightness; for example, 128
     * gives about 0.502.
     */
    private fun setWindowBrightness(brightness: Int) {
        val attributes = window.attributes
        attributes.screenBrightness = brightness / 255.0f
        window.attributes = attributes
    }

    /**
     * Builds a new dialog each time from the player's current speed, volume and brightness.
     * Brightness changes go to both the window and the player, and volume progress is divided by
     * 100; for example, 50 becomes 0.5.
     */
    private fun showMoreMenu(activity: CourseVideoDetailActivity) {
        moreDialog = ShowMoreDialog(activity)
        val showMoreParams = ShowMoreParams()
        showMoreParams.speed = binding.videoPlayer.currentSpeed
        showMoreParams.volume = binding.videoPlayer.currentVolume.toInt()
        val showMoreViewCustom = ShowMoreViewCustom(activity, showMoreParams)
        moreDialog?.setContentView(showMoreViewCustom)
        moreDialog?.show()
        showMoreViewCustom.setOnSpeedCheckedChangedListener { _, checkedId -> onSpeedChecked(activity, checkedId) }
        showMoreViewCustom.setBrightness(binding.videoPlayer.screenBrightness)
        showMoreViewCustom.setOnLightSeekChangeListener(object :
                ShowMoreViewCustom.LightSeekListener {
            override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
            ) {
                setWindowBrightness(progress)
                binding.videoPlayer.setScreenBrightness(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        showMoreViewCustom.setVoiceVolume(binding.videoPlayer.currentVolume)
        showMoreViewCustom.setOnVoiceSeekChangeListener(object :
                ShowMoreViewCustom.VoiceSeekListener {
            override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
            ) {
                binding.videoPlayer.setCurrentVolume(progress / 100.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    /**
     * Maps each radio button to a SpeedValue. Afterwards the resulting speed is sent over the
     * study socket as "s:" followed by the speed.
     */
    private fun onSpeedChecked(activity: CourseVideoDetailActivity, checkedId: Int) {
        when (checkedId) {
            R.id.rb_speed_onequartern -> {
                activity.binding.videoPlayer.setSpeedValue(SpeedValue.OneQuartern)
            }
            R.id.rb_speed_onehalf -> {
                activity.binding.videoPlayer.setSpeedValue(SpeedValue.OneHalf)
            }
            R.id.rb_speed_normal -> {
                activity.binding.videoPlayer.setSpeedValue(SpeedValue.One)
            }
            R.id.rb_speed_a_half -> {
                activity.binding.videoPlayer.setSpeedValue(SpeedValue.AHalf)
            }
            R.id.rb_speed_one_third -> {
                activity.binding.videoPlayer.setSpeedValue(SpeedValue.Less)
            }
            R.id.rb_speed_twice -> {
                activity.binding.videoPlayer.setSpeedValue(SpeedValue.Twice)
            }
        }

        WebSocketService.sendMessage("s:${activity.binding.videoPlayer.currentSpeed}")
    }

    /**
     * Hands playback over to the floating window. It needs a URL and a loaded source. On API 23
     * and above without overlay permission, it asks for the permission and stops. Otherwise it
     * makes sure the study socket runs and starts FloatViewService at the current speed and
     * position. It then marks pipStarted and, by default, finishes this screen. Exceptions are
     * only logged.
     */
    fun videoPip(hasSuspend: Boolean? = true, isActivity: Boolean? = false) {
        val context = WeakReference<Context>(this)
        if (PlayParams.PLAY_PARAM_URL.isNullOrBlank()) return
        if (!binding.videoPlayer.isSourceLoaded()) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                FloatWindowPermissionUtils.getInstance().applyFloatWindowPermission(context.get(), false)
                return
            }
            FloatWindowPermissionUtils.getInstance().applyFloatWindowPermission(context.get(), false)
            if (!WebSocketService.isRunning()) {
                WebSocketService.start(App.instance(), courseId, binding.videoPlayer.currentSpeed)
            }
            FloatViewService.start(
                    applicationContext, PlayParams.PLAY_PARAM_URL,
                    courseId,
                    binding.videoPlayer.currentSpeed, 0, binding.videoPlayer.currentPosition4Pip, true, isActivity, columnId
            )
            pipStarted = true
            if (hasSuspend == true) {
                finish()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * 播放准备完成监听器
     */
    private class PreparedListener(activity: CourseVideoDetailActivity) : IPlayer.OnPreparedListener {
        /**
         * Holds the activity weakly, so a player that outlives the screen does not keep it alive.
         */
        private val activityRef: WeakReference<CourseVideoDetailActivity> = WeakReference(activity)
        override fun onPrepared() {
            val activity = activityRef.get()
            activity?.onPlayerPrepared()
        }
    }

    /**
     * Ignores clicks that come within 1000 ms of the previous one; for example, with lastClickTime
     * at 4200, a click at 5000 is dropped. A download click records the screen mode and sets
     * downloadClicked.
     */
    private inner class PlayViewListener(activity: CourseVideoDetailActivity) : AliyunVodPlayerView.PlayViewClickListener {
        private val activityRef: WeakReference<CourseVideoDetailActivity> = WeakReference(activity)

        override fun onPlayViewClick(
                screenMode: AliyunScreenMode,
                playViewType: AliyunVodPlayerView.PlayViewType
        ) {
            // 快速点击过滤处理
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime <= 1000) {
                return
            }
            lastClickTime = currentTime
            if (playViewType == AliyunVodPlayerView.PlayViewType.Download) {
                downloadScreenMode = screenMode
                activityRef.get()?.downloadClicked = true
                if (binding.videoPlayer != null) {
                    val currentMedia = binding.videoPlayer.getCurrentMediaInfo()
                    if (currentMedia != null && currentMedia.videoId == PlayParams.PLAY_PARAM_VID) {
                        val vidSts = VidSts()
                        vidSts.vid = PlayParams.PLAY_PARAM_VID
                        vidSts.region = PlayParams.PLAY_PARAM_REGION
                        vidSts.accessKeyId = PlayParams.PLAY_PARAM_ACCESS_KEY_ID
                        vidSts.accessKeySecret = PlayParams.PLAY_PARAM_ACCESS_KEY_SECRET
                        vidSts.securityToken = PlayParams.PLAY_PARAM_SECURITY_TOKEN
                        if (!stsRequested) {
                            stsRequested = true
                        }
                    }
                }
            }
        }
    }

    /**
     * 播放完成监听器
     */
    private class CompletionListener(activity: CourseVideoDetailActivity) : IPlayer.OnCompletionListener {

        /**
         * When playback completes, the auto-next countdown starts.
         */
        private val activityRef: WeakReference<CourseVideoDetailActivity> = WeakReference(activity)
        override fun onCompletion() {
            val activity = activityRef.get()
            activity?.playNextCourseCountdown()
        }
    }

    /**
     * 播放异常监听器
     */
    private class ErrorListener(activity: CourseVideoDetailActivity) : IPlayer.OnErrorListener {

        /**
         * Player errors are shown as a toast with the player's message.
         */
        private val activityRef: WeakReference<CourseVideoDetailActivity> = WeakReference(activity)
        override fun onError(errorInfo: ErrorInfo) {
            activityRef.get()?.showPlayerError(errorInfo)
        }
    }

    /**
     * 更多菜单点击监听器
     */
    private class ShowMoreListener(activity: CourseVideoDetailActivity) : ControlView.ShowMoreClickListener {
        /**
         * Uses the activity's lastClickTime for the same 1000 ms debounce as the play view before
         * opening the more menu.
         */
        var activityRef: WeakReference<CourseVideoDetailActivity> = WeakReference(activity)
        override fun onShowMoreClick() {
            activityRef.get()?.let { activity ->
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - activity.lastClickTime <= 1000) {
                    return
                }
                activity.lastClickTime = currentClickTime
                activity.showMoreMenu(activity)
            }
        }
    }

    /**
     * 拖动完成监听器
     */
    private class SeekCompleteListener(activity: CourseVideoDetailActivity) : IPlayer.OnSeekCompleteListener {
        var activityRef: WeakReference<CourseVideoDetailActivity> = WeakReference(activity)

        override fun onSeekComplete() {

        }
    }

    /**
     * 开始画中画监听器
     */
    private class StartPipListener(activity: CourseVideoDetailActivity) : ControlView.StartPipClickListener {

        private val activityRef: WeakReference<CourseVideoDetailActivity> = WeakReference(activity)
        override fun onStartPipClick() {
            activityRef.get()?.enterPipMode()
        }
    }

    /**
     * 横竖屏切换监听
     */
    private class ScreenModeListener(activity: CourseVideoDetailActivity) : AliyunVodPlayerView.ScreenModeChangeListener {
        /**
         * Forwards every mode change to both dismissers, so whichever dialog belongs to the old
         * mode gets closed.
         */
        private val activityRef: WeakReference<CourseVideoDetailActivity> = WeakReference(activity)
        override fun onScreenModeChanged(isFullScreen: Boolean, currentMode: AliyunScreenMode) {
            val activity = activityRef.get()
            activity?.dismissFullscreenDialog(isFullScreen, currentMode)
            activity?.dismissSmallScreenDialog(isFullScreen, currentMode)
        }
    }

    /**
     * 试看结束购买点击监听
     */
    private class TrialBuyListener(activity: CourseVideoDetailActivity) : AliyunVodPlayerView.TrialBuyClickListener {
        /**
         * The trial-end buy button goes through onPurchaseClick, which picks the column or course
         * payment.
         */
        private val activityRef: WeakReference<CourseVideoDetailActivity> = WeakReference(activity)
        override fun onTrialBuyClick() {
            activityRef.get()?.onPurchaseClick()
        }
    }

    /**
     * 活动倒计时监听
     */
    class CountdownListener(activity: CourseVideoDetailActivity, private var count: Int) : CalculatorUtil.OnOverListener {
        private val activityRef: WeakReference<CourseVideoDetailActivity> = WeakReference(activity)

        override fun onOver() {
            activityRef.get()?.onCountdownFinished(count)
        }

        override fun onTick(time: Int) {
            activityRef.get()?.onCountdownTick(time)
        }
    }

    /**
     * Sticky, so an event posted before registration is still delivered. After 15 seconds the
     * notify view is bound to the player and shown, and the sticky event is removed so it is not
     * delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun showStudyNotify(event: RxBusUpdateResult) {
        if (event.updateType == "SHOW_STUDY_NOTIFY") {
            Handler().postDelayed({
                binding.videoPlayer?.post {
                    binding.collegeNotify.bindPlayer(binding.videoPlayer, courseId)
                    binding.collegeNotify.displayNotify()
                    EventBus.getDefault().removeStickyEvent(event)
                }
            }, 15000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPop4GroupPurchase(event: RxBusUpdateResult) {
        // Only a JoinGroupPurchase with both ids set triggers the group-buy detail request.
        if (event.updateType == "show_pop_4_group_invitation" && event.obj != null) {
            if (event.obj is JoinGroupPurchase) {
                val join = event.obj as JoinGroupPurchase
                if (join.courseId != null && join.groupOrderId != null) {
                    requestGroupPurchase(join.courseId ?: "", join.groupOrderId ?: "")
                }
            }
        }
    }

    /**
     * Restarts the study socket 5 seconds after a restart event, but only when a URL exists,
     * studying has started, this screen's class name appears in the top-activity name and no study
     * notice is showing. If the top-activity lookup throws, the restart still goes ahead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reconnect4Restart(event: RxBusUpdateResult) {
        if (event.updateType == "RECONNECTION_WEB_SOCKET_4_RESTART") {
            if (PlayParams.PLAY_PARAM_URL.isBlank()) return
            if (!webSocketStarted) return
            try {
                val lastActivity = CommonUtils.getTopActivity(this@CourseVideoDetailActivity)
                if (lastActivity != null) {
                    if (!lastActivity.contains("college.video.CourseVideoDetailActivity")) {
                        return
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            if (binding.collegeNotify == null || !binding.collegeNotify.notifyIsShow) {
                Handler().postDelayed({ WebSocketService.start(App.instance(), courseId, binding.videoPlayer.currentSpeed) }, 5000)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBottomBtn(event: RxBusUpdateResult) {
        // true hides any visible buy bar. Anything else rebuilds the bars from the cached
        // roomInfo, or fetches the detail when there is none yet.
        if (event.updateType == "COURSE_DETAIL_BOTTOM_STATE") {
            val updateCanPlay = event.obj as? Boolean
            if (updateCanPlay == true) {
                if (binding.lyBuy.visibility == View.VISIBLE) {
                    binding.lyBuy.visibility = View.GONE
                }
                if (binding.columnBuy.visibility == View.VISIBLE) {
                    binding.columnBuy.visibility = View.GONE
                }
            } else {
                if (roomInfo != null) {
                    updateView(roomInfo!!)
                } else {
                    getDetail()
                }
            }
        }
    }

    /**
     * columnId is sent as the second argument, with an empty string when it is null. A null
     * response is ignored, and errors toast only QuavoRiaThrowable messages.
     */
    private fun getDetail() {
        val courseId1 = columnId ?: ""
        RestClient.get()
                .courseVideoDetail(courseId, courseId1)
                .subscribe({
                    it ?: return@subscribe
                    // roomInfo is stored before updateView, so the click handlers and payment
                    // launchers see the new data. A paid column also loads its cache list for
                    // sharing.
                    roomInfo = it
                    binding.videoPlayer.setCoverUri(it.videoPhoto)
                    updateView(it)
                    if (it.specialCourseDetailVO != null && it.specialCourseDetailVO?.havePayed == true) {
                        it.specialCourseDetailVO?.courseId?.let { it1 -> loadCacheCourseList(it1) }
                    }
                }, {
                    showErrorToast(this, it)
                })
    }

    /**
     * Types 1 and 2 download the share image first and then share a link; type 3 copies the share
     * URL to the clipboard; type 4 opens the poster page.
     */
    override fun onShareListener(type: Int) {
        when (type) {
            1 -> {
                prepareShareContent(type)
            }
            2 -> {
                prepareShareContent(type)
            }
            3 -> {
                CommonUtils.clipboard(
                        UrlConstant.getVideoDetailUrl(
                                courseId,
                                "share",
                                columnId
                        )
                )
            }
            4 -> {
                CoursePosterActivity.launch(this, courseId)
            }
        }
    }

    /**
     * A course inside a column shares the column's name, description, photo and column URL;
     * otherwise the course's own. Missing text falls back to a fixed name. The image is
     * downloaded, cached under the key "video", and used for the link share only when decoding
     * succeeds.
     */
    private fun prepareShareContent(type: Int) {
        if (roomInfo?.specialCourseDetailVO != null && roomInfo?.specialCourseDetailVO?.courseId != null) {
            title = roomInfo?.specialCourseDetailVO?.courseName ?: "示例学院"
            content = roomInfo?.specialCourseDetailVO?.simpleDescription ?: "示例学院"
            picUrl = roomInfo?.specialCourseDetailVO?.photo ?: ""
            shareUrl = UrlConstant.getColumnDetailUrl(
                courseId, "share", columnId
                        ?: ""
            )
        } else {
            title = roomInfo?.courseName ?: "示例学院"
            content = roomInfo?.simpleDescription ?: "示例学院"
            picUrl = roomInfo?.coursePhoto ?: ""
            shareUrl = UrlConstant.getVideoDetailUrl(
                courseId, "share", columnId
            )
        }
        OkHttpDownLoadUtils.loadImg4share(picUrl)?.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val inputStream: InputStream? = response.body?.byteStream()
                try {
                    if (inputStream != null) {
                        val mBitmap = BitmapFactory.decodeStream(inputStream)
                        runOnUiThread {
                            if (mBitmap != null) {
                                BitmapLrucacheUtils.addBitmapFromMemory("video", mBitmap)
                                if (type == 1) { //微信好友
                                    WeChatSharedUtils.sharedCommonUrl(type, mBitmap, shareUrl, title, content)
                                } else if (type == 2) { //微信朋友圈
                                    WeChatSharedUtils.sharedCommonUrl(type, mBitmap, shareUrl, title, content)
                                }
                            }
                        }
                    } else {
                        runOnUiThread {
                            FixedToastUtils.show(
                                    this@CourseVideoDetailActivity,
                                    "加载出错"
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                } finally {
                    response.close()
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }

        })
    }

    /**
     * Positions past 60 seconds are saved locally and reported as progress with the column id when
     * there is one; for example, 75000 ms is saved and reported as 75 seconds. Autoplay is then
     * switched off so the player does not start by itself in the background, until onResume turns
     * it back on.
     */
    override fun onStop() {
        super.onStop()
        val oldTime = binding.videoPlayer.currentPosition4Pip
        if (oldTime > 60000) {
            LivePlayTimeDao.savePlayTime(realm, courseId, oldTime)
            val realSplit = TimeUnit.MILLISECONDS.toSeconds(oldTime.toLong())
            var specialCourseId: String? = null

            roomInfo?.let {
                if (it.specialCourseDetailVO != null) {
                    specialCourseId = it.specialCourseDetailVO?.courseId
                }
            }

            CommonRequestUtils.courseProgress(courseId, realSplit, specialCourseId)
        }
        binding.videoPlayer.setAutoPlay(false)
        binding.videoPlayer.onHostStop()

        // Same minute-based watched ratio as playNextCourseCountdown; for example, 45000 ms of
        // 90000 ms gives 0.75 / 1.5 = 0.5.
        val currentTime = BigDecimal(CommonUtils.divide(binding.videoPlayer.currentPosition4Pip.toLong(), 1000.times(60).toLong(), 5).toString())
        val total = BigDecimal(CommonUtils.divide(binding.videoPlayer.duration, 1000.times(60).toLong(), 5).toString())
        var result = 0f
        if (total.toDouble() > 0 && currentTime.toDouble() > 0) {
            result = currentTime.divide(total, 5, BigDecimal.ROUND_HALF_UP).toFloat()
        }
    }

}
