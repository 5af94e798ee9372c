/*
 * Keeps one live-course websocket open inside a foreground service and passes its traffic to the
 * rest of the app. start() launches the service with a course id and speed, onStartCommand copies
 * them into companion fields, and rxWebSocket opens the socket, sends the speed once connected and
 * posts every frame on EventBus. The socket, subscriptions and running flag live in the companion
 * object, so static callers such as sendMessage and disRxWebSocket share them. A type 1 message or
 * onDestroy cancels everything in subscriptionList.
 */
package com.quavoria.service.ws

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.dhh.websocket.RxWebSocket
import com.dhh.websocket.WebSocketSubscriber
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.util.LogUtil
import college.LiveRoomActivity
import okhttp3.WebSocket
import org.greenrobot.eventbus.EventBus
import rx.Subscription

class WebSocketService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        isRunning = false
        for (sub in subscriptionList){
            sub?.unsubscribe()
        }
        subscriptionList.clear()
        LogUtil.d("长链接断开-->$mCourseId")
        super.onDestroy()
    }

    /**
     * A null intent leaves the earlier companion values in place, so a restart reconnects to the
     * last course; if no course id was ever set, no socket is opened.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            mCourseId = it.getStringExtra("courseId")
            mSpeed = it.getFloatExtra("speed", 0f)
        }
        LogUtil.d("长链接服务开启-->$mCourseId")
        mCourseId?.let {
            rxWebSocket(it,mSpeed)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    @SuppressLint("ServiceCast")
    private fun rxWebSocket(courseId: String, speed: Float) {
        //断掉上次的长链接
        subscription?.unsubscribe()
        val url: String = App.instance.getString(R.string.websocket_url) + WebSocketConfig.socketUrl(courseId)
        subscription = RxWebSocket.get(url)
                .subscribe(object : WebSocketSubscriber() {
                    override fun onOpen( webSocket: WebSocket) {
                        LogUtil.d("长链接建立-->$mCourseId")
                        mWebSocket = webSocket
                        // A speed of 0, the extra's default, is sent as 1, so 0 gives "s:1.0" and
                        // 1.5 gives "s:1.5".
                        webSocket.send("s:" + if (speed == 0f) 1f else speed)
                    }

                    override fun onMessage( text: String) {
                        // Every frame is posted before parsing, so subscribers also receive text
                        // that is not valid JSON.
                        EventBus.getDefault().post(RxBusUpdateResult("WEBSOCKET_MESSAGE", text))
                        val type = try { Gson().fromJson(text, LiveCourseWebSocketMessage::class.java)?.type } catch (e: Exception) { null }
                        if (type != null && type == 1) {
                                LiveRoomActivity.setScreenState(2)
                                // Cancels every tracked connection but leaves the service running
                                // and isRunning set.
                                disRxWebSocket()
                                FloatViewService.stop(App.instance)
                        }
                    }

                    override fun onReconnect() {
                        LogUtil.d("onReconnect-->")
                        EventBus.getDefault().post(RxBusUpdateResult("WEBSOCKET_RECONNECT", null))
                    }

                    override fun onClose() {
                        LogUtil.d("onClose-->")
                    }

                    override fun onError( e: Throwable?) {
                        LogUtil.d("onError-->" + e?.message)
                    }
                })
        isRunning = true

        // 创建通知渠道（仅限Android 8.0及以上版本）
        val notificationBuilder: Notification.Builder
        // Notification channels exist only from API 26; the channel is created with lights,
        // vibration and sound turned off before the builder is tied to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
            val channel = NotificationChannel(CHANNEL_ID, "无讼", NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
            notificationManager?.createNotificationChannel(channel)
            notificationBuilder = Notification.Builder(this, CHANNEL_ID)
        } else {
            notificationBuilder = Notification.Builder(this)
        }
        // 创建通知对象
        val notification = notificationBuilder
                .setContentTitle("无讼")
                .setContentText("无讼正在运行...")
                .setAutoCancel(false)
                .setOngoing(true)
                .build()

        // 启动前台服务
        startForeground(101, notification)

        // This runs after startForeground has promoted the service, which Android requires soon
        // after startForegroundService; tracking the subscription lets onDestroy and
        // disRxWebSocket cancel it.
        subscriptionList.add(subscription)
    }

    companion object {
        var mCourseId: String? = null
        var mSpeed = 0f

        private var isRunning = false
        var subscription: Subscription? = null
        var subscriptionList = ArrayList<Subscription?>()

        /**
         * Set in onOpen and read by sendMessage here and in WebSocketUtils; it holds the last
         * opened socket.
         */
        var mWebSocket: WebSocket? = null
        fun isRunning(): Boolean{
            return isRunning
        }

        /**
         * 断开长链接
         */
        public fun disRxWebSocket(isSameTime: Boolean = false) {
            // Passing true skips the teardown entirely, and the teardown also runs only while the
            // service is marked as running.
            if (!isSameTime && WebSocketService.isRunning) {
                LogUtil.d("长链接断开-->$mCourseId")
                for (sub in subscriptionList){
                    sub?.unsubscribe()
                }
                subscriptionList.clear()
            }
        }

        fun sendMessage(message: String): Boolean {
            // Returns false when no socket has opened; otherwise it returns OkHttp's send result,
            // which is false if the socket is closing or its outgoing queue is full.
            return mWebSocket?.send(message) ?: false
        }

        fun start(context: Context, courseId: String, speed: Float? = 0f) {
            // 如果 Activity 正在结束，则直接返回
            val activity = context as? Activity
            // Only a finishing Activity is refused; other contexts, such as the Application,
            // always start the service.
            if (activity != null && activity.isFinishing ) {
                return
            }
            var intent = Intent(context, WebSocketService::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("speed", speed)

            // From API 26 the start must go through startForegroundService, which is why
            // rxWebSocket calls startForeground.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            }else{
                context.startService(intent)
            }
        }

        fun stop(context: Context) {
            // Skipped when isRunning is false, which is true both before any socket is opened and
            // after onDestroy.
            if (WebSocketService.isRunning) {
                context.stopService(Intent(context, WebSocketService::class.java))
            }
        }

        private const val CHANNEL_ID = "WebSocketService"

    }
}
