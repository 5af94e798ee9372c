/*
 * Runs the screen that plays one audio course, shows its price and purchase options, and lets the
 * listener move through the course's column playlist. The presenter returns course detail to
 * audioData or nextAudioData, which call updateView to fill the page and pick a price layout, then
 * setupPlayer to play the URL held in PlayParams. Unpaid layouts clear that URL, so the player
 * only resets. A bound AudioFloatViewService drives the notification and floating controller, and
 * companion fields let the notification receiver reach the player. The position is saved to Realm
 * on finish, and listening past one minute is reported when switching tracks or on destroy.
 */
package college.audio

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.CourseAudioScrollBinding
import college.aliyun.interfaces.SpeedValue
import college.audio.view.AudioPlayView
import college.grouppurchase.GroupPurchaseTeamActivity
import college.home.CourseEvaluateActivity
import college.presenter.CourseAudioPresenter
import college.widget.AudioListBottomSheet
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.dao.LivePlayTimeDao
import com.quavoria.network.data.AudioItemResponse
import com.quavoria.network.data.CourseColumnDetailResponse
import com.quavoria.network.data.LiveRoomInfoResponse
import com.quavoria.network.data.SecKillCourseInfo
import com.quavoria.service.ws.AudioFloatViewService
import com.quavoria.service.ws.WebSocketUtils
import com.quavoria.user.account.Payment4CourseActivity
import com.quavoria.util.BitmapLrucacheUtils
import com.quavoria.util.BottomMenuUtil
import com.quavoria.util.ButtonInfo
import com.quavoria.util.CalculatorUtil
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.CommonUtils
import com.quavoria.util.DensityUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.FloatWindowPermissionUtils
import com.quavoria.util.OnCustomWebChromeClient
import com.quavoria.util.PopWindowUtils
import com.quavoria.util.ShareUtils
import com.quavoria.util.VideoUrlMd5
import com.quavoria.util.WeChatSharedUtils
import extension.DateUtils
import extension.appendSmallColoredText
import extension.clearWebView
import extension.configureWebView
import extension.formatOneDecimal
import extension.fromHtml
import floatwindow.FloatPermission
import college.audio.view.FloatAudioController as FloatWindowManager
import player.PlayParams
import contract.CourseAudioContract
import io.realm.Realm
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Takes the presenter's view callbacks (audioData, audioList, nextAudioData) and the float
 * service's listener callbacks (onClose, onSwitchState).
 */
