/*
 * onCreate reads the extras that launch wrote, sets up the player and chat page, registers for bus
 * events and asks the presenter for the room and its sign-in state. The presenter answers through
 * showLiveRoomInfo and showSignState. showLiveRoomInfo chooses the play address, restores a saved
 * replay position and starts the player, the study socket and the reminder timer. Static fields in
 * the companion are shared with the floating window and outlive any one room. onDestroy saves the
 * replay position and stops the socket only when no floating window holds it.
 */
package college

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.binding.ActivityLiveRoomBinding
import college.video.CoursePosterActivity
import com.aliyun.player.source.UrlSource
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.dao.LivePlayTimeDao
import com.quavoria.network.RestClient
import com.quavoria.network.data.LiveCourseResponse
import com.quavoria.network.data.LiveRoomInfoResponse
import com.quavoria.network.data.LiveRoomSignStateResponse
import com.quavoria.service.ws.FloatViewService
import com.quavoria.service.ws.WebSocketService
import com.quavoria.util.CalculatorUtil4Notify
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.FloatWindowPermissionUtils
import com.quavoria.util.OnCustomWebChromeClient
import com.quavoria.util.OnShareClickListener
import com.quavoria.util.PreferencesUtils
import com.quavoria.util.ShareUtils
import com.quavoria.util.WebJavascriptInterface
import extension.configureWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import com.quavoria.core.UrlConstant
import com.quavoria.util.OkHttpDownLoadUtils
import com.quavoria.util.WeChatSharedUtils
import com.quavoria.widget.CollegeSignInDialog
import io.realm.Realm
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import android.graphics.BitmapFactory

/**
 * The live room: the course's stream (playType 0) or its replay (playType 1) over the chat-room page,
 * with the sign-in call, the study socket and reminder, sharing and the floating window. Entering
 * asks the server for the room (which opens a study record); leaving closes that record.
 */
class LiveRoomActivity : BaseActivity(), LiveCourseContract.LiveCourseListView, OnShareClickListener {

    lateinit var binding: ActivityLiveRoomBinding
    /**
     * Set from the launch extra in onCreate, with "" when absent, and used as the key for every
     * server call, socket and stored play position.
     */
    var courseId: String = ""
    var liveRoomInfoResponse: LiveRoomInfoResponse? = null
    /**
     * Sent to the presenter as the learningId of the room request and passed on to the floating
     * window.
     */
    private var columnId: String? = ""
    private var playType = 0
    /**
     * Start position handed to setDataSource. It comes from the launch extra, or for a replay
     * started at 0, from the stored position.
     */
    private var currentPosition = 0
    private var playUrl: String? = null
    /**
     * Set only by videoPip just before finish. It tells onDestroy to leave the study record open
     * and the socket running for the floating window.
     */
    private var handedToPip = false
    private val presenter: LiveCourseContract.LiveRoomView by lazy { LiveRoomPresenter(this) }

    companion object {
        /** True while this room stays open behind the floating window (see videoPip). */
        var pipActive = false
        /**
         * Checked and cleared in onResume, where the room takes its stream back from the floating
         * window.
         */
        private var modeLive = false
        /**
         * Weak, so this static field does not keep a finished room in memory.
         */
        private var current: WeakReference<LiveRoomActivity>? = null

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as a
         * service.
         */
        fun launch(context: Context, courseId: String, playType: Int = 0, currentPosition: Int = 0, columnId: String? = "") {
            val intent = Intent(context, LiveRoomActivity::class.java)
            intent.putExtra("LIVE_COURSE_ID", courseId)
            intent.putExtra("PLAY_TYPE", playType)
            intent.putExtra("position", currentPosition)
            intent.putExtra("columnId", columnId)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /** Marks that the room hands its stream to the floating window while a page opens over it. */
        fun setModeLive(live: Boolean) {
            modeLive = live
        }

        /** 2: the live session has ended (told over the study socket). */
        fun setScreenState(state: Int) {
            // Returns silently when no room is open or the last one has been collected.
            val room = current?.get() ?: return
            // The caller may be on a socket thread, and view changes must run on the UI thread.
            room.runOnUiThread { room.showScreenState(state) }
        }
    }

    /**
     * Below Android 6.0 the overlay permission is granted at install, so the check only runs from
     * that version on.
     */
    val canDrawOverlays: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Points the companion at the newest room. onDestroy clears it only if it still points
        // here.
        current = WeakReference(this)
        courseId = intent.getStringExtra("LIVE_COURSE_ID") ?: ""
        columnId = intent.getStringExtra("columnId")
        playType = intent.getIntExtra("PLAY_TYPE", 0)
        currentPosition = intent.getIntExtra("position", 0)
        binding.actionBar4Course.backIcon.setOnClickListener { onBackPressed() }
        binding.actionBar4Course.shareLiveIcon.setOnClickListener { ShareUtils.setCallBack(this, this, liveRoomInfoResponse?.poster == 1) }
        binding.liveEndTip.visibility = View.GONE
        binding.signInLayout.visibility = View.GONE
        binding.vodPlayer.initPlayer()
        initChatRoom()
        EventBus.getDefault().register(this)
        // The room info answer drives playback. A missing login sends "" as the user id.
        presenter.onCardAction(courseId, UserSessionCache.getLoginUserInfo()?.hanukkahUserId ?: "", columnId)
        presenter.onRoomEntered(courseId)
    }

