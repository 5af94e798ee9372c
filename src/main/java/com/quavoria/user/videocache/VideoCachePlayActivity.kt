/*
 * Plays a downloaded video from local storage in a forced-landscape player, with the cached item
 * passed in the Intent as JSON. onCreate inflates the binding, starts the cached file, then sets
 * up the player and its listeners. Once the player reports it is prepared, a websocket connection
 * opens with the course id and the current speed. onDestroy releases the player and that
 * connection. A "more" button opens a dialog whose speed, brightness and volume controls act on
 * the player, and speed changes are also sent over the websocket.
 */
package com.quavoria.user.videocache

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Toast
import app.binding.CachePlayerActivityBinding
import college.aliyun.AliyunVodPlayerView
import college.aliyun.interfaces.SpeedValue
import college.aliyun.view.ControlView
import college.aliyun.view.ShowMoreDialog
import college.aliyun.view.ShowMoreParams
import college.aliyun.view.ShowMoreViewCustom
import college.gesturedialog.BrightnessHelper
import com.aliyun.player.source.UrlSource
import com.aliyun.utils.NetWatchdog
import com.google.gson.Gson
import com.jeffmony.downloader.utils.VideoDownloadUtils
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.service.ws.WebSocketUtils
import com.quavoria.util.CommonUtils
import model.VideoCacheItem
import java.io.File
import java.lang.ref.WeakReference

class VideoCachePlayActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other method runs, so every later read of playView depends
     * on onCreate having finished that step.
     */
    private lateinit var binding: CachePlayerActivityBinding

    /**
     * Time in milliseconds of the last accepted "more" click. It starts at 0, so the first click
     * always passes the one-second check.
     */
    private var lastShowMoreClickTime = 0L

    /**
     * Set in playCachedVideo from the cached item and passed to the websocket once playback is
     * prepared. It stays null if the Intent carried no item.
     */
    private var courseId: String? = null

    companion object {
        /**
         * The extra key written here must match the one playCachedVideo reads, or nothing will
         * play.
         */
        fun start(context: Context, videoTaskInfo: VideoCacheItem) {
            val intent = Intent(context, VideoCachePlayActivity::class.java)
            val gson = Gson()
            intent.putExtra("VIDEO_CACHE_TASK_INFO", gson.toJson(videoTaskInfo))
            context.startActivity(intent)
        }

        /**
         * 连接websocket
         */
        private fun connectWebSocketOnPrepared(activity: VideoCachePlayActivity) {
            // With no network the local file still plays, but no websocket connection is started.
            val hasNet = NetWatchdog.hasNet(activity)
            if (hasNet) {
                WebSocketUtils.getInstance.startConnect(activity.courseId, activity.binding.playView.currentSpeed)
            }
        }

        /**
         * 展示投屏功能未开放信息
         */
        private fun showScreenCastNotReady(context: Context) {
            Toast.makeText(context, "功能正在开发中......", Toast.LENGTH_SHORT).show()
        }

        /**
         * 展示弹幕功能未开放信息
         */
        private fun showBarrageNotReady(context: Context) {
            Toast.makeText(context, "功能正在开发中......", Toast.LENGTH_SHORT).show()
        }

        /**
         * 选择播放倍速
         */
        private fun onSpeedChecked(
            activity: VideoCachePlayActivity,
            group: RadioGroup?,
            checkedId: Int
        ) {
            // An id outside these cases leaves the speed unchanged, yet the message below is still
            // sent.
            when (checkedId) {
                //0.5倍
                R.id.rb_speed_a_half -> {
                    activity.binding.playView.changeSpeed(SpeedValue.AHalf)
                }
                //正常
                R.id.rb_speed_normal -> {
                    activity.binding.playView.changeSpeed(SpeedValue.One)
                }
                R.id.rb_speed_one_third -> {
                    activity.binding.playView.changeSpeed(SpeedValue.Less)
                }
                //1.5倍
                R.id.rb_speed_onehalf -> {
                    activity.binding.playView.changeSpeed(SpeedValue.OneHalf)
                }
                R.id.rb_speed_onequartern -> {
                    activity.binding.playView.changeSpeed(SpeedValue.OneQuartern)
                }
                //两倍
                R.id.rb_speed_twice -> {
                    activity.binding.playView.changeSpeed(SpeedValue.Twice)
                }
            }
            // Reads currentSpeed after changeSpeed, then sends it prefixed with "s:".
            WebSocketUtils.sendMessage("s:" + activity.binding.playView.currentSpeed)
        }

    }

    private fun playCachedVideo() {
        // Resets the player before the source is read, so it is reset even when the extra is
        // missing.
        binding.playView.reset()
        val taskInfo = intent.getStringExtra("VIDEO_CACHE_TASK_INFO")
        // Without the extra nothing is played and courseId stays null.
        if (taskInfo != null) {
            val videoTaskInfo = Gson().fromJson(
                taskInfo, VideoCacheItem::class.java
            )
            courseId = CommonUtils.getVideoCacheCourseIdOrCourseType(videoTaskInfo.courseId)
            val filePath = videoTaskInfo.filePath
            // A stored path outside the current cacheRoot is rebuilt as
            // cacheRoot/<name>/<fileName>, then saved back to the store. Example: fileName
            // "abc.video" gives cacheRoot/abc/abc.video. replace removes every ".video" in the
            // name, not only the suffix.
            if (!filePath.contains(VideoDownloadUtils.getDownloadConfig().cacheRoot)) {
                val fileName = videoTaskInfo.fileName
                val newFileName = fileName.replace(".video", "")
                videoTaskInfo.filePath = VideoDownloadUtils.getDownloadConfig().cacheRoot + File.separator  + newFileName+ File.separator + videoTaskInfo.fileName
                VideoCacheStore.getInstance().saveItem(videoTaskInfo)
            }
            //切换视频前stop一下
            binding.playView.stop()
            //播放本地视频
            val urlSource = UrlSource()
            urlSource.uri = videoTaskInfo.filePath
            binding.playView.setLocalSource(urlSource, 0)
        }
    }

    /**
     * 设置窗口亮度 0-255
     */
    private fun setWindowBrightness(brightness: Int) {
        val window = window
        val lp = window.attributes
        // Scales 0–255 to the 0.0–1.0 window range. For example, 128 becomes about 0.502.
        lp.screenBrightness = brightness.toFloat() / 255f
        window.attributes = lp
    }

    /**
     * 显示更多视图
     */
    private fun showMoreView(context: Context) {
        val dialog = ShowMoreDialog(context)
        val moreParams = ShowMoreParams()
        // Falls back to 0 for both values when playView is null, and the float volume is truncated
        // to an Int.
        moreParams.speed = binding.playView?.currentSpeed ?: 0f
        moreParams.volume = binding.playView?.currentVolume?.toInt() ?: 0
        val showMoreViewCustom = ShowMoreViewCustom(context, moreParams)
        dialog.setContentView(showMoreViewCustom)
        dialog.show()
        //投屏
        showMoreViewCustom.setOnScreenCastButtonClickListener { showScreenCastNotReady(context) }
        //弹幕
        showMoreViewCustom.setOnBarrageButtonClickListener { showBarrageNotReady(context) }
        //倍速
        showMoreViewCustom.setOnSpeedCheckedChangedListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Passes the outer activity so the shared speed handler can reach its player.
                onSpeedChecked(this@VideoCachePlayActivity,group, checkedId)
            }

        })
        //亮度
        if (binding.playView != null) {
            showMoreViewCustom.setBrightness(binding.playView.screenBrightness)
        }
        showMoreViewCustom.setOnLightSeekChangeListener(object : ShowMoreViewCustom.LightSeekListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The seek progress is used directly as the 0–255 value that setWindowBrightness
                // expects. It is also stored on the player so both stay in step.
                setWindowBrightness(progress) //系统窗口的亮度
                binding.playView?.screenBrightness = progress //播放器内部亮度
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        //声音
        if (binding.playView != null) {
            showMoreViewCustom.setVoiceVolume(binding.playView.currentVolume)
        }
        showMoreViewCustom.setOnVoiceSeekChangeListener(object : ShowMoreViewCustom.VoiceSeekListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is divided by 100 to get the player's float volume. For example, 50
                // becomes 0.5.
                binding.playView?.currentVolume = progress / 100.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun setListener() {
        binding.playView.initVideoView()
        binding.playView.theme = AliyunVodPlayerView.Theme.Blue
        // Starts the player from the brightness BrightnessHelper reports, which the dialog later
        // shows on its seek bar.
        binding.playView.screenBrightness = BrightnessHelper.getBrightness(this)
        binding.playView.setOnShowMoreClickListener(ShowMoreClickListener(this))
        //准备成功监听
        binding.playView.setOnPreparedListener {
            connectWebSocketOnPrepared(this)
        }
    }

    private class ShowMoreClickListener(activity: VideoCachePlayActivity) :
        ControlView.ShowMoreClickListener {
        /**
         * Holds the activity weakly, so the player's listener does not keep a destroyed activity
         * alive.
         */
        var activityRef: WeakReference<VideoCachePlayActivity>

        init {
            activityRef = WeakReference<VideoCachePlayActivity>(activity)
        }

        override fun onShowMoreClick() {
            val activity = activityRef.get()
            // If the activity has already been collected, the click does nothing.
            if (activity != null) {
                val now = System.currentTimeMillis()
                //1秒内的重复点击忽略
                if (now - activity.lastShowMoreClickTime <= 1000) {
                    return
                }
                // The time is recorded only for accepted clicks, so ignored clicks do not extend
                // the window.
                activity.lastShowMoreClickTime = now
                activity.showMoreView(activity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CachePlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //强制横屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The cached source is set before setListener initialises the view and registers the
        // prepared listener.
        playCachedVideo()
        setListener()
    }

    override fun onDestroy() {
        // Releases the player and stops the websocket that connectWebSocketOnPrepared may have
        // started.
        super.onDestroy()
        //播放器销毁
        binding.playView.destroy()
        //断开websocket连接
        WebSocketUtils.getInstance.stopConnect()
    }
}