class CourseAudioActivity : BaseActivity(), AudioFloatViewService.AudioFloatWindowListener,
    CourseAudioContract.AudioView {

    /**
     * Detail of the course now shown. Each audioData or nextAudioData call replaces it, and
     * pricing, sharing, progress reports and the float view all read it.
     */
    var audioInfo: LiveRoomInfoResponse? = null
    /**
     * Built once in initPlayer; updateSpeedButtons marks the current speed in it before the menu
     * opens.
     */
    private var speedButtons: ArrayList<ButtonInfo>? = null
    /**
     * Holds only the latest cover-loading job started by setInitNotifyAndFloatViewData, so
     * onDestroy can cancel it.
     */
    private var coroutineJob: Job? = null
    /**
     * Set from the course or column poster flag. It decides whether sharing is offered as a poster
     * and whether preloadPoster runs.
     */
    private var isPoster: Boolean = false
    /**
     * Set by the price binders and read right after them in updateView to show or hide the
     * evaluate button.
     */
    private var isPaid: Boolean = false
    /**
     * First column price, filled in by showSpecialPrice and charged when handleBuyOrPlay buys the
     * column.
     */
    private var specialPrice: Int = 0
    /**
     * First course price, filled in by bindDefaultPrice and charged by payForCourse; stays 0 when
     * the response had no prices.
     */
    private var coursePrice: Int = 0
    /**
     * Set in initView before initPlayer and initWebView read it; onNewIntent replaces it only with
     * a non-empty id.
     */
    private lateinit var mCourseId: String
    private var columnId: String? = null
    private var posterBitmap: Bitmap? = null
    private var isAudioReady: Boolean = false
    private var audioList: List<AudioItemResponse>? = null
    /**
     * Overwritten in initView by the intent extra, which may be null.
     */
    private var sourcePage: String? = "无"
    lateinit var binding: CourseAudioScrollBinding
    /**
     * Resume offset in milliseconds passed to playLocalSource.
     */
    private var savedPosition: Int? = 0
    /**
     * Stored only while a group-buy activity is running.
     */
    private var secKillCourse: SecKillCourseInfo? = null
    /**
     * At most one countdown exists at a time, because setupSecKillCountdown stops the previous one
     * first.
     */
    private var countdownTimer: CalculatorUtil? = null

    /**
     * Kept static so NotificationBarButtonListener, which holds no activity reference, can reach
     * the current player and service. These fields are cleared when that activity is destroyed.
     */
    companion object {
        /**
         * Set in onServiceConnected. Until the service is bound it is null, so every call made
         * through it is skipped.
         */
        private var currentService: AudioFloatViewService? = null
        private var currentActivity: Activity? = null
        private var currentPlayView: AudioPlayView? = null

        /**
         * Set to true when a purchase or evaluate flow opens, and back to false in onNewIntent.
         */
        var payFlowDone: Boolean = false

        /**
         * Writes the extras under the same keys that initView and onNewIntent read.
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the screen.
         */
        fun start(
            context: Context,
            courseId: String? = "",
            columnId: String? = "",
            sourcePage: String? = "无"
        ) {
            val intent = Intent(context, CourseAudioActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("columnId", columnId)
            intent.putExtra("source_page_4_gio", sourcePage)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun getActivity() = currentActivity

        fun setActivity(activity: Activity?) {
            currentActivity = activity
        }

        fun getPlayView() = currentPlayView

        fun setPlayView(view: AudioPlayView?) {
            currentPlayView = view
        }

        /**
         * Reached from the notification's close action; the activity's finish override saves the
         * play position first.
         */
        fun finishActivity() {
            getActivity()?.finish()
        }

        fun isPayFlowDone() = payFlowDone

        /** Stops the audio course that plays on in the background, with its floating controller. */
        fun reset() {
            currentPlayView?.reset()
            // The last registered activity is the context for stopping the service, so nothing is
            // stopped when none is registered.
            currentActivity?.let { AudioFloatViewService.stop(it) }
        }

        /** Lets go of the audio player and the screen held here, when the app closes. */
        fun release() {
            // Unlike reset, this also drops the static references, so later notification actions
            // find no player.
            currentPlayView?.release()
            currentPlayView = null
            currentService = null
            currentActivity = null
        }

        /**
         * Passes the position in msg.arg1 to the float service. The weak reference keeps a queued
         * message from holding the activity alive, and a message that arrives after the activity
         * is collected is dropped. The no-argument Handler binds to the looper of the thread that
         * creates it.
         */
        class AudioPositionHandler(activity: CourseAudioActivity) : Handler() {
            private val activityRef = WeakReference(activity)

            override fun handleMessage(msg: Message) {
                val activity = activityRef.get()
                super.handleMessage(msg)
                if (activity != null) {
                    currentService?.setAudioPosition(msg.arg1)
                }
            }
        }
    }

    private val speedValueList = listOf<SpeedValue>(
        SpeedValue.Less, SpeedValue.One,
        SpeedValue.OneQuartern, SpeedValue.OneHalf, SpeedValue.Twice
    )
    private val presenter: CourseAudioContract.Presenter by lazy { CourseAudioPresenter(this) }

    /**
     * Opened on first use by setupPlayer or savePlayPosition, and closed in onDestroy.
     */
    private val realm by lazy { Realm.getDefaultInstance() }
    /**
     * Handed to startFloatService, and to AudioFloatViewService.stop in onDestroy.
     */
    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // Registers this activity so the service's close and toggle actions land in onClose
            // and onSwitchState. It then pushes the current title and cover, because updateView
            // may have run before the connection existed.
            currentService = (binder as AudioFloatViewService.Binder).service
            currentService?.setAudioFloatWindowListener(this@CourseAudioActivity)
            setInitNotifyAndFloatViewData(null)
        }

        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }

    /**
     * Plays PlayParams.PLAY_PARAM_URL, which updateView sets and the unpaid price branches clear.
     * A blank URL only resets the player, so an unpaid course never starts.
     */
    private fun setupPlayer() {

        val url = PlayParams.PLAY_PARAM_URL
        if (url.isNullOrBlank()) {
            binding.audioPlayer.reset()
            return
        }

        val mc = UrlSource()
        mc.uri = PlayParams.PLAY_PARAM_URL
        var time = 5000
        if (PlayParams.PLAY_PARAM_URL.startsWith("artp")) {
            time = 100 //以 "artp" 开头的地址使用更低的最大延迟
        }

        val config = binding.audioPlayer.playerConfig
        config?.apply {
            mMaxDelayTime = time
            mEnableSEI = true
            mReferrer = getString(R.string.aliplay_referrer_url)
        }
        binding.audioPlayer.playerConfig = config

        try {
            // A stored position of zero leaves savedPosition as it was. A failing Realm lookup is
            // ignored, so playback still starts.
            if (LivePlayTimeDao.findCurrentPosition(realm, mCourseId) != 0) {
                savedPosition = LivePlayTimeDao.findCurrentPosition(realm, mCourseId)
            }
        } catch (e: Exception) {
        }

        // Starts at the resume offset, or 0 when none is held.
        binding.audioPlayer.playLocalSource(mc, savedPosition ?: 0)
    }

    /**
     * Reloads the detail page with the column id from the loaded detail, which may differ from the
     * one in the intent.
     */
    private fun loadWebDetail(courseId: String?) {
        binding.webAudioDetail.loadUrl(
            UrlConstant.getAudioDetailUrl(
                courseId ?: "",
                "app",
                audioInfo?.specialCourseDetailVO?.courseId
            )
        )
    }

    /**
     * The progress bar can be dragged only when a URL exists. updateView calls this after setting
     * the URL and before price binding, which may clear the URL and disable the play button again.
     */
    private fun resetPlayUi() {
        if (!PlayParams.PLAY_PARAM_URL.isNullOrEmpty()) {
            binding.audioPlayer.setProgressEnable(true)
        } else {
            binding.audioPlayer.setProgressEnable(false)
        }
        binding.columnSoldOut.visibility = View.GONE
        binding.imgStartPlay.isEnabled = true
        binding.imgStartPlay.setImageResource(R.drawable.icon_audio_play)
    }

    /**
     * Called from finish. A position of 0 is not written, so an earlier resume point survives a
     * visit that never played.
     */
    private fun savePlayPosition() {
        val pos = binding.audioPlayer.audioCurrentPosition
        if (pos > 0) {
            LivePlayTimeDao.savePlayTime(realm, mCourseId, pos.toInt())
        }
    }

    /**
     * Shows the group-buy buttons or a pending countdown for a flash-sale course. When the
     * countdown ends it reloads the detail so the next activity state is drawn.
     */
    private fun setupSecKillCountdown(t: SecKillCourseInfo) {
        // Stopping any earlier timer means repeated detail loads never leave two countdowns
        // running.
        countdownTimer?.stopTimer()
        countdownTimer = null

        var times: Long = 0
        // Only activity type 2 is handled. Status 1 is a running group offer and status 0 one that
        // has not started; any other case leaves times at 0 and starts no timer.
        if (t.activityType == 2) {
            if (t.activityStatus == 1) {
                t.freePay = audioInfo?.freePay
                secKillCourse = t
                binding.lyBuy.visibility = View.GONE
                binding.columnSoldOut.visibility = View.GONE
                binding.lyGroupBuy.visibility = View.VISIBLE
                binding.lyGroupBuyOne.visibility = View.VISIBLE
                binding.lyStartGroupBuy.visibility = View.VISIBLE
                binding.lyMyTeam.visibility = View.GONE

                if (t.curUserIsAttend == true) {
                    binding.lyGroupBuyOne.visibility = View.GONE
                    binding.lyStartGroupBuy.visibility = View.GONE
                    binding.lyMyTeam.visibility = View.VISIBLE
                    // Counts to the end time plus 2000 ms. Example: an end 90 s from now gives
                    // 92000 ms, which is 92 s. With no end time, 1000 minus now is negative and no
                    // timer starts.
                    times = (t.activityEndTime?.let { DateUtils.parseLiveTime(it) }
                        ?: 1000) - System.currentTimeMillis() + 2000
                    binding.lyMyTeam.setOnClickListener {
                        GroupPurchaseTeamActivity.start(this, mCourseId)
                    }
                } else {
                    // A user who has not joined gets two price buttons: the normal price on one
                    // and the activity price on the other.
                    binding.groupBuyOne.text =
                        CommonUtils.formatPrice(t.normalPrice ?: 0)?.appendSmallColoredText(
                            "无讼币",
                            "#ffffff"
                        )
                    binding.startGroupBuy.text =
                        CommonUtils.formatPrice(t.activityPrice ?: 0)?.appendSmallColoredText(
                            "无讼币",
                            "#ffffff"
                        )
                    // Same countdown to the end time, without the extra 2 s.
                    times =
                        (t.activityEndTime?.let { DateUtils.parseLiveTime(it) }
                            ?: 1000) - System.currentTimeMillis()
                    binding.lyGroupBuyOne.setOnClickListener {
                        payForSecKill(t, it)
                    }
                    binding.lyStartGroupBuy.setOnClickListener {
                        payActivityPrice(t, it)
                    }
                }

            } else if (t.activityStatus == 0) {
                // A missing start time becomes 1000, which is never later than now, so no timer
                // starts.
                val p = (if (t.activityStartTime == null)
                    1000
                else
                    DateUtils.parseLiveTime(t.activityStartTime!!)).toLong()

                if (p > System.currentTimeMillis()) {
                    times = p - System.currentTimeMillis() + 2000
                }
            }
        }

        if (times > 0) {
            // toSeconds truncates, so 92500 ms becomes 92.
            val s = TimeUnit.MILLISECONDS.toSeconds(times)
            if (countdownTimer == null) {
                countdownTimer = CalculatorUtil(
                    this, s.toInt(), object :
                        CalculatorUtil.OnOverListener {
                        // Stopping and clearing the timer here lets the reload's own
                        // setupSecKillCountdown build a fresh one.
                        override fun onOver() {
                            presenter.loadAudioDetail(mCourseId, columnId)
                            countdownTimer?.stopTimer()
                            countdownTimer = null
                        }

                        override fun onTick(time: Int) {
                        }
                    })
                countdownTimer?.startTimer()
            }
        }
    }

    /**
     * Pays the normal price and passes no activity JSON, so the payment screen treats it as a
     * plain purchase.
     */
    private fun payForSecKill(t: SecKillCourseInfo, v: View?) {
        Payment4CourseActivity.start(
            this, audioInfo?.courseName ?: "",
            t.normalPrice ?: 0, mCourseId, audioInfo?.coursePhoto ?: "",
            2, false, audioInfo?.freePay, null
        )
    }

    private fun payActivityPrice(t: SecKillCourseInfo, v: View?) {
        // Set before serializing so the payment screen receives the flag inside the JSON.
        t.useActivityPrice = true
        Payment4CourseActivity.start(
            this, audioInfo?.courseName ?: "",
            t.normalPrice ?: 0, mCourseId, audioInfo?.photo ?: "",
            0, false, audioInfo?.freePay,
            Gson().toJson(t)
        )
    }

    /**
     * Does nothing when the price list is null or empty; specialPrice then keeps its previous
     * value.
     */
    private fun showSpecialPrice(specialCourseDetailVO: CourseColumnDetailResponse) {
        if (!specialCourseDetailVO.prices.isNullOrEmpty()) {
            specialPrice = specialCourseDetailVO.prices!![0].normalPrice ?: 0
            // The formatted price is followed by small HTML text for the coin unit, and fromHtml
            // renders the result.
            val valueText =
                CommonUtils.formatPrice(specialPrice) + "<small><small> 无讼币</small></small></font>"
            binding.price.text = fromHtml(valueText)
            if (specialCourseDetailVO.linePrice != null) {
                binding.linePriceTxt.visibility = View.VISIBLE
                binding.linePriceTxt.text = specialCourseDetailVO.linePrice ?: ""
            } else {
                binding.linePriceTxt.visibility = View.GONE
            }
        }
    }

    /**
     * Marks the button whose speed equals the player's current speed as selected and returns the
     * same list; null before initPlayer has run.
     */
    private fun updateSpeedButtons(): ArrayList<ButtonInfo>? {
        val speedValue = binding.audioPlayer.currentSpeed
        speedButtons?.forEach {
            it.isSelected = it.speedValue == speedValue
        }
        return speedButtons
    }

    /**
     * audioTime is in seconds; null falls back to the course's durationSecond. Example: 245
     * becomes 245000 ms. With no cover URL it returns before loading, so the service gets no
     * update.
     */
    private fun setInitNotifyAndFloatViewData(audioTime: Int?) {

        var totalTime: Int = 0

        if (audioTime == null) {
            if (null != audioInfo?.durationSecond) {
                totalTime = TimeUnit.SECONDS.toMillis((audioInfo?.durationSecond
                    ?: 0).toLong()).toInt()
            }
        } else {
            totalTime = TimeUnit.SECONDS.toMillis(audioTime.toLong()).toInt()
        }

        if (audioInfo?.audioPhoto == null) {
            return
        }
        // Glide's submit().get() blocks, so the load runs on the IO dispatcher and only the
        // service call returns to the UI thread. A failed load is printed, and the float view
        // keeps its old data.
        coroutineJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                val bitmap = Glide.with(this@CourseAudioActivity)
                    .asBitmap().load(audioInfo?.audioPhoto)
                    .submit(200, 150)
                    .get()
                runOnUiThread {
                    currentService?.setFloatViewAndNotifyInfo(
                        totalTime, audioInfo?.courseName ?: "",
                        audioInfo?.specialCourseDetailVO?.courseName,
                        bitmap
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun openPlayList(view: View) {
        // Does nothing until audioList has delivered a playlist, or while the activity is
        // finishing.
        if (audioList == null || isFinishing) return
        AudioListBottomSheet.instance.showDialog()
    }

    private fun playPrevious(view: View) {
        switchAudio(false)
    }

    private fun playNext(view: View) {
        switchAudio(true)
    }


    /**
     * buyOne always buys the single course. buyCourseOrColumn goes through handleBuyOrPlay(false),
     * which buys the column when one exists.
     */
    private fun onAudioBuyClick(view: View) {
        handleBuyOrPlay(true)
    }

    private fun onAudioPreviewClick(view: View) {
        handleBuyOrPlay(false)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun shareCourse(view: View) {
        ShareUtils.setCallBack(this, { shareToWeChat(it) }, isPoster)
    }

    private fun evaluateCourse(view: View) {
        // Opens the evaluate screen when isEvaluate is 0; otherwise shows the evaluate popup.
        val isGoods = audioInfo != null && audioInfo?.isEvaluate == 0
        if (isGoods) {
            CourseEvaluateActivity.start(
                this, audioInfo?.courseId, audioInfo?.courseName ?: "",
                audioInfo?.coursePhoto ?: "", audioInfo?.courseType
            )
        } else {
            PopWindowUtils.showEvaluatePop(this, mCourseId)
        }
        payFlowDone = true
    }

    /**
     * With no URL (unpaid or not yet loaded), the button only shows the buy hint.
     */
    private fun onPlayButtonClick(view: View) {
        if (PlayParams.PLAY_PARAM_URL.isNullOrBlank()) {
            FixedToastUtils.show(this, "购买后再播放")
        } else {
            binding.audioPlayer.togglePlayback()
        }
    }

    private fun onTitleScrollChanged(view: View, scrollY: Int, oldScrollY: Int, scrollState: Int) {
        // 40 dp converted to pixels; at density 3 that is 120 px. Past it the action bar shows the
        // course name. Below it the title turns INVISIBLE, which hides it but keeps its space.
        val bottomDistance = DensityUtil.dip2px(this, 40f)

        if (scrollY >= bottomDistance) {
            binding.layoutActionbar4live.courseTitle.visibility = View.VISIBLE
            binding.layoutActionbar4live.courseTitle.setTextColor(
                ContextCompat.getColor(this, R.color.default_title_color)
            )
            binding.layoutActionbar4live.courseTitle.text = audioInfo?.courseName
        } else {
            binding.layoutActionbar4live.courseTitle.visibility = View.INVISIBLE
        }
    }

    /**
     * The chosen button's speed is applied, with normal speed as the fallback when a button has
     * none.
     */
    private fun showSpeedMenu(view: View) {
        pausePlayer()
        updateSpeedButtons()?.let {
            BottomMenuUtil.showMenu(it, this) { buttonInfo ->
                binding.audioPlayer.setSpeed(buttonInfo.speedValue ?: SpeedValue.One)
            }
        }
    }


    /**
     * Must run before initPlayer and initWebView, which read mCourseId. It registers this activity
     * and its player in the companion, starts both loads, and registers with EventBus for
     * switchMusic.
     */
    fun initView() {

        binding.layoutActionbar4live.favLive.visibility = View.GONE
        mCourseId = intent.getStringExtra("courseId") ?: ""

        columnId = intent.getStringExtra("columnId")

        sourcePage = intent.getStringExtra("source_page_4_gio")
        setActivity(this)
        currentPlayView = binding.audioPlayer

        presenter.loadAudioDetail(mCourseId, columnId)
        // The playlist loads only when a column id came with the intent.
        columnId?.let { presenter.loadAudioList(it) }

        EventBus.getDefault().register(this)
    }

    /**
     * The first load uses the intent's column id. loadWebDetail later reloads the page with the
     * column id from the detail.
     */
    fun initWebView() {
        binding.webAudioDetail.apply {
            configureWebView(this@CourseAudioActivity)
            webViewClient = object : OnCustomWebChromeClient(
                this@CourseAudioActivity,
                mCourseId
            ) {}

            loadUrl(
                UrlConstant.getAudioDetailUrl(
                    mCourseId,
                    "app",
                    columnId
                )
            )
        }
    }

    /**
     * When the detail has a non-empty column id, shares the column page with the column's texts;
     * otherwise shares the course page. A missing title or description falls back to a fixed
     * default string.
     */
    fun shareToWeChat(scene: Int) {
        var desc: String = "无讼研究院"
        val title: String
        var thumbUrl: String = ""
        var shareUrl: String

        if (audioInfo?.specialCourseDetailVO?.courseId != null && audioInfo?.specialCourseDetailVO?.courseId != "") {
            title = audioInfo?.specialCourseDetailVO?.courseName ?: "无讼研究院"
            desc = audioInfo?.specialCourseDetailVO?.simpleDescription ?: "无讼研究院"
            thumbUrl = audioInfo?.specialCourseDetailVO?.photo ?: ""
            shareUrl = UrlConstant.getColumnDetailUrl(
                mCourseId,
                "share",
                columnId ?: ""
            )
        } else {
            title = audioInfo?.courseName ?: "无讼研究院"
            desc = audioInfo?.simpleDescription ?: "无讼研究院"
            thumbUrl = audioInfo?.audioPhoto ?: ""
            shareUrl = UrlConstant.getAudioDetailUrl(mCourseId, "share", columnId)
        }

        try {
            // With no thumbnail URL, shares at once without an image.
            if (thumbUrl.isBlank()) {
                WeChatSharedUtils.sharedCommonUrl(scene, null, shareUrl, title, desc)
            } else {
                Glide.with(this).asBitmap()
                    .load(thumbUrl)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            WeChatSharedUtils.sharedCommonUrl(scene, null, shareUrl, title, desc)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            WeChatSharedUtils.sharedCommonUrl(scene, resource, shareUrl, title, desc)
                            return false
                        }
                    })
                    .submit(90, 90)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works only through the companion fields, because a broadcast receiver has no activity
     * reference; with none registered, play and close do nothing. Previous and next post EventBus
     * events that switchMusic turns into switchAudio(false) and switchAudio(true).
     */
    class NotificationBarButtonListener : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {

            when (intent.action) {
                "notifyPlay" -> {
                    getPlayView()?.togglePlayback()
                    // Reads the state after the toggle; true is used when no player is registered.
                    currentService?.sendCustomViewNotification(getPlayView()?.isPlaying() ?: true)
                }
                "notifyClose" -> {
                    finishActivity()
                }
                "notifyPrevious" -> {
                    EventBus.getDefault()
                        .post(RxBusUpdateResult("audio_switch_music", 1))
                }
                "notifyNext" -> {
                    EventBus.getDefault()
                        .post(RxBusUpdateResult("audio_switch_music", 2))
                }
            }
        }
    }

    private fun startFloatService() {
        AudioFloatViewService.startService(this, serviceConnection)
    }

    /**
     * Without overlay permission it asks for it instead. The permission_result event in
     * switchMusic then moves the task to the back.
     */
    private fun moveToFloatWindow() {
        if ((FloatPermission.hasPermission(this))) {
            FloatWindowManager.get()?.show()
            moveTaskToBack(true)
        } else {
            FloatWindowPermissionUtils.getInstance().applyFloatWindowPermission(this, true)
        }
    }

    /**
     * Reached through PlayStateListener when the player's own play control is tapped.
     */
    private fun updatePlayIcon(isPlaying: Boolean) {

        if (isPlaying) {
            binding.imgStartPlay.setImageResource(R.drawable.icon_audio_pause)

        } else {
            binding.imgStartPlay.setImageResource(R.drawable.icon_audio_play)

        }
        currentService?.sendCustomViewNotification(!isPlaying)
    }

    /**
     * The listener classes hold the activity weakly, so the player does not keep it alive.
     */
    private fun initPlayer() {

        binding.audioPlayer.keepScreenOn = true
        binding.audioPlayer.setOnCompletionListener(CompletionListener(this))
        binding.audioPlayer.setOnErrorListener(ErrorListener(this))
        binding.audioPlayer.setOnPlayStateClickListener(PlayStateListener(this))
        binding.audioPlayer.setOnPreparedListener(PreparedListener(this))
        binding.audioPlayer.setOnSeekStartListener(SeekStartListener(this))
        binding.audioPlayer.setOnPlayStateUpdateListener(object :
            AudioPlayView.PlayStateUpdateListener {
            // Each change starts the float service again and refreshes the notification. Playing
            // opens the WebSocket with the course id and current rate; pausing closes it.
            override fun onPlayStateUpdated(isPlaying: Boolean) {
                if (isPlaying) {
                    binding.imgStartPlay.setImageResource(R.drawable.icon_audio_pause)
                    WebSocketUtils.getInstance.startConnect(
                        audioInfo?.courseId,
                        toPlaybackRate(binding.audioPlayer.currentSpeed)
                    )
                } else {
                    binding.imgStartPlay.setImageResource(R.drawable.icon_audio_play)
                    WebSocketUtils.getInstance.stopConnect()
                }

                startFloatService()
                currentService?.sendCustomViewNotification(!isPlaying)
            }
        })
        binding.audioPlayer.disableLog()

        speedButtons = buildSpeedButtons()

    }

    /**
     * Example: OneQuartern gives 1.25. Null or any other value gives 1.
     */
    fun toPlaybackRate(speedValue: SpeedValue?): Float {
        return when (speedValue) {
            SpeedValue.Less -> 0.7F
            SpeedValue.One -> 1F
            SpeedValue.OneQuartern -> 1.25F
            SpeedValue.OneHalf -> 1.5F
            SpeedValue.Twice -> 2F
            else -> 1F
        }
    }

    /**
     * Menu order follows speedValueList; SpeedValue.One is labelled as normal speed instead of
     * with a number.
     */
    private fun buildSpeedButtons(): ArrayList<ButtonInfo> {
        val list = ArrayList<ButtonInfo>()
        for (speed in speedValueList) {
            val buttonInfo = ButtonInfo()
            buttonInfo.speedValue = speed
            when (speed) {
                SpeedValue.Less -> buttonInfo.btnText = "0.7x"
                SpeedValue.One -> buttonInfo.btnText = "正常倍速"
                SpeedValue.OneQuartern -> buttonInfo.btnText = "1.25x"
                SpeedValue.OneHalf -> buttonInfo.btnText = "1.5x"
                SpeedValue.Twice -> buttonInfo.btnText = "2.0x"
                else -> buttonInfo.btnText = "正常倍速"
            }
            list.add(buttonInfo)
        }

        return list
    }

    /**
     * Clearing the URL makes the setupPlayer that follows updateView only reset the player, and
     * makes onPlayButtonClick show the buy hint.
     */
    private fun resetPlayerState() {
        PlayParams.PLAY_PARAM_URL = null
        binding.audioPlayer.reset()
        binding.imgStartPlay.isEnabled = false
        binding.lyBuy.visibility = View.VISIBLE
    }

    /**
     * Layout for priceType 3. The course counts as bought when either it or its column is paid.
     * When unpaid, a valid column shows the column purchase, and a missing column or a nonzero
     * exceptionCode shows sold out.
     */
    private fun bindSpecialPrice(response: LiveRoomInfoResponse) {
        // For this price type isPaid is set without checking the purchase, so updateView shows the
        // evaluate button here in every case.
        isPaid = true
        val special = response.specialCourseDetailVO
        isPoster = special?.poster == 1
        val havePaid = response.havePayed == true || special?.havePayed == true

        if (havePaid) {
            binding.lyBuy.visibility = View.GONE
        } else {
            binding.lyBuy.visibility = View.VISIBLE
            resetPlayerState()

            if (special == null || special.exceptionCode != 0) {
                binding.lyBuy.visibility = View.GONE
                binding.columnSoldOut.visibility = View.VISIBLE
            } else {
                // 配置专栏区域
                binding.buyOne.visibility = View.INVISIBLE
                binding.buyCourseOrColumn.visibility = View.VISIBLE
                binding.btnTitle.text = "购买专栏："
                showSpecialPrice(special)
            }
        }
    }

    /**
     * Layout for priceType 1; only the column's havePayed flag hides the buy area.
     */
    private fun bindSecKillPrice(response: LiveRoomInfoResponse) {
        val special = response.specialCourseDetailVO
        isPaid = true
        binding.lyBuy.visibility = View.GONE

        if (special?.havePayed == true) {
            return
        }

        binding.lyBuy.visibility = View.VISIBLE

        if (special != null && special.exceptionCode == 0) {
            binding.buyOne.visibility = View.INVISIBLE
            binding.buyCourseOrColumn.visibility = View.VISIBLE
            binding.btnTitle.text = "购买专栏："
            showSpecialPrice(special)
        } else {
            binding.lyBuy.visibility = View.GONE
            binding.columnSoldOut.visibility = View.GONE

            // The column is missing or not on sale here, so the course's own exceptionCode decides
            // whether to show sold out.
            if (response.exceptionCode != 0) {
                binding.columnSoldOut.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Layout for priceType 0, split on whether the course belongs to a column.
     */
    private fun bindDefaultPrice(response: LiveRoomInfoResponse) {
        val special = response.specialCourseDetailVO
        if (special != null) {
            val carField = response.specialCourseDetailVO
            // The course was bought on its own: buyOne hides, and the column purchase area is left
            // as it was.
            if (response.havePayed == true) {
                isPaid = response.havePayed == true
                binding.buyOne.visibility = View.INVISIBLE
            } else {
                isPaid = special.havePayed == true
                isPoster = special.poster == 1

                if (special.havePayed == true) {
                    binding.lyBuy.visibility = View.GONE
                } else {
                    resetPlayerState()
                    // exceptionCode 1 or 2 shows sold out; any other code shows both buy buttons,
                    // with the course price and the column price.
                    when (special.exceptionCode) {
                        2, 1 -> {
                            binding.lyBuy.visibility = View.GONE
                            binding.columnSoldOut.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.lyBuy.visibility = View.VISIBLE
                            binding.buyOne.visibility = View.VISIBLE
                            binding.buyCourseOrColumn.visibility = View.VISIBLE

                            val prices = response.prices
                            if (prices != null) {
                                // Only the first price entry is shown and charged.
                                val priceText = CommonUtils.formatPrice(
                                    prices[0].normalPrice ?: 0
                                ) + "<small><small> 无讼币</small></small></font>"

                                binding.unitPrice.text = fromHtml(priceText)
                                coursePrice = prices[0].normalPrice ?: 0
                            }

                            if (response.linePrice != null) {
                                binding.unitLinePrice.visibility = View.VISIBLE
                                binding.unitLinePrice.text = response.linePrice
                            } else {
                                binding.unitLinePrice.visibility = View.GONE
                            }

                            // 配置专栏区域
                            if (carField != null) {
                                binding.btnTitle.text = "专栏价："
                                showSpecialPrice(carField)
                            }
                        }
                    }
                }
            }
        } else {
            isPaid = response.havePayed == true

            if (response.havePayed == true) {
                binding.lyBuy.visibility = View.GONE
            } else {
                resetPlayerState()
                // Same sold-out codes for a course that is not in a column, with a single buy
                // button.
                when (response.exceptionCode) {
                    2, 1 -> {
                        binding.lyBuy.visibility = View.GONE
                        binding.columnSoldOut.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.lyBuy.visibility = View.VISIBLE
                        binding.buyOne.visibility = View.INVISIBLE
                        binding.buyCourseOrColumn.visibility = View.VISIBLE
                        binding.btnTitle.text = "购买："

                        val prices = response.prices
                        if (prices != null) {
                            val priceText = CommonUtils.formatPrice(
                                prices[0].normalPrice ?: 0
                            ) + "<small><small> 无讼币</small></small></font>"

                            binding.price.text = fromHtml(priceText)
                            coursePrice = prices[0].normalPrice ?: 0
                        }

                        if (response.linePrice != null) {
                            binding.linePriceTxt.visibility = View.VISIBLE
                            binding.linePriceTxt.text = response.linePrice
                        } else {
                            binding.linePriceTxt.visibility = View.GONE
                        }

                        // The flash-sale countdown is set up only for courses outside a column.
                        response.secKillCourse?.let { setupSecKillCountdown(it) }
                    }
                }
            }
        }
    }

    /**
     * Each player listener bridge holds the activity weakly, and events that arrive after the
     * activity is collected are dropped.
     */
    private class CompletionListener(activity: CourseAudioActivity) : IPlayer.OnCompletionListener {
        private val activityRef = WeakReference(activity)

        /**
         * On completion the current URL is reloaded and playback moves to the next paid item
         * through reportPlayProgress.
         */
        override fun onCompletion() {
            activityRef.get()?.reportPlayProgress()
        }
    }

    private class ErrorListener(activity: CourseAudioActivity) : IPlayer.OnErrorListener {
        private val activityRef = WeakReference(activity)

        /**
         * Shows a toast with the player's message and a retry dialog.
         */
        override fun onError(errorInfo: ErrorInfo) {
            activityRef.get()?.showPlayError(errorInfo)
        }
    }

    private class PlayStateListener(activity: CourseAudioActivity) :
        AudioPlayView.PlayStateClickListener {
        private val activityRef = WeakReference(activity)

        override fun onPlayStateClick(isPlaying: Boolean) {
            activityRef.get()?.updatePlayIcon(isPlaying)
        }
    }

    private class PreparedListener(activity: CourseAudioActivity) : IPlayer.OnPreparedListener {
        private val activityRef = WeakReference(activity)

        override fun onPrepared() {
            activityRef.get()?.onPlayerPrepared()
        }
    }

    private class SeekStartListener(activity: CourseAudioActivity) :
        AudioPlayView.SeekStartListener {
        private val activityRef = WeakReference(activity)

        /**
         * The pause icon shows as soon as a seek begins.
         */
        override fun onSeekStart(position: Int) {
            activityRef.get()?.showPauseIcon()
        }
    }

    /**
     * Returns the index one before or after the current course in audioList; switchAudio checks
     * the bounds.
     */
    private fun findNextIndex(isForward: Boolean): Int {
        if (null != audioList && audioList!!.isNotEmpty()) {
            var currentItem = if (null == audioList) null else audioList!!.find {
                it.courseId == audioInfo?.courseId
            }
            val currentIndex = if (null != audioList && null != currentItem) {
                audioList!!.indexOf(currentItem)
            } else if (null != audioList) {
                -1
            } else {
                null
            }
            // Example: index 2 moving forward gives 3, which switchAudio rejects for a three-item
            // list. A course not in the list counts as -1, so forward gives 0 and backward gives
            // -2.
            return if (isForward) (currentIndex ?: 0) + 1 else (currentIndex ?: 0) - 1
        }

        // An empty or missing list gives -1, which switchAudio treats as no move.
        return -1
    }

    /**
     * First or reloaded detail. It fills the page, then tries playback, which the price binding
     * may already have disabled.
     */
    override fun audioData(audioInfo: LiveRoomInfoResponse) {

        this.audioInfo = audioInfo
        updateView(audioInfo)
        setupPlayer()
    }

    /**
     * Does nothing before the detail has loaded. A direct buy, or a course with no column or a
     * blank column id, buys the course; otherwise the column is bought at specialPrice.
     */
    private fun handleBuyOrPlay(isBuy: Boolean) {
        val audio = audioInfo ?: return
        if (isBuy || audio.specialCourseDetailVO == null || audio.specialCourseDetailVO?.courseId?.isBlank() == true) {
            payForCourse(this, audio)
        } else if (audio.specialCourseDetailVO?.courseId != null) {
            Payment4CourseActivity.start(
                this,
                audioInfo?.specialCourseDetailVO?.courseName ?: "",
                specialPrice,
                audioInfo?.specialCourseDetailVO?.courseId ?: "",
                audioInfo?.specialCourseDetailVO?.photo ?: "",
                0,
                isPoster,
                audioInfo?.specialCourseDetailVO?.freePay
            )
        }
        // Set even when neither branch opened a payment screen.
        payFlowDone = true
    }

    /**
     * Charges coursePrice, which stays 0 unless bindDefaultPrice found a price.
     */
    private fun payForCourse(
        activity: CourseAudioActivity,
        response: LiveRoomInfoResponse
    ) {
        Payment4CourseActivity.start(
            activity,
            response.courseName ?: "",
            activity.coursePrice,
            response.courseId ?: "",
            response.audioPhoto ?: "",
            2,
            activity.isPoster,
            response.freePay
        )
    }

    /**
     * Marks the first item selected and hands the list to the bottom sheet. Choosing an item loads
     * it through loadNextAudio, whose result comes back in nextAudioData.
     */
    override fun audioList(audioList: List<AudioItemResponse>) {

        this.audioList = audioList

        if (null != this.audioList) {
            this.audioList!![0].isSelected = true
            AudioListBottomSheet.instance
                .show(this, this.audioList!!, object : AudioListBottomSheet.AudioSelectionListener {
                    override fun onAudioChosen(playAudio: AudioItemResponse) {
                        presenter.loadNextAudio(
                            playAudio.courseId ?: "",
                            playAudio.specialCourseId
                        )
                    }

                    override fun onSortChanged() {
                        // Reverses the local list so findNextIndex walks it in the new sort order.
                        this@CourseAudioActivity.audioList = this@CourseAudioActivity.audioList?.reversed()
                    }
                })
        }
    }

    /**
     * 切换上一个或下一个音频
     */
    private fun switchAudio(forward: Boolean, isLater: Boolean? = false) {

        // Reports progress before moving. After completion (isLater true) the full course length
        // is used; otherwise the current position in seconds. Only more than 60 s is reported: 61
        // is sent, 60 is not.
        if (null != audioList && audioList!!.isNotEmpty()) {
            var courseDuration: Long = 0
            if (isLater == true) {
                courseDuration = (audioInfo?.durationSecond ?: 0).toLong()
            } else {
                courseDuration =
                    TimeUnit.MILLISECONDS.toSeconds(binding.audioPlayer.audioCurrentPosition)
            }

            if (courseDuration > 60) {
                CommonRequestUtils.courseProgress(
                    audioInfo?.courseId ?: "", courseDuration,
                    audioInfo?.specialCourseDetailVO?.courseId
                )
            }

            val index = findNextIndex(forward)

            if (index < 0) {
                return
            }

            // One past the end means there is no next item.
            if (index == audioList?.size) {
                return
            }

            val response = audioList?.get(index)
            // Moves only to paid items, and the sheet highlight moves before the load. After
            // completion an unpaid next item is skipped silently; a user's switch shows a buy hint
            // instead.
            if (null != response && response.havePayed == true) {
                AudioListBottomSheet.instance.selectItem(index)
                presenter.loadNextAudio(
                    response.courseId ?: "",
                    response.specialCourseId
                )
            } else {
                if (isLater == false) {
                    FixedToastUtils.show(this, "请先购买课程")
                }
            }
        }
    }

    /**
     * Same as audioData, and then resumes playback so a track switch keeps playing.
     */
    override fun nextAudioData(audioInfo: LiveRoomInfoResponse) {

        this.audioInfo = audioInfo
        updateView(audioInfo)
        setupPlayer()
        binding.audioPlayer.resumePlayback()
    }

    /**
     * The binding must exist before any step reads it. initView supplies mCourseId, which
     * initPlayer's listeners and initWebView need.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CourseAudioScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        initView()
        setListener()
        initPlayer()
        initWebView()
    }

    /**
     * Each click goes through a named handler so its behaviour can be found in one place.
     */
    fun setListener() {
        binding.layoutActionbar4live.back.setOnClickListener { onBackClick(it) }
        binding.layoutActionbar4live.shareLive.setOnClickListener { shareCourse(it) }
        binding.layoutActionbar4live.courseEvaluate.setOnClickListener { evaluateCourse(it) }
        binding.imgStartPlay.setOnClickListener { onPlayButtonClick(it) }
        binding.consecutiveScrollView.setOnVerticalScrollChangeListener { view, scrollY, oldScrollY, scrollState ->
            onTitleScrollChanged(view, scrollY, oldScrollY, scrollState)
        }
        binding.txtAudioSpeed.setOnClickListener { showSpeedMenu(it) }
        binding.txtAudioList.setOnClickListener { openPlayList(it) }
        binding.imgPrevious.setOnClickListener { playPrevious(it) }
        binding.imgNext.setOnClickListener { playNext(it) }
        binding.buyOne.setOnClickListener { onAudioBuyClick(it) }
        binding.buyCourseOrColumn.setOnClickListener { onAudioPreviewClick(it) }
    }

    private fun onCancelDialog(dialog: DialogInterface, which: Int) {
    }

    /**
     * Progress is reported only past 60000 ms. The companion references are cleared only while
     * they still point to this instance, so a newer screen keeps its own. Realm closes after the
     * player is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        val liveTime = binding.audioPlayer.audioCurrentPosition
        if (liveTime > 60000) {
            CommonRequestUtils.courseProgress(
                audioInfo?.courseId ?: "", TimeUnit.MILLISECONDS.toSeconds(
                    binding.audioPlayer
                        .audioCurrentPosition

                ), audioInfo?.specialCourseDetailVO?.courseId
            )
        }
        WebSocketUtils.getInstance.stopConnect()
        coroutineJob?.cancel()
        countdownTimer?.stopTimer()
        countdownTimer = null
        presenter.onDestroy()
        binding.audioPlayer.release()
        if (getActivity() === this) {
            setActivity(null)
            setPlayView(null)
        }
        realm.close()
        binding.webAudioDetail.clearWebView()
        BitmapLrucacheUtils.cleanCache(audioInfo?.courseId)
        AudioFloatViewService.stop(this, serviceConnection)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads only when the new intent has a non-empty course id. An empty column id keeps the
     * previous one, so the playlist reloads from it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val courseId = intent.getStringExtra("courseId")
        val columnId = intent.getStringExtra("columnId")

        if (courseId != null && courseId != "") {
            this.mCourseId = courseId
            if (columnId != null && columnId != "") {
                this.columnId = columnId
            }
            presenter.loadAudioDetail(this.mCourseId, this.columnId)
            this.columnId?.let { presenter.loadAudioList(it) }
        }

        payFlowDone = false
    }

    private fun pausePlayer() {
        binding.audioPlayer.isPlaying()
    }

    /**
     * Caches the share poster under the course id in BitmapLrucacheUtils. The poster URL is the
     * college base URL plus the bill path and course id.
     */
    private fun preloadPoster() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val mBitmap = Glide.with(this@CourseAudioActivity).asBitmap()
                    .load(StringBuilder().append(App.instance.getString(R.string.college_base_url))
                        .append("college/share/bill?courseId=").append(audioInfo?.courseId).toString())
                    .submit(200, 150)
                    .get()

                BitmapLrucacheUtils.addBitmapFromMemory(audioInfo?.courseId, mBitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Order matters: the float service is started, the play URL is set before resetPlayUi reads
     * it, and price binding may then clear it before setupPlayer runs.
     */
    @SuppressLint("SetTextI18n")
    private fun updateView(response: LiveRoomInfoResponse) {
        startFloatService()
        PlayParams.PLAY_PARAM_URL = VideoUrlMd5.createVideoUrl(response.playUrl ?: "")
        resetPlayUi()
        isPoster = response.poster == 1
        binding.txtAudioTitle.text = response.courseName

        // Example: 9999 shows as is, exactly 10000 as 1.0 wan, and 25300 as 2.53 before
        // formatOneDecimal shortens it.
        if ((response.students ?: 0) < 10000) {
            binding.txtPopularity.text = "热度" + (response.students ?: 0)
        } else if ((response.students ?: 0) == 10000) {
            binding.txtPopularity.text = "热度1.0万"
        } else {
            val heat = (response.students ?: 0).toDouble() / 10000
            binding.txtPopularity.text = "热度" + heat.formatOneDecimal() + "万"
        }

        binding.layoutActionbar4live.courseTitle.text = response.courseName
        Glide.with(this)
            .load(response.audioPhoto)
            .placeholder(R.drawable.bg_live_play)
            .into(binding.audioImg)

        // priceType 1, 3 and 0 choose the layout. Any other value leaves the price area, and
        // isPaid, as they were before.
        when (response.priceType) {
            1 -> bindSecKillPrice(response)
            3 -> bindSpecialPrice(response)
            0 -> bindDefaultPrice(response)
        }

        if (isPaid) {
            binding.layoutActionbar4live.courseEvaluate.visibility = View.VISIBLE
        } else {
            binding.layoutActionbar4live.courseEvaluate.visibility = View.GONE
        }

        // Non-poster courses drop any cached poster for that id.
        if (isPoster) {
            preloadPoster()
        } else {
            BitmapLrucacheUtils.cleanCache(response.courseId)
        }

        // Refreshes notification data for the new course; while the service is unbound this does
        // nothing, and onServiceConnected repeats it later.
        setInitNotifyAndFloatViewData(null)
        loadWebDetail(response.courseId)
    }

    /**
     * Runs on completion. It reloads the current URL, then moves forward with isLater true so the
     * full duration is reported.
     */
    private fun reportPlayProgress() {
        setupPlayer()
        switchAudio(true, true)
        val position = binding.audioPlayer.audioCurrentPosition
        val audioTotalTime = binding.audioPlayer.getDuration()

        val audioCurrentTime4Float =
            CommonUtils.divide(position, 60000L, 5)
        val audioMaxTime4Float =
            CommonUtils.divide(audioTotalTime, 60000L, 5)

        if (audioMaxTime4Float > 0.0 && audioCurrentTime4Float > 0.0) {
            BigDecimal(audioCurrentTime4Float.toString())
                .divide(BigDecimal(audioMaxTime4Float.toString()), 5, BigDecimal.ROUND_HALF_UP)
                .toFloat()
        }
    }

    private fun showPlayError(errorInfo: ErrorInfo) {
        FixedToastUtils.show(this, errorInfo.msg)
        // Retry calls prepare on the player; cancel only closes the dialog.
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("播放异常，请重试")
            .setPositiveButton("重试") { _, _ ->
                binding.audioPlayer.prepare()
            }
            .setNegativeButton("取消", ::onCancelDialog)
            .create()
            .show()
    }

    private fun onPlayerPrepared() {
    }

    private fun showPauseIcon() {
        binding.imgStartPlay.setImageResource(R.drawable.icon_audio_pause)
    }

    override fun onStop() {
        super.onStop()

        val position = binding.audioPlayer.audioCurrentPosition
        val audioTotalTime4Gio = binding.audioPlayer.getDuration()

        val minutesScale = 60 * 1000

        val audioCurrentTime4Float =
            CommonUtils.divide(position, minutesScale.toLong(), 5)
        val audioMaxTime4Float =
            CommonUtils.divide(audioTotalTime4Gio, minutesScale.toLong(), 5)

        if (audioMaxTime4Float > 0.0 && audioCurrentTime4Float > 0.0) {
            val progress = BigDecimal(audioCurrentTime4Float.toString())
                .divide(BigDecimal(audioMaxTime4Float.toString()), 5, BigDecimal.ROUND_HALF_UP)
                .toFloat()
        }
    }

    /**
     * While audio is playing, back moves to the floating controller instead of closing the screen.
     */
    override fun onBackPressed() {
        if (binding.audioPlayer.isPlaying()) {
            moveToFloatWindow()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called from the float service's close action; finish saves the position first.
     */
    override fun onClose() {
        finish()
    }

    override fun onSwitchState() {
        binding.audioPlayer.togglePlayback()
    }

    /**
     * Saves the position before finishing, so every route that calls finish keeps the resume
     * point.
     */
    override fun finish() {
        savePlayPosition()
        super.finish()

    }

    /**
     * EventBus delivers these on the main thread. Codes 1 and 2 come from the notification
     * receiver. A course payment for audio reloads the detail and the playlist, taking the column
     * id from the detail first and then from the intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchMusic(event: RxBusUpdateResult) {
        if (event.updateType == "audio_switch_music") {
            if (event.obj == 1) {
                switchAudio(false)
            } else if (event.obj == 2) {
                switchAudio(true)
            }
        } else if (event.updateType == "pay_success_4_course") {
            if (event.obj == "4Audio") {
                val column = audioInfo?.specialCourseDetailVO?.courseId ?: columnId
                presenter.loadAudioDetail(
                    audioInfo?.courseId ?: mCourseId,
                    audioInfo?.specialCourseDetailVO?.courseId ?: columnId
                )
                column?.let { presenter.loadAudioList(it) }
            }
        } else if (event.updateType == "permission_result") {
            moveTaskToBack(true)
        }

    }

    override fun showLoadingIndicator(show: Boolean) {
    }

    override fun showError(errorDesc: String) {
    }
}
