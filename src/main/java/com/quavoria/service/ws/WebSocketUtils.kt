/*
 * Manages a second websocket connection for a course without using a service. startConnect opens
 * the connection and sends the playback speed, and stopConnect tears it down. The companion
 * sendMessage writes to whichever socket is available. Callbacks other than onOpen only log.
 */
package com.quavoria.service.ws

import com.dhh.websocket.RxWebSocket
import com.dhh.websocket.WebSocketSubscriber
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.util.LogUtil
import okhttp3.WebSocket
import rx.Subscription

class WebSocketUtils {

    companion object {
        /**
         * A lazily created shared instance; the public constructor still lets callers create
         * others.
         */
        val getInstance: WebSocketUtils by lazy {
            WebSocketUtils()
        }

        var mWebSocket: WebSocket? = null
        fun sendMessage(message: String): Boolean {
            // Writes to the socket stored by onOpen below, falling back to WebSocketService's
            // socket; returns false when neither exists.
            return (mWebSocket ?: WebSocketService.mWebSocket)?.send(message) ?: false
        }
    }

    private var subscriber: Subscription? = null


    fun startConnect(courseId: String?, speed: Float = 0f) {
        // A null or empty id closes any current connection instead of opening a new one.
        if (courseId == null || "" == courseId) {
            stopConnect()
            return
        }
        //断掉上次的长链接
        subscriber?.unsubscribe()

        subscriber = RxWebSocket.get(App.instance.getString(R.string.websocket_url) + WebSocketConfig.socketUrl(courseId))
                .subscribe(object : WebSocketSubscriber() {
                    override fun onOpen( webSocket: WebSocket) {
                        super.onOpen(webSocket)
                        LogUtil.d("WebSocketUtils--->onOpen--->$courseId")
                        mWebSocket = webSocket
                        // Uses the same speed rule as the service, so 0 is sent as 1.0.
                        webSocket.send("s:" + if (speed == 0f) 1f else speed)
                    }

                    override fun onStart() {
                        super.onStart()
                        LogUtil.d("WebSocketUtils--->onStart")
                    }

                    override fun onMessage( text: String) {
                        super.onMessage(text)
                        LogUtil.d("WebSocketUtils--->onMessage")
                    }

                    override fun onReconnect() {
                        super.onReconnect()
                        LogUtil.d("WebSocketUtils--->onReconnect")
                    }

                    override fun onClose() {
                        LogUtil.d("WebSocketUtils--->onClose")
                        super.onClose()
                    }
                })
    }

    fun stopConnect() {
        subscriber?.unsubscribe()
        subscriber = null
        // Clearing the socket makes sendMessage fall back to WebSocketService's socket.
        mWebSocket = null
        LogUtil.d("WebSocketUtils--->stopConnect")
    }

    fun getSubscribed(): Boolean{
        // Returns true only while a cancelled subscription is still held. After stopConnect the
        // field is null, so it returns false, as it also does for an active connection.
        return subscriber?.isUnsubscribed?:false
    }

}
