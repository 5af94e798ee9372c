/*
 * Applies a bottom-menu button's speed to the audio player, defaulting to SpeedValue.One, then
 * sends the player's resulting speed over the WebSocket as an "s:" message.
 */
package college.audio

import college.aliyun.interfaces.SpeedValue
import com.quavoria.service.ws.WebSocketUtils
import com.quavoria.util.BottomMenuClickListener
import com.quavoria.util.ButtonInfo

class BottomMenuListener(private val activity: CourseAudioActivity) : BottomMenuClickListener {

    override fun onMenuClick(btnInf: ButtonInfo) {
        with(activity.binding) {
            audioPlayer.setSpeed(btnInf.speedValue ?: SpeedValue.One)
            WebSocketUtils.sendMessage("s:${activity.toPlaybackRate(audioPlayer.currentSpeed)}")
        }
    }

}
