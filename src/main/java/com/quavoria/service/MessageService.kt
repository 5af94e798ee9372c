/*
 * Keeps one WebSocket connection to the message server open while the service lives, applies
 * incoming text frames to Realm and the event bus, and sends the user's device identity upstream.
 * connect() opens the socket on writeExecutor; onOpen then sends device info and starts two
 * scheduled executors, one sending pings every 10 s and one checking how fresh the last pong is
 * every 30 s. A close, failure, stale pong or connectivity change clears webSocket, sets
 * connectStatus back to NOT_CONNECTED and calls reconnect(), which posts a delayed connect() on
 * the main-thread handler with a doubling delay. webSocket, connectStatus and countDown are read
 * and written from the OkHttp callback thread, the executors and the main thread.
 */
package com.quavoria.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.util.Log
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.quavoria.database.dao.SubjectDao
import com.quavoria.database.dao.SubjectMessageDao
import com.quavoria.database.model.SubjectMessage
import com.quavoria.common.CodeLevel
import com.quavoria.common.PayStatus
import com.quavoria.core.AppConfig
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.data.SubjectMessageInfo
import com.quavoria.util.RxBus
import com.quavoria.util.PreferencesUtils
import com.quavoria.service.ws.PayloadSend
import com.quavoria.service.ws.SocketMessageSend
import com.quavoria.service.ws.WebSocketMessage
import io.realm.Realm
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ws.WebSocket
import okhttp3.ws.WebSocketCall
import okhttp3.ws.WebSocketListener
import okio.Buffer
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.uiThread
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class MessageService : Service(), WebSocketListener {
    /**
     * Reached only for the current socket, through the forwarding listener in connect(). The state
     * is reset before reconnect() because reconnect() schedules nothing while the status is
     * CONNECTED or CONNECTING. Both executors are then stopped; onOpen creates fresh ones.
     */
    override fun onClose(code: Int, reason: String?) {
        webSocket = null
        connectStatus = ConnectStatus.NOT_CONNECTED
        reconnect()
        pingExecutor?.shutdown()
        pingExecutor = null

        pongCheckExecutor?.shutdown()
        pongCheckExecutor = null
    }

    /**
     * Same teardown as onClose. A handshake that fails while CONNECTING also lands here, which
     * moves the status back so the retry can be scheduled.
     */
    override fun onFailure(e: IOException?, response: okhttp3.Response?) {
        webSocket = null
        connectStatus = ConnectStatus.NOT_CONNECTED
        reconnect()
        pingExecutor?.shutdown()
        pingExecutor = null

        pongCheckExecutor?.shutdown()
        pongCheckExecutor = null
    }

    /**
     * In seconds, used as both the initial delay and the period of the ping schedule.
     */
    val pingInterval = 10L
    enum class ConnectStatus {CONNECTED, CONNECTING, NOT_CONNECTED}

    var pingExecutor: ScheduledExecutorService? = null
    var pongCheckExecutor: ScheduledExecutorService? = null

    /**
     * Epoch milliseconds, set by onPong and compared with the clock by checkPong.
     */
    private var latestPongTime: Long = System.currentTimeMillis() // 接收到 pong 的最后时间

    private fun checkPong() = Runnable {
        // Pings go out every 10 s and pongs are checked every 30 s, so about three missed pongs
        // count as a dead connection. Close code 3000 is in the application range that RFC 6455
        // allows.
        // Only a live socket is checked: once it is dropped, its reconnect is already under way.
        if (webSocket != null && (System.currentTimeMillis() - latestPongTime) / 1000 > 30) { // 超时 30 秒
            try {
                // Closing a connection that died silently fails; the reset and reconnect still run.
                webSocket?.close(3000, "ping out of time")
            } catch (ignored: Exception) {
            }
            webSocket = null
            connectStatus = ConnectStatus.NOT_CONNECTED
            reconnect()
        }
    }

    /**
     * Runs on pingExecutor and does nothing while webSocket is null, so after a drop it idles
     * until its executor is shut down.
     */
    private fun sendPingMessage() = Runnable {
        webSocket?.let {
            val buffer = Buffer()
            buffer.writeString("ping", Charset.defaultCharset())
            webSocket?.sendPing(buffer)
            Logger.d("WebSocket", "sendPingMessage")
        }
    }

    /**
     * Moves NOT_CONNECTED to CONNECTING in connect(), to CONNECTED in onOpen, and back to
     * NOT_CONNECTED on close, failure, pong timeout or network change.
     */
    private var connectStatus = ConnectStatus.NOT_CONNECTED

    /**
     * Milliseconds before the next reconnect attempt. It doubles after each attempt made with a
     * network (3000, 6000, 12000…) and returns to 3000 on onOpen or when no network is found.
     */
    var countDown = 3000

    /**
     * The status guard keeps a second retry chain from starting while an attempt is in flight.
     * doAsync then uiThread runs the posting on the main thread that owns handler. Example: a
     * failure waits 3000 ms, connects and sets countDown to 6000; if that fails too, the next wait
     * is 6000 ms. With no network the block resets to 3000 and calls itself, polling every 3 s.
     */
    private fun reconnect() {
        if (connectStatus != ConnectStatus.CONNECTED && connectStatus != ConnectStatus.CONNECTING) {
            doAsync {
                uiThread {
                    // Once the service is destroyed no retry is scheduled.
                    if (destroyed) return@uiThread
                    handler.postDelayed({
                        if (isOpenNetwork()) {
                            connect()
                            countDown *= 2
                        } else {
                            countDown = 3000
                            reconnect()
                        }

                    }, countDown.toLong())
                }
            }
        }
    }

    /**
     * Only text frames are parsed. A Realm instance is opened per message and closed in finally.
     * Any parse or database exception is swallowed, and because the refresh event is posted inside
     * the try, it is skipped for a message that threw.
     */
    override fun onMessage(body: ResponseBody?) {
        if (body?.contentType() == WebSocket.TEXT) {
            val message = body?.string()
            Logger.d("webSocket", message)
            val realm = Realm.getDefaultInstance()
            try {
                val socketMessage = Gson().fromJson(message, WebSocketMessage::class.java)
                // The logout branch runs on the main thread, clears the cached user and posts the
                // logout event with "4001".
                if (socketMessage.type == CodeLevel.codeThree) {
                    runOnUiThread {

                        UserSessionCache.loginUserInfo = null
                        RxBus.getDefault().post(RxBusUpdateResult.MESSAGE_LOGOUT, "4001")
                    }
                } else if (socketMessage.type == CodeLevel.codeFour) {
                    // subjectAction selects save, update or delete; any other value changes
                    // nothing but still triggers the refresh event.
                    val payload = socketMessage.payload
                    val action = payload?.subjectAction
                    if (action == PayStatus.levelOne) {
                        SubjectDao.saveSubjectInfo(realm, payload)
                        SubjectMessageDao.saveSubjectMessage(realm, payload?.messageInfo, socketMessage.publishDate)
                    } else if (action == PayStatus.levelTwo) {
                        val subjectInfo = payload?.subjectInfo
                        SubjectDao.updateSubjectInfo(realm, subjectInfo)
                    } else if (action == PayStatus.levelThree) {
                        SubjectDao.deleteSubject(realm, payload?.subjectInfo)
                    }
                } else if (socketMessage.type == CodeLevel.codeFive) {
                    // The cast throws if messageInfo is null or of another type, which the catch
                    // below absorbs.
                    val messageInfo = socketMessage.payload?.messageInfo as SubjectMessageInfo

                    // preservable becomes true only when no stored SubjectMessage has this id, so
                    // a redelivered message is neither saved twice nor allowed to update the
                    // subject's subtitle and date again.
                    realm.executeTransaction {
                        preservable = realm.where(SubjectMessage::class.java).equalTo("id", messageInfo.id).findFirst() == null
                    }
                    if (preservable) {
                        SubjectMessageDao.saveSubjectMessage(realm, messageInfo, socketMessage.publishDate)
                        SubjectDao.updateSubTitleAndDate(realm, messageInfo, socketMessage.publishDate)
                    }
                }

                // 每条 WebSocket 消息到达引起界面刷新
                RxBus.getDefault().post(RxBusUpdateResult.FINDALLUNREADCOUNT, RxBusUpdateResult.FINDALLUNREADCOUNT)
            } catch (e: Exception) {
            } finally {
                realm.close()
            }
        }
        else if (body?.contentType() == WebSocket.BINARY) {

        }
        // Closed for text, binary and untyped frames alike.
        body?.close()

    }


    /**
     * The socket and CONNECTED status are set before device info is sent, because sendMessage
     * drops anything sent while either is missing. Existing executors are shut down before being
     * replaced, so a repeated open leaves a single ping schedule and a single pong check.
     */
    override fun onOpen(webSocket: WebSocket?, response: okhttp3.Response?) {
        connectStatus = ConnectStatus.CONNECTED
        this.webSocket = webSocket
        val userInfo = UserSessionCache.loginUserInfo
        countDown = 3000
        val deviceId = WSConstant.deviceId
        sendDeviceInfo(userInfo?.userId, userInfo?.hanukkahUserId, userInfo?.profileId, userInfo?.quavoriaUserId, deviceId,
                PreferencesUtils.getStringPreference(this, PreferencesUtils.INSTALLATION_ID))
        pingExecutor?.shutdown()
        pingExecutor = Executors.newScheduledThreadPool(1)
        pingExecutor?.scheduleAtFixedRate(sendPingMessage(), pingInterval, pingInterval, TimeUnit.SECONDS)

        pongCheckExecutor?.shutdown()
        pongCheckExecutor = Executors.newScheduledThreadPool(1)
        pongCheckExecutor?.scheduleAtFixedRate(checkPong(), 30L, 30L, TimeUnit.SECONDS)

    }

    override fun onPong(buffer: Buffer?) {
        Logger.d("WebSocket", "onPong")
        Log.d("webSocket", "onPong")
        this.latestPongTime = System.currentTimeMillis()
    }


    /**
     * Lets a bound client reach the service or push new identity. updateInfos goes through
     * sendDeviceInfo, so it is dropped while disconnected; onOpen resends from UserSessionCache.
     */
    inner class ServiceBinder : Binder(), IService {
        val service: MessageService
            get() = this@MessageService

        override fun updateInfos(victoryUserId: String?, hanukkahUserId: String?, profileId: String?, wPortalUserId: String?, deviceId: String, installationId: String) {
            sendDeviceInfo(victoryUserId, hanukkahUserId, profileId, wPortalUserId, deviceId, installationId)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    /**
     * Replaced in onCreate according to AppConfig.environment: "dev", "uat" or anything else.
     */
    var hostUrl = "wss://messages.example/ws"

    override fun onCreate() {
        super.onCreate()
        hostUrl = if (AppConfig.environment == "dev") {
            "ws://192.168.25.17:12306/ws"
        } else if (AppConfig.environment == "uat") {
        "wss://messages-test.example/ws"
        } else {
            "wss://messages.example/ws"
        }

        // Runs after hostUrl is chosen, because the connect task reads it on writeExecutor.
        connect()

        //WebSocket : when network change reconnect
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(mReceiver, filter)
    }

    /**
     * destroyed stops the reconnect() block from posting a retry after this point, including one
     * started by a close callback that arrives later, and removeCallbacksAndMessages cancels a
     * retry already pending.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        handler.removeCallbacksAndMessages(null)
        try {
            webSocket?.close(1000, "App Closed")
        } catch (ignored: Exception) {
        }
        unregisterReceiver(mReceiver)
    }

    var webSocket: WebSocket? = null
    /**
     * A single thread, so connect tasks and outgoing sends run in order and off the main thread.
     */
    val writeExecutor: ExecutorService = Executors.newSingleThreadExecutor()!!
    val binder = ServiceBinder()
    /**
     * Scratch result for the codeFive duplicate check.
     */
    var preservable = true
    /**
     * The first guard keeps a live socket from being replaced, and the second keeps duplicate
     * attempts from overlapping. Each attempt builds its own OkHttpClient, with connect, read and
     * write timeouts disabled.
     */
    private fun connect() {
        if (webSocket != null) {
            return
        }
        if (connectStatus == ConnectStatus.CONNECTED || connectStatus == ConnectStatus.CONNECTING) {
            return
        }
        connectStatus = ConnectStatus.CONNECTING
        writeExecutor.execute {
            val call = WebSocketCall.create(
                    OkHttpClient.Builder()
                            .connectTimeout(0L, TimeUnit.SECONDS)
                            .readTimeout(0L, TimeUnit.SECONDS)
                            .writeTimeout(0L, TimeUnit.SECONDS)
                            .build(),
                    Request.Builder().url(hostUrl).build())
            // Each call reports through its own listener, which passes on a close or failure only
            // while its socket is still the current one, so a dropped socket's late callback is
            // ignored.
            call.enqueue(object : WebSocketListener by this@MessageService {
                // Stays null until this call opens. A handshake failure therefore still forwards
                // when no socket is current, since both sides are null, but is ignored if another
                // socket has since become current.
                var socket: WebSocket? = null

                override fun onOpen(webSocket: WebSocket?, response: okhttp3.Response?) {
                    socket = webSocket
                    this@MessageService.onOpen(webSocket, response)
                }

                override fun onClose(code: Int, reason: String?) {
                    if (socket === webSocket) this@MessageService.onClose(code, reason)
                }

                override fun onFailure(e: IOException?, response: okhttp3.Response?) {
                    if (socket === webSocket) this@MessageService.onFailure(e, response)
                }
            })
        }
    }

    /**
     * The identity fields default to null; deviceId and installationId must be given.
     */
    public interface IService {
        fun updateInfos(victoryUserId: String? = null, hanukkahUserId: String? = null, profileId: String? = null,
                        wPortalUserId: String? = null, deviceId: String, installationId: String)
    }

    private val mReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (action == ConnectivityManager.CONNECTIVITY_ACTION) {
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                // On a connectivity change the old connection is always closed and dropped. A
                // reconnect is scheduled only when a network is available.
                webSocket?.let {
                    try {
                        it.close(1000, "network changed")
                    } catch (ignored: Exception) {
                    }
                    connectStatus = ConnectStatus.NOT_CONNECTED
                }
                // An active network that is null or not available counts as no network, and no
                // retry is scheduled.
                if (netInfo != null && netInfo.isAvailable) {
                    webSocket = null
                    reconnect()
                } else {
                    webSocket = null
                }
            }

        }
    }

    private val handler = Handler()
    private var destroyed = false

    /**
     * Wraps the identifiers in a type-1 message, serialises it with Gson and sends it only while
     * connected.
     */
    fun sendDeviceInfo(victoryUserId: String?, hanukkahUserId: String?, profileId: String?,
                       wPortalUserId: String?, deviceId: String, installationId: String?) {
        val socketMessage = SocketMessageSend(1, PayloadSend(victoryUserId, hanukkahUserId, profileId, wPortalUserId, deviceId, installationId))
        val message = Gson().toJson(socketMessage)
        sendMessage(message)
    }

    /**
     * Connection state is checked on the caller's thread, then the send is queued on writeExecutor
     * behind any pending connect task. The task re-reads webSocket, since it may have been cleared
     * in between. On IOException the socket is closed, so its close callback can start a
     * reconnect.
     */
    private fun sendMessage(message: String) {
        webSocket?.let {
            if (connectStatus == ConnectStatus.CONNECTED) {
                writeExecutor.execute {
                    try {
                        webSocket?.sendMessage(RequestBody.create(WebSocket.TEXT, message))
                    } catch (e: IOException) {

                        try {
                            webSocket!!.close(1000, "Goodbye, World!")
                        } catch (ignored: Exception) {

                        }

                    }
                }
            }
        }

    }


    /**
     * A null active network is treated as no network.
     */
    private fun isOpenNetwork(): Boolean {
        val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connManager.activeNetworkInfo?.isAvailable ?: false
    }
}