    private fun initChatRoom() {
        binding.chatRoom.configureWebView()
        binding.chatRoom.webViewClient = object : OnCustomWebChromeClient(this, courseId) {}
        binding.chatRoom.addJavascriptInterface(WebJavascriptInterface(this), WebJavascriptInterface.jsName)
        val user = UserSessionCache.getLoginUserInfo()
        // The chat page URL carries the college token, real name and avatar. Each falls back to ""
        // when missing.
        binding.chatRoom.loadUrl(UrlConstant.getLiveUrl(courseId, PreferencesUtils.getCollegeToken(this) ?: "",
                UserSessionCache.fullUserInfo?.realName ?: "", user?.avatarUrl ?: ""))
    }

    override fun showLiveRoomInfo(response: LiveRoomInfoResponse?) {
        response ?: return
        liveRoomInfoResponse = response
        binding.actionBar4Course.courseTitleText.text = response.courseName
        // The server gives play addresses only to those who may watch; without one nothing plays.
        playUrl = if (playType == 1) response.playUrl else response.pullUrlList?.firstOrNull()?.let { it.flvUrl ?: it.hlsUrl ?: it.rtmpUrl } ?: response.playUrl
        val url = playUrl
        if (url.isNullOrBlank()) {
            FixedToastUtils.show(this, "购买课程后才可学习")
            return
        }
        // Only a replay launched at position 0 resumes from the stored position. A nonzero
        // position from launch wins.
        if (playType == 1 && currentPosition == 0) {
            currentPosition = RealmProvider().use { LivePlayTimeDao.findCurrentPosition(it, courseId) }
        }
        binding.vodPlayer.setDataSource(UrlSource().apply { uri = url }, currentPosition)
        // The socket starts only once a play address exists; the reconnect handler below keeps the
        // same rule.
        WebSocketService.start(this, courseId, binding.vodPlayer.currentSpeed)
        RestClient.get().courseStudyNotify(courseId).subscribe({ notify ->
            if (notify != null && !CalculatorUtil4Notify.isStared) {
                // intervalTime is in minutes and is turned into seconds, so 5 gives 300. isStared
                // keeps a second room answer from starting another timer.
                CalculatorUtil4Notify.init(this, TimeUnit.MINUTES.toSeconds(notify.intervalTime.toLong()).toInt(), notify.maxTimes, courseId)
            }
        }, { it.printStackTrace() })
    }

    override fun showSignState(response: LiveRoomSignStateResponse?) {
        val signId = response?.signId ?: return
        val end = response.endTimeStamp ?: return
        // Remaining seconds until the sign-in window closes, truncated. An end 90,500 ms from now
        // gives 90.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(end - System.currentTimeMillis()).toInt()
        // A window that has already closed shows no dialog.
        if (seconds <= 0) return
        val dialog = CollegeSignInDialog(this)
        dialog.setListener(SignInDialogListener(dialog, this))
        // Clears any earlier dialog so only one sign-in dialog is shown at a time.
        binding.dialogContent.removeAllViews()
        binding.dialogContent.addView(dialog)
        dialog.startCountdown(signId, seconds)
    }

    override fun showLiveCourseList(response: LiveCourseResponse?) {
    }

    override fun showLoadingIndicator(loading: Boolean) {
    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(this, errorDesc)
    }

