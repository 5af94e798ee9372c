/*
 * Wraps an Aliyun AliPlayer and an AudioControlView inside a RelativeLayout to play one audio
 * source with a seek bar, play-state display, 15-second skips and speed control. Construction
 * creates the player and registers listener holders that forward player events to private
 * handlers. It then builds and adds the control view and wires up its seek and skip callbacks. A
 * source comes in through playLocalSource, which resets state and prepares the player; state,
 * info, seek and error callbacks then update playState, the positions and the control view, and
 * pass events on to the caller's listeners. playState, currentPosition and seeking are shared by
 * these handlers and decide whether position updates reach the control view and the hosting
 * CourseAudioActivity.
 */
package college.audio.view

import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import college.aliyun.interfaces.SpeedValue
import college.audio.CourseAudioActivity
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer.OnCompletionListener
import com.aliyun.player.IPlayer.OnErrorListener
import com.aliyun.player.IPlayer.OnInfoListener
import com.aliyun.player.IPlayer.OnPreparedListener
import com.aliyun.player.IPlayer.OnSeekCompleteListener
import com.aliyun.player.IPlayer.OnStateChangedListener
import com.aliyun.player.IPlayer.SeekMode
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.source.UrlSource
import com.pelrivel.readlaw.App
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class AudioPlayView : RelativeLayout {

    /**
     * Created once in setupPlayer and set to null by release; every method checks it for null
     * before use, so calls after release skip the player.
     */
    private var player: AliPlayer? = null
    private var mediaInfo: MediaInfo? = null

    /**
     * Holds the last state from the player's state callback, and prepareSource also sets it to 2
     * right after calling prepare. isPlaying treats 3 as playing, and togglePlayback,
     * pausePlayback and resumePlayback pick their action from this value.
     */
    private var playState: Int = 0
    private var duration: Long = 0
    /**
     * Latest position from CurrentPosition info events; the 15-second skip and
     * notifyActivityPosition read it.
     */
    private var currentPosition: Long = 0
    private var bufferPosition: Long = 0
    /**
     * Cleared by reset, prepare and the network retry; onSeekStop reads it.
     */
    private var ready: Boolean = false
    /**
     * True from a drag start or seekTo until the player reports seek completion; while it is set,
     * position events do not move the control view.
     */
    private var seeking: Boolean = false
    /**
     * Kept so retryAfterNetworkError can load the same source again.
     */
    private var sourceUrl: UrlSource? = null

    private var preparedListener: OnPreparedListener? = null
    private var errorListener: OnErrorListener? = null
    private var seekCompleteListener: OnSeekCompleteListener? = null
    private var completionListener: OnCompletionListener? = null
    private var seekStartListener: SeekStartListener? = null

    private var audioControlView: AudioControlView? = null
    private var playStateClickListener: PlayStateClickListener? = null
        private var playStateUpdateListener: PlayStateUpdateListener? = null
        var currentSpeed: SpeedValue = SpeedValue.One
            private set
        private var pendingPosition: Int = 0
    var currentTime = 0
    /**
     * Reads the control view's position, not currentPosition, so it includes a dragged or restored
     * value; it is 0 once release has dropped the control view.
     */
    val audioCurrentPosition: Long
        get() {
            return if (audioControlView != null) audioControlView!!.getVideoPosition().toLong() else 0
        }

    /**
     * True only while playState is 2, which prepareSource sets as soon as it calls prepare.
     */
    val audioPrepared: Boolean
        get() {
            return playState == 2
        }
    var playerConfig: PlayerConfig?
        get() {
            return if (player != null) player!!.getConfig() else null
        }
        set(config) {
            if (player != null) player!!.setConfig(config)
        }

    /**
     * Durations up to this value seek accurately in seekInternal; setSeekBarProgress declares a
     * local of the same name that hides it.
     */
    private val seekThreshold = 300000
    private val mediaStates = HashMap<MediaInfo, Boolean>()

    interface PlayStateClickListener {
        fun onPlayStateClick(isPlay: Boolean)
    }

    interface PlayStateUpdateListener {
        fun onPlayStateUpdated(isPlay: Boolean)
    }

    interface SeekStartListener {
        fun onSeekStart(progress: Int)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        setupPlayer()
        setupControlListeners()
    }


    /**
     * ERROR_NETWORK_UNKNOWN is handled by a silent retry and never reaches errorListener; every
     * other error is passed on unchanged.
     */
    private fun handleError(errorInfo: ErrorInfo) {
        val code = errorInfo.code
        if (code.value == ErrorCode.ERROR_NETWORK_UNKNOWN.value) {
            retryAfterNetworkError()
            return
        }
        if (errorListener != null) errorListener!!.onError(errorInfo)
    }

    /**
     * The control view's position is read before reset clears it and is put back afterwards, so
     * the seek bar and the seek after prepare resume at the same point. For example, a drop at
     * position 42000 reloads sourceUrl, prepares it and seeks back to 42000.
     */
    private fun retryAfterNetworkError() {
        ready = false
        seeking = false
        val position = if (audioControlView == null) null else audioControlView!!.getVideoPosition()
        if (audioControlView != null) {
            audioControlView!!.reset()
            if (position != null) audioControlView!!.setVideoPosition(position)
        }
        player?.setDataSource(sourceUrl)
        player?.prepare()
        if (position != null) seekInternal(position)
    }

    // Short audio seeks accurately, longer audio seeks to the nearest key frame.
    private fun seekInternal(position: Int) {
        // Example: a duration of 200000 is at or below 300000 and seeks accurately, while 400000
        // seeks to the nearest key frame.
        if (getDuration() <= seekThreshold) {
            player?.seekTo(position.toLong(), SeekMode.Accurate)
        } else {
            player?.seekTo(position.toLong(), SeekMode.Inaccurate)
        }
    }

    /**
     * Runs when preparation completes. It copies the player's media info and duration, writes the
     * duration into that media info as an Int and hands it to the control view before notifying
     * preparedListener, so the listener sees a control view that already knows the length.
     */
    private fun handlePrepared() {
        mediaInfo = player?.mediaInfo
        duration = player?.duration ?: 0
        if (mediaInfo != null) {
            mediaInfo!!.setDuration(duration.toInt())
        }
        if (audioControlView != null) {
            audioControlView!!.setMediaInfo(mediaInfo)}
        if (preparedListener != null) {
            preparedListener!!.onPrepared()
        }
    }

    /**
     * Posts the position as arg1, with what set to 1, to a handler built around the hosting
     * activity; the cast throws ClassCastException if the view's context is not a
     * CourseAudioActivity.
     */
    private fun notifyActivityPosition() {

        val message = Message.obtain()
        message.arg1 = currentPosition.toInt()
        message.what = 1
        CourseAudioActivity.Companion.AudioPositionHandler(getContext() as CourseAudioActivity).sendMessage(message)

    }

    private fun handleInfo(infoBean: InfoBean) {
        when (infoBean.code) {
            // Positions reach the control view and the activity only while playState is 3 and no
            // seek is running, so playback updates do not overwrite a drag in progress.
            InfoCode.CurrentPosition -> {
                currentPosition = infoBean.extraValue
                if (audioControlView != null && (!seeking) && playState == 3) {
                    (audioControlView!!.setVideoPosition(currentPosition.toInt()))
                    notifyActivityPosition()
                }
            }

            // Buffer progress is forwarded in every state.
            InfoCode.BufferedPosition -> {
                bufferPosition = infoBean.extraValue
                if (audioControlView != null) (audioControlView!!.setVideoBufferPosition(bufferPosition.toInt()))
            }

            InfoCode.AutoPlayStart -> {
                if (audioControlView != null) (audioControlView!!.setPlayState(AudioControlView.PlayState.Playing))
            }

            else -> {}
        }
    }

    /**
     * Ends the seeking window so that position events move the control view again.
     */
    private fun handleSeekComplete() {
        seeking = false
        if (seekCompleteListener != null) seekCompleteListener!!.onSeekComplete()
    }

    /**
     * Only state 3 sets the control view to Playing. Other states report false to
     * playStateUpdateListener but leave the control view's display to pausePlayback and
     * stopPlayback.
     */
    private fun handleStateChanged(newState: Int) {
        this.playState = newState
        if (newState == 3) {
            if (audioControlView != null) audioControlView!!.setPlayState(AudioControlView.PlayState.Playing)
            if (playStateUpdateListener != null) playStateUpdateListener!!.onPlayStateUpdated(true)
        } else {
            if (playStateUpdateListener != null) playStateUpdateListener!!.onPlayStateUpdated(false)
        }
    }

    private fun notifyCompletion() {

        if (completionListener != null) completionListener!!.onCompletion()
    }

    private fun clearSource() {
        sourceUrl = null
    }

    private fun setupControlListeners() {
        audioControlView = AudioControlView(getContext())

        addControlView(audioControlView!!)
        // onForward passes false, which setSeekBarProgress treats as skipping ahead; onRetreat
        // passes true to rewind.
        audioControlView?.setOnFeedSpeedListener(object : AudioControlView.OnFeedSpeedListener {
            override fun onForward() {
                setSeekBarProgress(false)
            }

            override fun onRetreat() {
                setSeekBarProgress(true)
            }
        })
        audioControlView?.setOnSeekListener(object : AudioControlView.OnSeekListener {
            // Shows the dropped position first. Since ready is only ever assigned false in this
            // class, this then seeks there, which also starts playback, and tells
            // seekStartListener.
            override fun onSeekStop(seedPositon: Int) {
                audioControlView?.setVideoPosition(seedPositon)
                if (ready) {
                    seeking = false
                } else {
                    seekTo(seedPositon)
                    if (seekStartListener != null) {
                        seekStartListener!!.onSeekStart(seedPositon)
                    }
                }
            }

            // Set on drag start so that position events stop moving the bar until the seek
            // completes.
            override fun onSeekStart(seekPosition: Int) {
                seeking = true
            }

            override fun onSeekProgress(percent: Int) {
            }
        })
    }

    /**
     * The control view switches to NotPlaying in every state, but the player is paused only when
     * playState is 3 or 2.
     */
    private fun pausePlayback() {
        if (audioControlView != null) audioControlView!!.setPlayState(AudioControlView.PlayState.NotPlaying)
        if (playState == 3 || playState == 2) {
            player?.pause()
        }
    }

    /**
     * Clears positions and flags, resets the control view, then stops the player; the source and
     * all listeners stay set.
     */
    fun reset() {
        ready = false
        seeking = false
        currentPosition = 0
        bufferPosition = 0
        pendingPosition = 0
        if (audioControlView != null) audioControlView!!.reset()
        stopPlayback()
    }


    /**
     * Full width, with the height of the control view's content.
     */
    private fun addControlView(controlView: View) {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(controlView, layoutParams)
    }

    /**
     * Uses the application instance from App rather than this view's context, and registers one
     * holder per callback that forwards to the matching private handler.
     */
    private fun setupPlayer() {
        player = AliPlayerFactory.createAliPlayer(App.getInstance())
        player?.enableLog(false)
        player?.setOnPreparedListener(HandlePlayPrepareListener(this))
        player?.setOnCompletionListener(HandlePlayCompleteListener(this))
        player?.setOnErrorListener(HandlePlayErrorListener(this))
        player?.setOnInfoListener(HandlePlayInfoListener(this))
        player?.setOnStateChangedListener(HandlePlayStateChangeListener(this))
        player?.setOnSeekCompleteListener(HandlePlaySeekCompleteListener(this))
    }

    /**
     * Like the private holders below, it keeps only a weak reference, so the player's callbacks do
     * not keep the view alive; once the view has been collected, the callback is dropped.
     */
    class HandlePlayPrepareListener(view: AudioPlayView) : OnPreparedListener {
        private val viewRef: WeakReference<AudioPlayView> = WeakReference(view)

        override fun onPrepared() {
            val playView = viewRef.get()
            playView?.handlePrepared()

        }
    }

    /**
     * The old source is dropped and the player stopped before the new source is stored, so a
     * network retry always reloads the newest source.
     */
    fun playLocalSource(source: UrlSource, position: Int) {
        clearSource()
        reset()
        sourceUrl = source
        prepareSource(source, position)
    }

    /**
     * playState is set to 2 as soon as prepare is called rather than from a callback, so
     * togglePlayback can resume before preparation finishes; later state callbacks overwrite it. A
     * position of 0 skips both the bar update and the seek.
     */
    private fun prepareSource(source: UrlSource, position: Int) {
        if (position > 0) audioControlView?.setVideoPosition(position)
        if (player != null) {
            player!!.setDataSource(source)
            player!!.prepare()
        }
        playState = 2
        if (position > 0) seekInternal(position)
    }

    /**
     * Seeks before starting, so playback begins at the requested position, and the control view
     * shows Playing whatever state the player is in.
     */
    private fun startPlayback(position: Int) {
        seekInternal(position)
        if (player != null) player!!.start()
        if (audioControlView != null) audioControlView!!.setPlayState(AudioControlView.PlayState.Playing)
    }

    /**
     * Besides seeking, this always starts playback; seeking stays true until handleSeekComplete.
     */
    fun seekTo(position: Int) {
        seeking = true
        startPlayback(position)
    }

    /**
     * The control view shows Playing even when the state is not 4, 2 or 6 and the player is not
     * started.
     */
    fun resumePlayback() {
        if (audioControlView != null) audioControlView!!.setPlayState(AudioControlView.PlayState.Playing)
        if (playState == 4 || playState == 2 || playState == 6) {
            if (player != null) player!!.start()
        }
    }

    /**
     * In states other than 3, 4, 2 and 6 nothing happens and playStateClickListener is not called.
     * Each branch reports the intended state: false after pausing, true after resuming.
     */
    fun togglePlayback() {
        when (playState) {
            3 -> {
                pausePlayback()
                if (playStateClickListener != null) {
                    playStateClickListener!!.onPlayStateClick(false)
                }
            }

            4, 2, 6 -> {
                resumePlayback()
                if (playStateClickListener != null) {
                    playStateClickListener!!.onPlayStateClick(true)
                }
            }

        }
    }

    fun isPlaying(): Boolean {
        return playState == 3
    }

    /**
     * Reads the player directly, not the cached duration field, and returns 0 after release.
     */
    fun getDuration(): Long {
        return if (player == null) 0 else player!!.duration
    }

    /**
     * Stops the player and marks the control view NotPlaying, then removes the current media
     * info's entry from mediaStates.
     */
    private fun stopPlayback() {
        val current = player?.mediaInfo
        mediaStates[current]

        player?.stop()
        if (audioControlView != null) audioControlView!!.setPlayState(AudioControlView.PlayState.NotPlaying)
        mediaStates.remove(current)
    }

    /**
     * Maps SpeedValue to a rate: Twice gives 2.0, OneHalf 1.5, OneQuartern 1.25 and Less 0.7, and
     * any other value gives 1.0. currentSpeed is stored even when the player has been released.
     */
    fun setSpeed(speedValue: SpeedValue) {
        currentSpeed = speedValue
        var speed = 1.0f
        when (speedValue) {
            SpeedValue.Twice -> speed = 2.0f
            SpeedValue.Less -> speed = 0.7f
            SpeedValue.OneHalf -> speed = 1.5f
            SpeedValue.OneQuartern -> speed = 1.25f
            else -> {}
        }
        if (player != null)
            player!!.setSpeed(speed)
    }

    fun setOnSeekCompleteListener(onSeekCompleteListener: OnSeekCompleteListener) {
        seekCompleteListener = onSeekCompleteListener
    }

    fun setOnPreparedListener(onPreparedListener: OnPreparedListener) {
        preparedListener = onPreparedListener
    }

    fun setOnCompletionListener(onCompletionListener: OnCompletionListener) {
        completionListener = onCompletionListener
    }

    fun setOnErrorListener(onErrorListener: OnErrorListener) {
        errorListener = onErrorListener
    }

    fun disableLog() {
        if (player != null) player!!.enableLog(false)
    }

    fun setOnPlayStateClickListener(onPlayStateClickListener: PlayStateClickListener) {
        playStateClickListener = onPlayStateClickListener
    }

    fun setOnPlayStateUpdateListener(onPlayStateUpdateListener: PlayStateUpdateListener) {
        playStateUpdateListener = onPlayStateUpdateListener
    }

    fun setProgressEnable(enable: Boolean) {
        audioControlView?.setSeekBarEnable(enable)
    }

    /**
     * stopPlayback runs first, while the player still exists. Afterwards the control view
     * reference is dropped, but the view stays a child of this layout.
     */
    fun release() {
        stopPlayback()
        if (player != null) {
            player!!.release()
            player = null
        }
        audioControlView?.let { audioControlView = null }
        mediaInfo = null
        mediaStates.clear()
    }

    fun setOnSeekStartListener(onSeekStartListener: SeekStartListener?) {
        this.seekStartListener = onSeekStartListener
    }

    /**
     * Re-prepares whatever data source the player already holds, clearing ready and seeking first;
     * it does not set a new source.
     */
    fun prepare() {
        ready = false
        seeking = false
        if (player != null) player!!.prepare()
    }

    private class HandlePlayErrorListener(view: AudioPlayView) : OnErrorListener {
        private val viewRef: WeakReference<AudioPlayView> = WeakReference(view)

        override fun onError(errorInfo: ErrorInfo) {
            val playView = viewRef.get()
            playView?.handleError(errorInfo)
        }
    }

    private class HandlePlayCompleteListener(view: AudioPlayView) : OnCompletionListener {
        private val viewRef: WeakReference<AudioPlayView> = WeakReference(view)

        override fun onCompletion() {
            val playView = viewRef.get()
            playView?.notifyCompletion()
        }
    }

    private class HandlePlayStateChangeListener(view: AudioPlayView) : OnStateChangedListener {
        private val viewRef: WeakReference<AudioPlayView> = WeakReference(view)

        override fun onStateChanged(newState: Int) {
            val playView = viewRef.get()
            playView?.handleStateChanged(newState)
        }
    }

    private class HandlePlaySeekCompleteListener(view: AudioPlayView) : OnSeekCompleteListener {
        private val viewRef: WeakReference<AudioPlayView> = WeakReference(view)

        override fun onSeekComplete() {
            val playView = viewRef.get()
            playView?.handleSeekComplete()
        }
    }

    private class HandlePlayInfoListener(view: AudioPlayView) : OnInfoListener {
        private val viewRef: WeakReference<AudioPlayView> = WeakReference(view)

        override fun onInfo(infoBean: InfoBean) {
            val playView = viewRef.get()
            playView?.handleInfo(infoBean)

        }
    }


    // true rewinds by 15 seconds, false skips ahead by 15 seconds
    private fun setSeekBarProgress(isForward: Boolean) {
        // Works only while playState is 3. Example: at position 60000, a rewind targets 60000 -
        // 15000 = 45000 and a skip targets 75000; seekTo then also sets seeking and starts
        // playback.
        if (playState == 3) {
            // A local 15000 ms step that hides the field of the same name.
            val seekThreshold = java.util.concurrent.TimeUnit.SECONDS.toMillis(15)
            var targetPosition = 0L
            targetPosition =
                if (isForward) (currentPosition - seekThreshold) else (currentPosition + seekThreshold)
            seekTo(targetPosition.toInt())
        }
    }
}
