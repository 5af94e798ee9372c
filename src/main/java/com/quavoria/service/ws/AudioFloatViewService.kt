/*
 * Runs a bound service that mirrors audio playback in two places: a floating window obtained from
 * FloatWindowManager and an ongoing custom notification. Callers bind through startService, get
 * the instance from the Binder, then call setFloatViewAndNotifyInfo to cache the title, subtitle,
 * duration and image and push them to both views. Play state comes in through
 * sendCustomViewNotification and setAudioPosition. Taps on the floating play button flip
 * playBtnSelected, inform the listener and rebuild the notification. The notification buttons send
 * broadcasts to CourseAudioActivity.NotificationBarButtonListener instead of calling this service,
 * and unbinding via stop lets the service be destroyed, which clears the notification and
 * dismisses the window.
 */
package com.quavoria.service.ws

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.app.NotificationCompat

import college.aliyun.utils.TimeFormatUtils
import college.audio.CourseAudioActivity
import college.audio.view.CircularProgressView

import com.pelrivel.readlaw.R

import college.audio.view.FloatAudioController as FloatWindowManager

class AudioFloatViewService: Service() {

    /**
     * Local binder that hands bound clients this exact service instance, so they call its methods
     * directly on the same object.
     */
    inner class Binder: android.os.Binder() {
        val service: AudioFloatViewService
            get() = this@AudioFloatViewService
    }

    /**
     * Fetched in onCreate; cancelNotify fetches it again if it is still null, while
     * sendNotification does nothing without it.
     */
    private var manager: NotificationManager? = null
    /**
     * View references that addFloatView binds from the shared floating window; every update uses
     * safe calls, so a view that is still null is skipped.
     */
    private var controlSeekBar: CircularProgressView?= null
    private var floatTitle: TextView?= null
    private var floatSubTitle: TextView?= null
    private var floatAudioImg: ImageView?= null
    private var imgPlayBtn: ImageView?= null
    /**
     * Holds the floating play button's state; sendCustomViewNotification sets it from outside,
     * taps toggle it, and its value is also passed to the notification as isPlay.
     */
    private var playBtnSelected: Boolean = false
    private var listener: AudioFloatWindowListener? = null
    private val CHANNEL_ID = "FloatViewAudio"
    /**
     * A fixed id makes each notify call replace the previous notification instead of stacking a
     * new one, and lets cancelNotify remove it.
     */
    private val notifyId = 1000
    /**
     * Cached track info that initNotifyView reads, so the notification can be rebuilt on
     * play-state changes without the caller sending it again.
     */
    private var mTitle: String? = ""
    private var mColumnTitle: String? = ""
    private var mTotalDuration: String? = ""
    private var mBitmap: Bitmap?= null

    override fun onCreate() {
        super.onCreate()
        manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // The flag is set here, not when bindService returns, so it reads false until the system
        // has actually created the service.
        isRunning = true
        addFloatView()
    }

    override fun onBind(intent: Intent?) = Binder()