    private fun showScreenState(state: Int) {
        // Any state other than 2 is ignored.
        if (state == 2) {
            binding.vodPlayer.pause()
            binding.liveEndTip.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showStudyNotify(event: RxBusUpdateResult) {
        if (event.updateType == RxBusUpdateResult.SHOW_STUDY_NOTIFY) {
            binding.collegeNotify.bindPlayer(binding.vodPlayer, courseId)
            binding.collegeNotify.displayNotify()
        } else if (event.updateType == RxBusUpdateResult.RECONNECTION_WEB_SOCKET_4_RESTART && !playUrl.isNullOrBlank()) {
            WebSocketService.start(this, courseId, binding.vodPlayer.currentSpeed)
        }
    }

    /**
     * Hands the stream to the floating window. Without the overlay permission it asks for it and
     * stays. isActivity keeps this room open behind the window (pipActive); otherwise it closes.
     */
    fun videoPip(hasSuspend: Boolean = true, isActivity: Boolean = false) {
        val url = playUrl
        // Nothing happens until showLiveRoomInfo has set an address and the player has loaded it.
        if (url.isNullOrBlank() || !binding.vodPlayer.isSourceLoaded()) return
        if (!canDrawOverlays) {
            FloatWindowPermissionUtils.getInstance().applyFloatWindowPermission(this, false)
            return
        }
        // Uses the application instance so the socket is not tied to this activity.
        if (!WebSocketService.isRunning()) WebSocketService.start(App.instance, courseId, binding.vodPlayer.currentSpeed)
        // Passes the current position so the floating window resumes where the room stopped.
        FloatViewService.start(applicationContext, url, courseId, binding.vodPlayer.currentSpeed, playType,
                binding.vodPlayer.currentPosition4Pip, false, false, columnId)
        binding.vodPlayer.pause()
        pipActive = isActivity
        if (!isActivity) {
            handedToPip = true
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set when a page opened over the room took the stream. The floating window's position is
        // taken back before it stops. A replay reloads at that position, while a live stream
        // simply restarts.
        if (modeLive) {
            modeLive = false
            FloatViewService.floatWindowView?.let { currentPosition = it.currentPosition }
            FloatViewService.stop(applicationContext)
            pipActive = false
            if (playType == 1) playUrl?.let { url -> binding.vodPlayer.setDataSource(UrlSource().apply { uri = url }, currentPosition) }
            binding.vodPlayer.start()
        }
        // The player follows the activity's resume and pause through these two calls.
        binding.vodPlayer.onHostResume()
    }

    override fun onPause() {
        super.onPause()
        binding.vodPlayer.onHostPause()
    }

    override fun onShareListener(type: Int) {
        // Types 1 and 2 share with the course photo as thumbnail, 3 copies the detail link and 4
        // opens the poster page. Other values do nothing.
        when (type) {
            // When loadImg4share returns null, nothing is shared.
            1, 2 -> OkHttpDownLoadUtils.loadImg4share(liveRoomInfoResponse?.coursePhoto ?: "")?.enqueue(ShareImageCallback(type, this))
            3 -> CommonUtils.clipboard(UrlConstant.getCourseDetailUrl(courseId, "share", ""))
            4 -> CoursePosterActivity.launch(this, courseId)
        }
    }

    override fun onBackPressed() {
        // Closes the socket on the back path before the activity finishes.
        WebSocketService.disRxWebSocket()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Only a replay with a positive position is saved, so the stored value is never reset to 0
        // here.
        if (playType == 1 && binding.vodPlayer.currentPosition4Pip > 0) {
            RealmProvider().use { LivePlayTimeDao.savePlayTime(it, courseId, binding.vodPlayer.currentPosition4Pip) }
        }
        // Closes the study record that entering opened, unless the floating window took over.
        if (!handedToPip) liveRoomInfoResponse?.learnDurationId?.let { presenter.outOfLiveRoom(it.toString()) }
        presenter.onDestroy()
        binding.vodPlayer.release()
        if (!pipActive && !handedToPip) WebSocketService.stop(this)
        // A newer room may already have replaced the reference, so it is cleared only if it still
        // points here.
        if (current?.get() === this) current = null
    }

    /**
     * Receives the thumbnail download and shares the course link either way. The course name and
     * description fall back to a fixed title.
     */
    class ShareImageCallback(
        private val scene: Int,
        private val activity: LiveRoomActivity
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // A failed download still shares the link, just with no image.
            WeChatSharedUtils.sharedCommonUrl(scene,
                    null,
                    UrlConstant.getCourseDetailUrl(activity.courseId, "share", ""),
                    activity.liveRoomInfoResponse?.courseName ?: "示例课堂",
                    activity.liveRoomInfoResponse?.simpleDescription ?: "示例课堂"
            )
        }

        override fun onResponse(call: Call, response: Response) {
            // use closes the response after decoding, so the body is not leaked.
            val bitmap = response.use { BitmapFactory.decodeStream(it.body?.byteStream()) }
            // Share without a thumbnail when the response is not a decodable image
            val bmp = bitmap?.let { OkHttpDownLoadUtils.zoomImg(it, 80f, 80f) }
            WeChatSharedUtils.sharedCommonUrl(scene,
                    bmp,
                    UrlConstant.getCourseDetailUrl(activity.courseId, "share", ""),
                    activity.liveRoomInfoResponse?.courseName ?: "示例课堂",
                    activity.liveRoomInfoResponse?.simpleDescription ?: "示例课堂"
            )
        }
    }

    class SignInDialogListener(
        private val dialog: CollegeSignInDialog,
        private val activity: LiveRoomActivity
    ) :
        CollegeSignInDialog.OnSignListener {
        override fun onSign() {
            // Calls the chat page's getSignIn function, so the sign-in itself goes through the
            // page.
            activity.binding.chatRoom.loadUrl("javascript:getSignIn()")
        }

        override fun onDismiss() {
            // Hides the dialog and empties the container that showSignState filled.
            dialog.hide()
            activity.binding.dialogContent.removeAllViews()
        }
    }

    /**
     * RealmProvider() calls invoke and opens the default Realm. Each caller wraps it in use, which
     * closes that instance after the DAO call.
     */
    private object RealmProvider : () -> Realm {
        override fun invoke(): Realm {
            return Realm.getDefaultInstance()
        }
    }
}
