/*
 * Provides the audio player's control strip: a seek bar with position and duration labels, plus
 * retreat and forward buttons. The owner pushes media info, play state, position and buffer
 * position through setters, and each setter stores its value and calls refreshUi to redraw. User
 * drags on the seek bar are reported through OnSeekListener. Button taps are reported through
 * OnFeedSpeedListener, but only while the play state is Playing.
 */
package college.audio.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.aliyun.player.nativeclass.MediaInfo
import com.pelrivel.readlaw.R
import college.aliyun.utils.TimeFormatUtils

/**
 * 音频播放器控制布局
 *
 */
class AudioControlView : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var seekListener: OnSeekListener? = null

    private var feedSpeedListener: OnFeedSpeedListener? = null


    private var mediaInfo: MediaInfo? = null

    private var playState = PlayState.NotPlaying


    private var videoBufferPosition = 0

    private var videoPosition = 0

    /**
     * True while the user drags the seek bar; refreshUi then leaves progress and the position text
     * alone, so pushed positions do not fight the drag.
     */
    private var tracking = false

    private var pendingPosition = 0


    /**
     * Applied to the seek bar on every refreshUi, so the bar stays disabled until
     * setSeekBarEnable(true) is called.
     */
    private var seekBarEnabled = false


    private val progressBar: SeekBar
    private val retreatButton: ImageView

    private val forwardButton: ImageView

    private val positionText: TextView

    private val durationText: TextView


    init {
        // Inflates with attachToRoot true, so the child views can only be looked up after this
        // call.
        LayoutInflater.from(context).inflate(R.layout.audio_play_view_control, this, true)

        progressBar = findViewById(R.id.audioProgress)

        retreatButton = findViewById(R.id.imgAudioRetreat)
        forwardButton = findViewById(R.id.imgAudioForward)

        positionText = findViewById(R.id.audioPosition)
        durationText = findViewById(R.id.audioDuration)

        setupListeners()
        refreshUi()

        applyProgressDrawables()
    }

    private fun setupListeners() {
        progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Reports the final position before clearing tracking, so a refresh triggered from
            // inside onSeekStop still does not overwrite the bar.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.progress?.let {
                    seekListener?.onSeekStop(it)
                }
                tracking = false
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                tracking = true
                seekBar?.progress?.let {
                    seekListener?.onSeekStart(it)
                }
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags update the label and notify the listener; the progress that
                // refreshUi sets arrives here with fromUser false and is ignored, which avoids
                // echoing pushed positions back as seeks.
                if (fromUser) {
                    positionText.text = TimeFormatUtils.format(progress)
                    seekListener?.onSeekProgress(progress)
                }
            }

        })

        retreatButton.setOnClickListener(::onRetreatClick)

        forwardButton.setOnClickListener(::onForwardClick)
    }


    private fun onRetreatClick(view: View) {
        // Retreat taps are ignored unless the play state is Playing.
        if (playState != PlayState.Playing) {
            return
        }

        feedSpeedListener?.onRetreat()
    }


    private fun onForwardClick(view: View) {
        if (playState != PlayState.Playing) {
            return
        }
        feedSpeedListener?.onForward()
    }


    private fun applyProgressDrawables(){
        val resource = resources
        val progressDrawable = ContextCompat.getDrawable(context, R.drawable.alivc_info_seekbar_bg_blue)
        val thumbDrawable = ContextCompat.getDrawable(context, R.drawable.dot_blue_seelbar_thumb)


        progressBar.progressDrawable = progressDrawable
        progressBar.thumb = thumbDrawable
    }


    /**
     * Redraws from stored state. The enabled flag and duration are always applied, but progress,
     * buffer and position text are applied only while not dragging. For example, a duration of
     * 90000 sets max to 90000, and a pushed position of 45000 then puts the thumb halfway.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshUi() {
        progressBar.isEnabled = seekBarEnabled
        mediaInfo?.let {
            durationText.text = "${TimeFormatUtils.format(it.duration)}"
            progressBar.max = it.duration
        }
        if (tracking) {
            return
        }
        progressBar.secondaryProgress = videoBufferPosition
        progressBar.progress = videoPosition
        positionText.text = TimeFormatUtils.format(videoPosition)
    }

    /**
     * Clears media and position state and keeps the seek-bar enabled flag. The duration label is
     * set directly because refreshUi skips it when mediaInfo is null.
     */
    fun reset(){
        mediaInfo = null
        videoPosition = 0
        videoBufferPosition = 0
        playState = PlayState.NotPlaying
        tracking = false
        positionText.text = "00:00"
        durationText.text = "00:00"
        refreshUi()
    }

    /**
     * Returns the last pushed position, not the progress the user is dragging.
     */
    fun getVideoPosition(): Int = videoPosition

    fun setMediaInfo(mediaInfo: MediaInfo?) {
        this.mediaInfo = mediaInfo
        refreshUi()
    }

    fun setOnFeedSpeedListener(onFeedSpeedListener: OnFeedSpeedListener) {
        feedSpeedListener = onFeedSpeedListener
    }

    fun setOnSeekListener(onSeekListener: OnSeekListener) {
        this.seekListener = onSeekListener
    }

    /**
     * Used only by the button guards; refreshUi does not draw it.
     */
    fun setPlayState(playState: PlayState) {
        this.playState = playState
        refreshUi()
    }

    fun setSeekBarEnable(enable: Boolean) {
        seekBarEnabled = enable
        refreshUi()
    }

    fun setVideoBufferPosition(position: Int) {
        videoBufferPosition = position
        refreshUi()
    }

    fun setVideoPosition(position: Int) {
        videoPosition = position
        refreshUi()
    }

    enum class PlayState {
        Playing, NotPlaying
    }

    interface OnFeedSpeedListener {
        fun onForward()

        fun onRetreat()
    }




    /**
     * Positions are seek bar progress values, in the same units as MediaInfo.duration, because
     * that value sets the bar's max.
     */
    interface OnSeekListener {

        /**
         * 开始seek
         * @param position
         */
        fun onSeekStart(position: Int)

        /**
         * seek stop
         * @param position
         */
        fun onSeekStop(position: Int)

        /**
         * seek progress change
         * @param position
         */
        fun onSeekProgress(position: Int)
    }
}
