/*
 * Shows a course poster after a course is opened. onCreate reads courseId, wires the three click
 * handlers and tries the in-memory bitmap cache keyed by courseId. On a cache miss,
 * loadPosterBitmap enqueues an OkHttp call whose background callback decodes the image into
 * saveBitmap and switches to the UI thread to show it with Glide, or shows a toast on failure. The
 * call is kept in posterCall so onDestroy can cancel it, and every UI update checks isDestroyed.
 * Both the poster button and the poster image open CoursePosterActivity and finish this screen.
 */
package com.quavoria.user.account

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import app.binding.ActivityPayCourseResultPosterBinding
import college.video.CoursePosterActivity
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.util.BitmapLrucacheUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.OkHttpDownLoadUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 开通课程成功
 */
class Pay4CourseResultWithPosterActivity : BaseActivity() {

    private lateinit var binding: ActivityPayCourseResultPosterBinding
    /**
     * Read from the "courseId" extra, "" if absent; it serves as both the cache key and the poster
     * URL parameter.
     */
    lateinit var courseId: String
    /**
     * Filled from the cache on the UI thread or from onResponse on an OkHttp thread, then read by
     * showPosterImage.
     */
    var saveBitmap: Bitmap? = null
    private var posterCall: Call? = null


    private fun onCloseClick(view: View) {
        finish()
    }
    private fun onPosterButtonClick(view: View) {
        CoursePosterActivity.launch(this, courseId)
        finish()

    }

    private fun onPosterImageClick(view: View) {
        CoursePosterActivity.launch(this, courseId)
        finish()

    }

    private fun loadPosterBitmap() {
        // For example, courseId "42" gives the college_base_url string followed by
        // "college/share/bill?courseId=42".
        val url: String = App.instance().getString(R.string.college_base_url) + "college/share/bill?courseId=" + courseId

        // If loadImg4share returns null, nothing is enqueued and the poster view keeps its layout
        // content.
        val call: Call? = OkHttpDownLoadUtils.loadImg4share(url)
        posterCall = call
        call?.enqueue(object : Callback {
            // Runs off the main thread, so the toast is posted to the UI thread and dropped if the
            // activity is already destroyed, for example after onDestroy cancels the call.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { if (!isDestroyed) showDownloadError(this@Pay4CourseResultWithPosterActivity, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val `is` = response.body?.byteStream()
                if (`is` != null) {
                    try {
                        // decodeStream yields null for data it cannot decode; Glide then treats
                        // the null model as a failed load and shows bg_default_poster.
                        saveBitmap = BitmapFactory.decodeStream(`is`)
                        runOnUiThread { if (!isDestroyed) showPosterImage(this@Pay4CourseResultWithPosterActivity) }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    } finally {
                        // The response is closed in finally whether decoding succeeds or throws.
                        response.close()
                    }
                }
            }
        })
    }
    
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayCourseResultPosterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        courseId = intent?.getStringExtra("courseId") ?: ""
        binding.actionbar.txtMore.visibility = View.VISIBLE
        binding.actionbar.txtMore.text = "支付"
        binding.gotoCourse.setOnClickListener { onCloseClick(it) }
        binding.sharePoster.setOnClickListener { onPosterButtonClick(it) }
        binding.posterImg.setOnClickListener { onPosterImageClick(it) }
        // A cache hit shows the poster at once and skips the network request.
        saveBitmap = BitmapLrucacheUtils.getBitmapFromMemory(courseId)
        if (null != saveBitmap) {
            showPosterImage(this)
        } else {
            loadPosterBitmap()
        }
    }

    private fun showDownloadError(corePayResultActivity: Pay4CourseResultWithPosterActivity, e: IOException) {
        // Falls back to "" when the exception has no message.
        FixedToastUtils.show(corePayResultActivity, e.message ?: "")
    }

    private fun showPosterImage(corePayResultActivity: Pay4CourseResultWithPosterActivity) {
        Glide
            .with(corePayResultActivity)
            .load(saveBitmap)
            .placeholder(R.drawable.bg_default_poster)
            .error(R.drawable.bg_default_poster)
            .into(binding.posterImg)
    }


    override fun onDestroy() {
        // Cancelling here makes OkHttp report failure, which the isDestroyed check then ignores.
        posterCall?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * No FLAG_ACTIVITY_NEW_TASK is added, so callers need an Activity context.
         */
        fun start(
            context: Context,
            courseId: String,
        ) {
            val starter = Intent(context, Pay4CourseResultWithPosterActivity::class.java)
            starter.putExtra("courseId", courseId)
            context.startActivity(starter)
        }
    }
}
