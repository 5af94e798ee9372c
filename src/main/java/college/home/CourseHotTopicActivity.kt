/*
 * Shows the weekly top course list with a blurred header image and an action bar that fades in as
 * the page scrolls. onCreate sets up the list, makes the bar transparent, attaches the back and
 * scroll listeners, then starts the request. The result fills the adapter, and the first course's
 * photo, blurred, becomes the header background. The request's Subscription is kept so onDestroy
 * can cancel it.
 */
package college.home

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CourseHotTopicBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.DensityUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.BlurTransformation
import rx.Subscription

class CourseHotTopicActivity: BaseActivity() {

    private lateinit var binding: CourseHotTopicBinding
    /**
     * Created on first use, when mainInitRecyclerView attaches it.
     */
    private val adapter: HotCourseAdapter by lazy { HotCourseAdapter(this@CourseHotTopicActivity) }
    /**
     * Held so onDestroy can unsubscribe and stop the callbacks from touching views after the
     * screen is gone.
     */
    private var hotTopicsRequest: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CourseHotTopicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mainInitRecyclerView()
        mainInitView()
        mainSetListener()

        loadHotTopics()

    }

    override fun mainInitRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun mainInitView() {
        binding.actionBar.txtTitle.text = "热门课程榜"
        // Starts fully transparent with a white back arrow so the header image shows through until
        // scrolling begins.
        binding.actionBar.actionBar.setBackgroundColor(Color.argb(0, 255, 255, 255))
        binding.actionBar.txtTitle.setTextColor(Color.argb(0, 255, 255, 255))
        binding.actionBar.back.setColorFilter(Color.argb(255, 255, 255, 255))
    }

    override fun mainSetListener() {
        binding.actionBar.back.setOnClickListener { finish() }
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = binding.nestedScrollView.scrollY
            // Three bands: at the top the bar is clear with a white arrow, within the first 100dp
            // it fades in, and past that it is opaque white with a black title and arrow.
            if (scrollY <= 0) {
                binding.actionBar.actionBar.setBackgroundColor(Color.argb(0, 255, 255, 255))
                binding.actionBar.txtTitle.setTextColor(Color.argb(0, 255, 255, 255))
                binding.actionBar.back.setColorFilter(Color.argb(255, 255, 255, 255))
                setStatusBarStyleCustom(false, Color.argb(0, 255, 255, 255))
            } else if (scrollY > 0 && scrollY <= DensityUtil.dip2px(this, 100f)) {
                // Fade the action bar in over the first 100dp of scrolling
                val alpha = 255 * scrollY / DensityUtil.dip2px(this, 100f)
                // Alpha grows with scrollY, e.g. halfway through the 100dp band it is about 127,
                // and the title and arrow turn from clear to black as the background whitens.
                binding.actionBar.actionBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                binding.actionBar.txtTitle.setTextColor(Color.argb(alpha, 0, 0, 0))
                binding.actionBar.back.setColorFilter(Color.argb(alpha, 0, 0, 0))
                setStatusBarStyleCustom(false, Color.argb(alpha, 255, 255, 255))
            } else {
                binding.actionBar.actionBar.setBackgroundColor(Color.argb(255, 255, 255, 255))
                binding.actionBar.txtTitle.setTextColor(Color.argb(255, 0, 0, 0))
                binding.actionBar.back.setColorFilter(Color.argb(255, 0, 0, 0))
                setStatusBarStyleCustom(false, Color.argb(255, 255, 255, 255))
            }
        }
    }

    private fun loadHotTopics() {
        hotTopicsRequest = RestClient.get().courseWeekTopList().subscribe({
            // An empty list leaves the header image and the adapter as they were.
            if (it.isNotEmpty()) {
                // The first item's photo is used as the header, blurred by BlurTransformation.
                Glide.with(App.context2).load(it[0].coursePhoto)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(App.context2)))
                    .into(binding.img)
                adapter.updateData(it)
            }
        }, {
            // Only QuavoRiaThrowable errors are shown to the user.
            when (it) {
                is QuavoRiaThrowable -> {
                    FixedToastUtils.show(this@CourseHotTopicActivity, it.msg)
                }
            }
        })
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the request is cancelled first.
        hotTopicsRequest?.unsubscribe()
        hotTopicsRequest = null
        super.onDestroy()
    }
}
