/*
 * Shows a movable, edge-sticking floating window that plays a stream URL in an embedded
 * AliyunVodPlayerView. initFloatView looks up the player and close button, initListener wires the
 * close button, and playUrl configures the player and starts playback. Closing the window saves
 * the current position for liveId to Realm, dismisses the window and closes Realm, then releases
 * the player, stops the notify timer, may disconnect the web socket, and stops FloatViewService.
 * When playback completes, the services are disconnected but the window and player are left as
 * they are.
 */
package college.aliyun.view

import android.content.Context
import android.widget.ImageView
import college.aliyun.AliyunVodPlayerView
import com.aliyun.player.source.UrlSource
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.database.dao.LivePlayTimeDao
import com.quavoria.service.ws.FloatViewService
import com.quavoria.service.ws.WebSocketService
import com.quavoria.util.CalculatorUtil4Notify
import com.xuexiang.xfloatview.XFloatView
import io.realm.Realm

class LiveFloatView(context: Context, private var liveId: String? = null, scale: Float?): XFloatView(context) {
    var player: AliyunVodPlayerView? = null
        private set

    /**
     * Falls back to 0 when there is no player, for example before initFloatView has run.
     */
    val currentPosition: Int
        get() = player?.currentPosition4Pip ?: 0

    /**
     * Realm is opened only when the close handler first reads it, so the finally block checks
     * isInitialized and does not open an instance just to close it.
     */
    private val realmLazy = lazy { Realm.getDefaultInstance() }
    private val realm: Realm
    get() = realmLazy.value

    private var closeButton: ImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.live_float_view
    }

    override fun canMove(): Boolean {
        return true
    }

    override fun stickToEdge(): Boolean {
        return true
    }

    override fun initFloatView() {
        player = findViewById(R.id.play) as AliyunVodPlayerView?
        closeButton = findViewById(R.id.close) as ImageView?
        player?.setOnCompletionListener {
            // Unlike the close button, this disconnects the socket whatever mFromWeb is.
            disconnectServices()
        }
    }

    override fun initListener() {
        closeButton?.setOnClickListener {
            try {
                // The position is saved only when a liveId was given.
                liveId?.also {
                    LivePlayTimeDao.savePlayTime(realm, it, currentPosition)
                }

                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (realmLazy.isInitialized()) realm.close()
            }
            // This is a separate try so that the player is released and the services are stopped
            // even if saving or dismissing threw.
            try {
                player?.release()
                if (CalculatorUtil4Notify.isStared) {
                    CalculatorUtil4Notify.stopTimer()
                }
                // The web socket stays connected when mFromWeb is set; FloatViewService is stopped
                // either way.
                if (!FloatViewService.mFromWeb) WebSocketService.disRxWebSocket()
                FloatViewService.stop(App.instance)

            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    private fun disconnectServices() {
        WebSocketService.disRxWebSocket()
        FloatViewService.stop(App.instance)
    }

    fun releasePlayer() {
        player?.release()
        dismiss()
    }

    fun playUrl(url: String, startTime: Int) {
        val source = UrlSource()
        source.uri = url

        player?.setAutoPlay(true)
        player?.setControlBarCanShow(false)
        player?.setTitleBarCanShow(false)
        player?.hideTipsView()
        player?.hideCover()
        // If reading or applying the config throws, the error is only logged and playback still
        // starts below.
        try {
            val config = player?.playerConfig
            config?.mEnableSEI = true
            config?.mReferrer = context.getString(R.string.aliplay_referrer_url)
            player?.setPlayerConfig(config)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // startTime is passed through as the start position, and autoplay set above begins
        // playback once the source is prepared.
        player?.setDataSource(source, startTime)
    }
}
