package com.quavoria.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.NotifyCollegeCourseBinding
import college.aliyun.AliyunVodPlayerView
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.service.ws.WebSocketService
import com.quavoria.util.CalculatorUtil4Notify
import org.greenrobot.eventbus.EventBus

/**
 * The study reminder over a course player. When the study timer calls for it (SHOW_STUDY_NOTIFY),
 * displayNotify pauses the bound player and stops the study socket, so time away is not counted;
 * a tap on the notice resumes the player, starts the timer for the next reminder and asks the
 * screen to reconnect the socket (RECONNECTION_WEB_SOCKET_4_RESTART).
 */
class CollegeNotifyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = NotifyCollegeCourseBinding.inflate(LayoutInflater.from(context), this, true)
    private var player: AliyunVodPlayerView? = null
    private var courseId: String? = null
    var notifyIsShow = false
        private set

    init {
        visibility = GONE
        binding.container.setOnClickListener { dismissNotify() }
    }

    fun bindPlayer(player: AliyunVodPlayerView, courseId: String?) {
        this.player = player
        this.courseId = courseId
    }

    fun displayNotify() {
        notifyIsShow = true
        binding.notifyTitle.text = "学习提醒"
        binding.notifyContext.text = "您已学习一段时间，点击继续学习"
        visibility = VISIBLE
        player?.pause()
        WebSocketService.disRxWebSocket()
    }

    private fun dismissNotify() {
        notifyIsShow = false
        visibility = GONE
        player?.start()
        CalculatorUtil4Notify.startTimer()
        EventBus.getDefault().post(RxBusUpdateResult(RxBusUpdateResult.RECONNECTION_WEB_SOCKET_4_RESTART, null))
    }
}
