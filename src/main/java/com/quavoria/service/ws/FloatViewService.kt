/*
 * Keeps a floating playback view alive inside a foreground service. Callers use the companion's
 * start, which sends the playback settings as Intent extras only when the service isn't running.
 * onStartCommand reads those extras into fields and companion statics, then init builds or reuses
 * the shared view, plays from the given position, shows it, wires the click handler and posts the
 * foreground notification. A click saves the position through Realm, opens a screen and stops the
 * service, and onDestroy releases the player and resets the shared state. Companion statics let
 * other code pause or resume the view without binding to the service.
 */
package com.quavoria.service.ws

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import college.LiveRoomActivity
import college.aliyun.view.LiveFloatView
import college.video.CourseVideoDetailActivity
import com.pelrivel.readlaw.App
import com.quavoria.database.dao.LivePlayTimeDao
import com.quavoria.util.CacheActivity
import io.realm.Realm

class FloatViewService : Service() {

    val CHANNEL_ID: String = "FloatView"
    /**
     * Realm is opened lazily, on the first click, so onDestroy can check isInitialized and avoid
     * opening an instance only to close it.
     */
    private val realmLazy = lazy {
        Realm.getDefaultInstance()
    }
    val realm: Realm by realmLazy
    var courseId: String = ""
    var currentPosition: Int = 0

    @SuppressLint("InflateParams")
    fun init(url: String, courseId: String, playType: Int?, position: Int, fromLiveVideo: Boolean, columnId: String?,speed:Float?) {
        // The view lives in the companion, so a later init reuses it; the courseId and speed given
        // here then go unused, and only playUrl gets the new url and position.
        if (null == floatWindowView) {
            floatWindowView = LiveFloatView(this, courseId,speed)
        }
        isRunning = true
        floatWindowView?.playUrl(url, position)
        floatWindowView?.show()
        floatWindowView?.setOnFloatViewClickListener {
            // The position is read when the view is clicked, not when init runs; a null view falls
            // back to 0.
            val currentPos = floatWindowView?.currentPosition
            LivePlayTimeDao.savePlayTime(realm, courseId, currentPos ?: 0)
            if (fromLiveVideo) {
                CourseVideoDetailActivity.launch(this, courseId, columnId, currentPos ?: 0)
            } else {
                // If the flag is set, the cached activity is closed instead of a new live room
                // being launched; the flag is then cleared, so the next click launches one.
                if(LiveRoomActivity.pipActive){
                    CacheActivity.finishActivity()
                    LiveRoomActivity.pipActive = false
                }else{
                    LiveRoomActivity.launch(this, courseId = courseId, playType = playType ?: 0, columnId = columnId, currentPosition = currentPos ?: 0)
                }
            }
            //设置为空之后是不是没必要调用这个
            stopService(Intent(this@FloatViewService, FloatViewService::class.java))
        }
        // 设置Service置为前台服务
        val builder: Notification.Builder
        // On O and later a notification must name an existing channel, so the channel is created
        // before the builder uses its ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
            val nc = NotificationChannel(CHANNEL_ID, "示例", NotificationManager.IMPORTANCE_HIGH)
            nc.enableVibration(false)
            nc.setSound(null, null)
            nc.enableLights(false)
            nm?.createNotificationChannel(nc)
            builder = Notification.Builder(this, CHANNEL_ID)
        } else {
            builder = Notification.Builder(this)
        }
        val notification = builder
                .setContentTitle("示例")
                .setContentText("示例正在运行...")
                .setAutoCancel(false)
                .setOngoing(true)
                .build()
        // 101 is the notification ID; a later call with the same ID replaces this notification.
        startForeground(101, notification)
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        if (null != floatWindowView) {
            // The player is released and the view cleared before the reference is nulled, so the
            // next init builds a fresh view.
            floatWindowView?.releasePlayer()
            floatWindowView?.clear()
            floatWindowView = null
        }
        LiveRoomActivity.pipActive = false
        isRunning = false
        // Reading realm when the lazy value is not initialized would open a new instance, so it is
        // checked first.
        if (realmLazy.isInitialized() && !realm.isClosed) {
            realm.close()
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("URL")
        // Missing extras fall back: courseId to "", playType and position to 0, and the booleans
        // to false.
        courseId = intent?.getStringExtra("LIVE_COURSE_ID") ?: ""
        val playType = intent?.getIntExtra("PLAY_TYPE", 0) ?: 0
        currentPosition = intent?.getIntExtra("position", 0) ?: 0
        val fromLiveVideo: Boolean = intent?.getBooleanExtra("fromLiveVideo", false)
                ?: false
        val fromWeb: Boolean = intent?.getBooleanExtra("fromWeb", false) ?: false
        // A missing columnId becomes "" here, so init never receives null from this path.
        val columnId:String? = intent?.getStringExtra("columnId")
                ?: ""
        // Without a speed extra this is 0.0f, not the 1.0f that mSpeed starts with.
        var speed:Float? = intent?.getFloatExtra("speed",0.0f)
        mFromWeb = fromWeb ?: false
        mCourseId = courseId

        mSpeed = speed
        // Without a URL, init is skipped and nothing is played or shown.
        url?.let { init(url, courseId, playType, currentPosition, fromLiveVideo, columnId,speed) }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var floatWindowView: LiveFloatView? = null
        /**
         * Set in init and cleared in onDestroy; start and stop check it, so starting again while
         * running keeps the current playback.
         */
        var isRunning = false
            private set
        var mFromWeb: Boolean = false
        var mCourseId: String ? = ""
        var mSpeed:Float? = 1.0f


        /**
         * Hides the view, then pauses its player; reStartPlay does the reverse.
         */
        fun pausePlay() {
            floatWindowView?.dismiss()
            floatWindowView?.player?.pause()

        }

        fun reStartPlay() {
            floatWindowView?.show()
            floatWindowView?.player?.start()
            WebSocketService.disRxWebSocket()
            // 延时5s重新开启ws
            Handler().postDelayed({
                val context: Context = App.contextDelegate

                WebSocketService.start(context, mCourseId?:"", mSpeed)
            }, 5000)

        }

        fun start(
                context: Context,
                url: String,
                courseId: String,
                speed: Float,
                playType: Int?,
                position: Int = 0,
                fromLiveVideo: Boolean? = false,
                fromWeb: Boolean? = false,
                columnId: String? = null
        ) {
            // While running, the call does nothing, so the new url, position and speed are
            // dropped.
            if (!isRunning) {
                val intent = Intent(context, FloatViewService::class.java)
                intent.putExtra("URL", url)
                intent.putExtra("LIVE_COURSE_ID", courseId)
                intent.putExtra("PLAY_TYPE", playType)
                intent.putExtra("position", position)
                intent.putExtra("fromLiveVideo", fromLiveVideo)
                intent.putExtra("fromWeb", fromWeb)
                intent.putExtra("columnId", columnId)
                intent.putExtra("speed", speed)
                // On O and later this start requires the service to call startForeground, which
                // init does.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            }
        }

        fun stop(context: Context) {
            if (isRunning) {
                context.stopService(Intent(context, FloatViewService::class.java))
            }
        }

    }
}
