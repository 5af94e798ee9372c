/*
 * Shows a course share poster on a slide-up screen and lets the user save it or share it through
 * WeChat. The poster bitmap comes from an in-memory cache keyed by courseId, or else is downloaded
 * from the college share endpoint, and is kept in saveBitmap. The save button and both share
 * buttons act only once that field is set. onCreate must read the courseId extra and inflate
 * binding before mainSetListener runs, since both are used there.
 */
package college.video

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import app.binding.CoursePosterDialogBinding
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.util.BitmapLrucacheUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LogUtil
import com.quavoria.util.OkHttpDownLoadUtils
import com.quavoria.util.WeChatSharedUtils
import com.quavoria.victory.comment.SaveBitmapActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class CoursePosterActivity : SaveBitmapActivity() {

    /**
     * Filled from the launch intent in onCreate. A missing extra becomes an empty string, which is
     * still used as the cache key and as the query value.
     */
    var courseId: String? = ""

    /**
     * Written from the OkHttp callback thread and read by the click handlers on the UI thread; it
     * stays null until a poster is found in the cache or decoded.
     */
    var saveBitmap: Bitmap? = null

    /**
     * Plays the slide-down exit animation that pairs with the slide-up entry set in onCreate.
     */
    override fun finish() {
        overridePendingTransition(R.anim.keep, R.anim.push_bottom_out)
        super.finish()
    }

    companion object {
        fun launch(context: Context, courseId: String) {
            val intent = Intent(context, CoursePosterActivity::class.java)
            intent.putExtra("courseId", courseId)
            context.startActivity(intent)
        }
    }

    override fun mainSetListener() {
        //获取图片并加载到对应区域显示 保存图片 分享图片都需要使用
        // 从缓存获取
        saveBitmap = BitmapLrucacheUtils.getBitmapFromMemory(courseId)
        if (saveBitmap != null) {


            Glide.with(this).load(saveBitmap).placeholder(R.drawable.bg_default_poster)
                .error(R.drawable.bg_default_poster).into(binding.posterImg)
        } else  //不存在时重新加载
        {
            //缓存里没有则跟进ID去重新加载
            loadPosterImage()

        }

        //取消按钮
        binding.cancel.setOnClickListener { onBackClicked(it) }

        //保存按钮
        binding.shareDownload.setOnClickListener { onSaveClicked(it) }
        //分享微信
        binding.shareWechat.setOnClickListener { onShareSessionClicked(it) }
        //分享朋友圈
        binding.shareMoments.setOnClickListener { onShareTimelineClicked(it) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.push_bottom_in, R.anim.keep)
        binding = CoursePosterDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        courseId = intent.getStringExtra("courseId") ?: ""
        mainSetListener()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun onBackClicked(view: View) {

        onBackPressed()

    }

    private fun onSaveClicked(view: View) {

        //调用保存方法
        val bitmap = saveBitmap
        // The field is copied into a local first, so the null check smart-casts and a write from
        // the download callback cannot change it between the check and its use.
        if (bitmap != null) {
            saveBitmap(bitmap)
        } else {
            FixedToastUtils.show(this, "图片未加载完成请稍后")
        }
    }


    private fun onShareSessionClicked(view: View) {
        //分享微信
        val bitmap = saveBitmap
        // Tapping share before the poster arrives does nothing and shows no message, unlike save.
        if (bitmap != null) {
            // Both share handlers pass the same bitmap and differ only in the first argument, 1
            // here and 2 for the other button; each then closes the screen.
            WeChatSharedUtils.sharePic(1, bitmap)
            finish()
        }
    }

    private fun onShareTimelineClicked(view: View) {
        val bitmap = saveBitmap
        if (bitmap != null) {
            WeChatSharedUtils.sharePic(2, bitmap)
            finish()
        }
    }

    /**
     * The URL is the college base URL resource plus the bill path, with courseId as the query. If
     * loadImg4share returns a null call, no request is sent and no message is shown.
     */
    private fun loadPosterImage() {
        LogUtil.d(App.context2.getString( R.string.college_base_url)+ "college/share/bill?courseId=$courseId",this)
        val call =
            OkHttpDownLoadUtils.loadImg4share(App.context2.getString( R.string.college_base_url)+ "college/share/bill?courseId=$courseId")
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                runOnUiThread {
                    FixedToastUtils.show(this@CoursePosterActivity, "海报加载异常")
                }
            }

            // Runs on OkHttp's worker thread, so decoding happens there and only the view update
            // is posted to the UI thread. A body that cannot be decoded as an image gives a null
            // bitmap. Then the error drawable shows, and save still reports that the image is not
            // loaded.
            override fun onResponse(call: Call, response: Response) {

                val requestData = response.body?.byteStream()
                try {
                    if (requestData != null) {
                        saveBitmap = BitmapFactory.decodeStream(requestData)
                        //加载
                        runOnUiThread {
                            // Skips the Glide load if the screen closed during the download, since
                            // Glide.with rejects a destroyed activity.
                            if (isFinishing || isDestroyed) return@runOnUiThread
                            Glide.with(this@CoursePosterActivity).load(saveBitmap).placeholder(
                                R.drawable.bg_default_poster
                            ).error(R.drawable.bg_default_poster)
                                .into(binding.posterImg)
                        }
                    } else {
                        //加载出错
                        runOnUiThread {
                            FixedToastUtils.show(this@CoursePosterActivity, "加载出错")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Closing in finally releases the connection whether decoding succeeds or
                    // throws.
                    response.close()
                }

            }
        })
    }

    /**
     * Assigned in onCreate before mainSetListener runs; any earlier access throws because it is
     * lateinit.
     */
    private lateinit var binding: CoursePosterDialogBinding
}