    /**
     * Under BIND_AUTO_CREATE the system destroys the service once every client has unbound, and
     * teardown here clears the notification and closes the floating window.
     */
    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        cancelNotify()
        FloatWindowManager.get().dismiss()
    }

    companion object {
        /**
         * Process-wide state: isRunning blocks a second bind, and mConnection remembers which
         * connection stop should unbind.
         */
        private var isRunning: Boolean = false
        private var mConnection: ServiceConnection?=null

        /**
         * 判断界面显示的service
         */
        fun isRunning(): Boolean {
            return isRunning
        }

        /**
         * Binds only when no instance is running; a call made while one is running is ignored, so
         * that connection never receives onServiceConnected.
         */
        fun startService(context: Context, connection: ServiceConnection) {
            if (!isRunning()) {
                mConnection = connection
                context.bindService(Intent(context, AudioFloatViewService::class.java), connection, Context.BIND_AUTO_CREATE)
            }
        }

        fun stop(context: Context, connection: ServiceConnection?=null) {
            if (isRunning()) {
                // A passed connection replaces the stored one; if none is passed, the one saved by
                // startService is unbound.
                mConnection = connection ?: mConnection
                mConnection?.let { context.unbindService(it) }
            }
        }
    }

    /**
     * Fields are assigned first because sendNotification and updateFloatView both read them. The
     * notification is built with sendNotification's default isPlay of true, and the progress ring
     * is reset to 0 before its maximum is set to mTotalTime.
     */
    fun setFloatViewAndNotifyInfo(mTotalTime: Int, title: String, mColumnTitle: String? = "", mBitmap: Bitmap? = null) {
        this.mTitle = title
        this.mColumnTitle = mColumnTitle
        mTotalDuration = TimeFormatUtils.formatTime(mTotalTime)
        this.mBitmap = mBitmap
        sendNotification()
        updateFloatView()
        controlSeekBar?.setMaxProgress(mTotalTime)
    }

    /**
     * Builds a fresh RemoteViews on each call, so sendNotification's two calls give the content
     * and big content views separate instances. isPlay true shows icon_notify_play, false or null
     * shows icon_notify_pause, and a null mBitmap falls back to the logo.
     */
    private fun initNotifyView(isPlay: Boolean? = false): RemoteViews {
        val rv = RemoteViews(packageName, R.layout.audio_control_notify_view)
        rv.setTextViewText(R.id.floatTitle, mTitle)
        // A null column title becomes an empty string instead of the text null.
        rv.setTextViewText(R.id.subTitle, "$mTotalDuration  ${mColumnTitle?: ""}")
        if (mBitmap == null) {
            rv.setImageViewBitmap(R.id.audioImg, BitmapFactory.decodeResource(resources, R.drawable.logo_quavoria_2))
        } else {
            rv.setImageViewBitmap(R.id.audioImg, mBitmap)
        }
        if (isPlay == true) {
            rv.setImageViewResource(R.id.imgPlayBtn, R.drawable.icon_notify_play)
        } else {
            rv.setImageViewResource(R.id.imgPlayBtn, R.drawable.icon_notify_pause)
        }
        rv.setOnClickPendingIntent(R.id.lyControl, PendingIntent.getActivity(this, 1, Intent(this, CourseAudioActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT))
        // Each button gets its own action and request code (2 to 5), so the broadcasts stay
        // distinct PendingIntents and FLAG_UPDATE_CURRENT on one never rewrites another.
        val playIntent = Intent(this, CourseAudioActivity.NotificationBarButtonListener::class.java)
        playIntent.action = "notifyPlay"
        rv.setOnClickPendingIntent(R.id.imgPlayBtn, PendingIntent.getBroadcast(this, 2, playIntent, PendingIntent.FLAG_UPDATE_CURRENT))
        val closeIntent = Intent(this, CourseAudioActivity.NotificationBarButtonListener::class.java)
        closeIntent.action = "notifyClose"
        rv.setOnClickPendingIntent(R.id.imgCloseWindow, PendingIntent.getBroadcast(this, 3, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT))
        val previousIntent = Intent(this, CourseAudioActivity.NotificationBarButtonListener::class.java)
        previousIntent.action = "notifyPrevious"
        rv.setOnClickPendingIntent(R.id.imgPrevious, PendingIntent.getBroadcast(this, 4, previousIntent, PendingIntent.FLAG_UPDATE_CURRENT))
        val nextIntent = Intent(this, CourseAudioActivity.NotificationBarButtonListener::class.java)
        nextIntent.action = "notifyNext"
        rv.setOnClickPendingIntent(R.id.imgNext, PendingIntent.getBroadcast(this, 5, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT))
        return rv
    }

    private fun cancelNotify() {
        if (manager == null) {
            manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        }
        manager?.cancel(notifyId)
    }

    private fun sendNotification(isPlay: Boolean? = true) {
        // On Android O and later the channel is created on every call; re-registering an existing
        // channel id keeps its importance, sound and vibration, so only the first call sets those.
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    CHANNEL_ID, "Sample App", NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableVibration(false)
            channel.setSound(null, null)
            channel.enableLights(false)
            manager?.createNotificationChannel(channel)
            // Priority matters only on older releases; on O and later the channel's high
            // importance decides how the notification is shown.
            NotificationCompat.Builder(this, CHANNEL_ID).setPriority(Notification.PRIORITY_MAX)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setCustomContentView(initNotifyView(isPlay))
                    .setCustomBigContentView(initNotifyView(isPlay))
                    .setChannelId(CHANNEL_ID)
                    .setOngoing(true)
                    .build()
        } else {
            // Before O there are no channels, so the single-argument builder is used and
            // setContent supplies the compact view.
            NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContent(initNotifyView(isPlay))
                    .setCustomBigContentView(initNotifyView(isPlay))
                    .setOngoing(true)
                    .build()
        }
        manager?.notify(notifyId, notification)
    }

    /**
     * Pushes an external play state into both views without calling the listener, unlike the
     * floating play button, so state coming from the player does not echo back to it.
     */
    fun sendCustomViewNotification(isPlay: Boolean) {
        sendNotification(isPlay)
        playBtnSelected = if (isPlay) {
            imgPlayBtn?.setImageResource(R.drawable.icon_audio_control_play)
            true
        } else {
            imgPlayBtn?.setImageResource(R.drawable.icon_audio_control_pause)
            false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateFloatView() {
        // Progress restarts at 0 because this runs when a new track's info arrives; the image is
        // replaced only when a bitmap is given, otherwise the previous one stays.
        controlSeekBar?.setProgress(0)
        floatTitle?.text = mTitle
        floatSubTitle?.text = "$mTotalDuration  ${mColumnTitle ?: ""}"
        if (mBitmap != null)
            floatAudioImg?.setImageBitmap(mBitmap)
    }

    private fun addFloatView() {
        // The view belongs to the FloatWindowManager singleton, so the references saved here point
        // into that shared window.
        FloatWindowManager.get().view.apply {
            val floatClose: ImageView = findViewById(R.id.imgCloseWindow)
            val imgSwitchPlay: RelativeLayout = findViewById(R.id.switchPlay)
            val lyControl: LinearLayout = findViewById(R.id.lyControl)
            floatAudioImg = findViewById(R.id.audioImg)
            floatTitle = findViewById(R.id.floatTitle)
            floatSubTitle = findViewById(R.id.subTitle)
            imgPlayBtn = findViewById(R.id.imgPlayBtn)
            controlSeekBar = findViewById(R.id.controlSeekBar)
            // Closing dismisses the window and finishes the activity but does not unbind, so the
            // service and its notification remain until stop is called.
            floatClose.setOnClickListener {
                FloatWindowManager.get().dismiss()
                CourseAudioActivity.finishActivity()
            }
            imgSwitchPlay.setOnClickListener {
                // Toggles first, then tells the listener and rebuilds the notification with the
                // new state so both views agree. For example, from false a tap sets true, shows
                // icon_audio_control_play and sends a notification with icon_notify_play.
                playBtnSelected = if (!playBtnSelected) {
                    imgPlayBtn?.setImageResource(R.drawable.icon_audio_control_play)
                    true
                } else {
                    imgPlayBtn?.setImageResource(R.drawable.icon_audio_control_pause)
                    false
                }
                listener?.onSwitchState()
                sendNotification(playBtnSelected)
            }
            lyControl.setOnClickListener {
                CourseAudioActivity.start(this@AudioFloatViewService)
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setAudioFloatWindowListener(audioFloatWindowListener: AudioFloatWindowListener) {
        listener = audioFloatWindowListener
    }

    /**
     * Uses the same units as the mTotalTime passed to setFloatViewAndNotifyInfo, which set the
     * ring's maximum.
     */
    fun setAudioPosition(audioPosition: Int) {
        controlSeekBar?.setProgress(audioPosition)
    }

    interface AudioFloatWindowListener {
        fun onClose()
        fun onSwitchState()
    }
}
