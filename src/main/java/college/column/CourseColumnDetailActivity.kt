/*
 * Shows a course column's detail screen: a WebView renders the column page, while native bars
 * handle buying, favouriting, evaluation and sharing. onCreate reads the course id, wires the
 * listeners, loads the page and registers for EventBus events. Every onResume refetches the
 * detail, which bindDetail stores in detailInfo and uses to choose which price, sold-out or
 * group-buy bar is visible. A countdown held in mCalculatorUtil refetches the detail one second
 * after it ends, so the bars follow activity status changes. Share taps go through
 * ShareClickListener back into shareListener, which reads detailInfo.
 */
package college.column

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import app.binding.ActivityCourseColumnDetailBinding
import college.grouppurchase.GroupPurchaseTeamActivity
import college.home.CourseEvaluateActivity
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CourseColumnDetailResponse
import com.quavoria.network.data.SecKillCourseInfo
import com.quavoria.user.account.Payment4CourseActivity
import com.quavoria.util.BitmapLrucacheUtils
import com.quavoria.util.CalculatorUtil
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.JoinGroupPurchase
import com.quavoria.util.LogUtil
import com.quavoria.util.OkHttpDownLoadUtils
import com.quavoria.util.OnCustomWebChromeClient
import com.quavoria.util.OnMultiClickListener
import com.quavoria.util.PopWindowUtils
import com.quavoria.util.ShareUtils
import com.quavoria.util.WeChatSharedUtils
import com.quavoria.util.WebJavascriptInterface
import extension.DateUtils
import extension.appendSmallColoredText as highlightSuffix
import extension.clearWebView as releaseWebView
import extension.configureWebView as setupWebView
import extension.fromHtml as toHtmlSpanned
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseColumnDetailActivity : BaseActivity() {

    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context. The extra keys must
         * match the ones onCreate reads.
         */
        fun start(context: Context, courseId: String, sourcePage: String? = "无") {
            val intent = Intent(context, CourseColumnDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("courseId", courseId)
            intent.putExtra("source_page_4_gio", sourcePage)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before listeners or the WebView are set up, because both dereference
     * it.
     */
    private lateinit var binding: ActivityCourseColumnDetailBinding

    /**
     * Holds only the most recent detail request, since each requestCourseDetail call overwrites
     * it; onDestroy unsubscribes whatever it holds then.
     */
    private var subscription: rx.Subscription? = null

    /**
     * Last successful detail response. It is null until the first request returns, so listeners
     * fall back to empty strings, false or null.
     */
    var detailInfo: CourseColumnDetailResponse? = null
    private var secKillCourse: SecKillCourseInfo? = null
    /**
     * The running countdown; null means none is running, which showSecKillCountdown checks before
     * creating one.
     */
    var mCalculatorUtil: CalculatorUtil? = null
    var courseId: String? = ""

    private var sourcePage: String? = "无"
    /**
     * Price from the first price entry, converted with toInt and sent to payment from the price
     * bar; 0 until a detail with prices is bound.
     */
    var buyPrice = 0
    /**
     * True when the response's poster field equals 1; it is passed to the share panel and to
     * payment.
     */
    var sharePoster = false

    override fun mainSetListener() {
        binding.actionbar.back.setOnClickListener {
            finish()
        }
        // Opens the share panel with ShareClickListener as its callback and sends a statistics
        // event with code 1001 for this course.
        binding.actionbar.shareLive.setOnClickListener {
            ShareUtils.setCallBack(this@CourseColumnDetailActivity, ShareClickListener(this), sharePoster)
            CommonRequestUtils.courseStatisticsEventRequest(1001, courseId)
        }
        // Payment opens only for a non-blank courseId. Any secKillCourse in the detail is
        // serialised with Gson and sent along; it is null when absent.
        binding.priceLayout.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                courseId?.let {
                    if (it.isNotBlank()) {
                        val killCourse = detailInfo?.secKillCourse
                        Payment4CourseActivity.start(this@CourseColumnDetailActivity,
                                detailInfo?.courseName ?: "",
                                buyPrice,
                                it,
                                detailInfo?.photo
                                        ?: "", 0,
                                sharePoster, detailInfo?.freePay,
                                killCourse?.let { info -> Gson().toJson(info) })
                        if (killCourse?.activityType == 1 || killCourse?.activityType == 2) {
                            // nothing further is done for these activity types
                        }
                    }
                }

            }

        })

        // An isEvaluate of 0 opens the evaluation screen. Any other value, including null before
        // the detail loads, shows the evaluation pop instead.
        binding.actionbar.courseEvaluate.setOnClickListener {
            if (detailInfo?.isEvaluate == 0) {
                CourseEvaluateActivity
                        .start(this@CourseColumnDetailActivity, courseId,
                                detailInfo?.courseName ?: "", detailInfo?.photo ?: "",
                                detailInfo?.courseType)
            } else {
                PopWindowUtils.showEvaluatePop(this, courseId)
            }
        }

        // Passes the current favourite state, treated as false when no detail has loaded yet.
        binding.actionbar.courseCollect.setOnClickListener {
            toggleCollect(detailInfo?.collected ?: false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseColumnDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)

        // Falls back to an empty string, which makes requestCourseDetail return without a request.
        courseId = intent?.getStringExtra("courseId") ?: ""
        sourcePage = intent.getStringExtra("source_page_4_gio")

        // The listeners and the WebView are set up before EventBus registration, so event handlers
        // that touch the WebView find it configured.
        mainSetListener()
        initWebView()
        CommonRequestUtils.getPlayParams()
        EventBus.getDefault().register(this@CourseColumnDetailActivity)
    }

    private fun initWebView() {
        binding.liveDetailWebView.setupWebView(this@CourseColumnDetailActivity)

        binding.liveDetailWebView.addJavascriptInterface(WebJavascriptInterface(), WebJavascriptInterface.jsName)
        // The same courseId given to this client is also used in the page URL below.
        binding.liveDetailWebView.webViewClient = object : OnCustomWebChromeClient(this, courseId) {}
        binding.liveDetailWebView.webChromeClient = object : WebChromeClient() {
            // The bar is made visible on every progress update and hidden once progress reaches
            // 100.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar?.visibility = View.VISIBLE
                binding.progressBar?.progress = newProgress
                if (newProgress == 100) {
                    binding.progressBar?.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        courseId?.let {
            // The course id is passed both as the first and third argument of the URL builder,
            // with "app" as the second.
            binding.liveDetailWebView.loadUrl(UrlConstant.getColumnDetailUrl(it, "app", it))
        }

    }

    /**
     * Stopping the timer keeps onOver from scheduling a refetch after the screen is gone. The
     * poster bitmap cached under courseId is also dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCalculatorUtil?.stopTimer()
        BitmapLrucacheUtils.cleanCache(courseId)
        binding.liveDetailWebView?.releaseWebView()
        EventBus.getDefault().unregister(this@CourseColumnDetailActivity)
        subscription?.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on each resume picks up purchase, evaluation and favourite changes made on
        // screens opened from here.
        requestCourseDetail()
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * Sends the logged-in user's id, or an empty string when no user is cached. On failure, only a
     * QuavoRiaThrowable is shown as a toast; other errors are ignored.
     */
    private fun requestCourseDetail() {
        if (TextUtils.isEmpty(courseId)) {
            return
        }
        subscription = RestClient.get().courseColumnDetail(courseId!!, UserSessionCache.getLoginUserInfo()?.hanukkahUserId
                ?: "").subscribe({ data ->
            detailInfo = data
            bindDetail(data)
        }, { throwable ->
            if (throwable is QuavoRiaThrowable) {
                FixedToastUtils.show(this@CourseColumnDetailActivity, throwable.msg)
            }
        })
    }

    private fun loadSharePoster() {
        // Enqueued OkHttp callbacks run off the UI thread. So the bitmap is decoded here, but it
        // is cached under courseId and any toast is shown through runOnUiThread.
        val call = OkHttpDownLoadUtils.loadImg4share(App.context.getString(R.string.college_base_url) + "college/share/bill?courseId=" + courseId)
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                val inputStream = response.body?.byteStream()
                try {
                    if (inputStream != null) {
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        runOnUiThread {
                            bitmap?.run {
                                BitmapLrucacheUtils.addBitmapFromMemory(courseId, bitmap)
                            }
                        }

                    } else {
                        runOnUiThread {
                            FixedToastUtils.show(this@CourseColumnDetailActivity, "加载出错")
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Closing in finally releases the response whether decoding succeeded or
                    // threw.
                    response.close()
                }
            }
        })
    }

    /**
     * Runs after every successful fetch, so each branch sets visibility explicitly rather than
     * relying on the previous state.
     */
    private fun bindDetail(data: CourseColumnDetailResponse) {

        if (data.collected) {
            binding.actionbar.courseCollect.setImageResource(R.drawable.icon_course_collect_selected)
        } else {
            binding.actionbar.courseCollect.setImageResource(R.drawable.icon_course_collect_normal)
        }

        // Group-buy bars start hidden on each bind; calculateCountdown shows them again when an
        // activityType 2 activity is running.
        binding.groupBuyLayout.visibility = View.GONE
        sharePoster = (data.poster == 1)
        // A poster value of 1 downloads the share poster. Any other value clears the cached
        // bitmap, so a stale poster is not reused.
        if (sharePoster) {
            loadSharePoster()
        } else {
            BitmapLrucacheUtils.cleanCache(courseId)
        }
        // A havePayed of null counts as not paid, the same as false.
        if (data.havePayed == true) {
            binding.lineView.visibility = View.GONE
            binding.buyLayout.visibility = View.GONE
            binding.priceLayout.visibility = View.GONE
            binding.actionbar.courseEvaluate.visibility = View.VISIBLE
        } else {
            binding.actionbar.courseEvaluate.visibility = View.GONE
            binding.buyLayout.visibility = View.VISIBLE

            // exceptionCode 0 shows the buy bar and 1 shows the sold-out text. Any other value
            // leaves the price bar as it was.
            when (data.exceptionCode) {
                0 -> {
                    binding.priceLayout.visibility = View.VISIBLE
                    binding.priceLayout.background = ContextCompat.getDrawable(this, R.drawable.btn_gradient_blue)
                    binding.numText.text = "购买专栏："
                    if (data.prices?.isNotEmpty() == true) {
                        // Only the first price entry is used; a null normalPrice gives 0.
                        val goods = data.prices!![0]
                        buyPrice = goods.normalPrice?.toInt() ?: 0
                        // The suffix is wrapped in two small tags, so it renders smaller after the
                        // HTML is parsed.
                        val salePrice = "${CommonUtils.formatPrice(goods.normalPrice?.toInt()
                                ?: 0)}<small><small> 示例积分</small></small></font>"
                        binding.priceText.text = salePrice.toHtmlSpanned()

                        val linePrice = data.linePrice
                        // The line price is hidden when it is null or an empty string.
                        if (linePrice == null || linePrice == "") {
                            binding.linePriceText.visibility = View.GONE
                        } else {
                            binding.linePriceText.visibility = View.VISIBLE
                            binding.linePriceText.text = linePrice
                        }
                    }

                    // 展示秒杀倒计时
                    showSecKillCountdown(data.secKillCourse)
                }
                1 -> {
                    binding.priceLayout.visibility = View.GONE
                    binding.courseSoldOutText.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * activityType 1 counts down to the start while status is 0, and to the end while status is 1,
     * switching the bar to the secKillPrice. activityType 2 is handled by calculateCountdown. Any
     * other type, or a null info, starts no timer.
     */
    private fun showSecKillCountdown(info: SecKillCourseInfo?) {
        if (info != null) {
            var countdown: Long = 0
            if (info.activityType == 1) {
                when (info.activityStatus) {
                    0 -> countdown = (DateUtils.parseLiveTime(info.activityStartTime
                            ?: "1000")) - System.currentTimeMillis()
                    1 -> {
                        binding.priceLayout.background = ContextCompat.getDrawable(this, R.drawable.btn_gradient_orange)
                        binding.numText.text = "立即抢购"
                        val salePrice = "${CommonUtils.formatPrice(info.secKillPrice?.toInt()
                                ?: 0)}<small><small> 示例积分</small></small></font>"
                        binding.priceText.text = salePrice.toHtmlSpanned()
                        countdown = DateUtils.parseLiveTime(info.activityEndTime
                                ?: "1000") - System.currentTimeMillis()
                    }
                    else -> countdown = 0
                }
            } else if (info.activityType == 2) {
                countdown = calculateCountdown(info)
            }
            // Only a positive remaining time starts a timer. toSeconds truncates, so 90,500 ms
            // becomes 90 seconds.
            if (countdown > 0) {
                val seconds = TimeUnit.MILLISECONDS.toSeconds(countdown)
                // Because the timer is created only when none exists, the rebind on each onResume
                // does not start a second one for activityType 1.
                if (mCalculatorUtil == null) {
                    mCalculatorUtil = CalculatorUtil(this@CourseColumnDetailActivity, seconds.toInt(), object : CalculatorUtil.OnOverListener {
                        // The timer is cleared before the refetch is scheduled, so the rebind
                        // after one second can create the next countdown, for example from start
                        // to end.
                        override fun onOver() {
                            mCalculatorUtil?.stopTimer()
                            mCalculatorUtil = null
                            val runnable = Runnable { requestCourseDetail() }

                            val mHandler = Handler()
                            mHandler.postDelayed(runnable, 1000)
                        }

                        override fun onTick(i: Int) {
                            LogUtil.d("$i", this@CourseColumnDetailActivity)
                        }
                    })
                    mCalculatorUtil?.startTimer()
                }
            }
        }


    }

    /**
     * Always stops and clears any existing timer first, so showSecKillCountdown creates a fresh
     * one from the returned milliseconds. Status 1 shows the group-buy bars. Status 0 returns the
     * time until the start plus 2,000 ms, or 0 once the start has passed. Other statuses return 0.
     */
    private fun calculateCountdown(secKillInfo: SecKillCourseInfo?): Long {
        mCalculatorUtil?.stopTimer()
        mCalculatorUtil = null
        if (secKillInfo?.activityStatus == 1) {

            // freePay is copied from the detail, and the info is kept in secKillCourse, which
            // requestGroupPurchase later hands to the invitation pop.
            secKillInfo.freePay = detailInfo?.freePay
            secKillCourse = secKillInfo
            binding.buyLayout.visibility = View.GONE
            binding.priceLayout.visibility = View.GONE
            binding.groupBuyLayout.visibility = View.VISIBLE
            binding.groupBuyOneLayout.visibility = View.VISIBLE
            binding.startGroupBuyLayout.visibility = View.VISIBLE
            binding.myTeamLayout.visibility = View.GONE


            // A user who has already joined sees only the team entry. The 2,000 ms margin puts the
            // refetch after the end time: with the end at 10:00:00 and now at 09:59:00, the result
            // is 62,000 ms, or 62 seconds.
            return if (secKillInfo.curUserIsAttend == true) {
                binding.groupBuyOneLayout.visibility = View.GONE
                binding.startGroupBuyLayout.visibility = View.GONE
                binding.myTeamLayout.visibility = View.VISIBLE
                val countdown = (secKillInfo.activityEndTime?.run { DateUtils.parseLiveTime(this) }
                        ?: 1000) - System.currentTimeMillis() + 2000
                binding.myTeamLayout.setOnClickListener {

                    courseId?.let { it1 ->
                        GroupPurchaseTeamActivity.start(this@CourseColumnDetailActivity,
                                it1)
                    }
                }
                countdown
            } else {

                binding.groupBuyOneText.text =
                        CommonUtils.formatPrice(secKillInfo.normalPrice?.toInt() ?: 0)?.highlightSuffix("示例积分", "#ffffff")
                binding.startGroupBuyText.text =
                        CommonUtils.formatPrice(secKillInfo.activityPrice?.toInt() ?: 0)?.highlightSuffix("示例积分", "#ffffff")
                // Buying alone pays the normal price and sends no activity JSON.
                binding.groupBuyOneLayout.setOnClickListener {
                    Payment4CourseActivity.start(this@CourseColumnDetailActivity, detailInfo?.courseName ?: "",
                            secKillInfo.normalPrice?.toInt() ?: 0, courseId ?: "", detailInfo?.photo ?: "", 0,
                            false, detailInfo?.freePay, null)
                }
                binding.startGroupBuyLayout.setOnClickListener {
                    // Set before serialising so payment receives the activity-price flag. The flag
                    // stays on secKillInfo afterwards.
                    secKillInfo.useActivityPrice = true

                    // The price argument is still normalPrice; the activity price travels only
                    // inside the serialised secKillInfo.
                    Payment4CourseActivity.start(this@CourseColumnDetailActivity, detailInfo?.courseName ?: "",
                            secKillInfo.normalPrice?.toInt() ?: 0, courseId ?: "", detailInfo?.photo ?: "", 0,
                            false, detailInfo?.freePay, Gson().toJson(secKillInfo))
                }
                (secKillInfo.activityEndTime?.run { DateUtils.parseLiveTime(this) }
                        ?: 1000) - System.currentTimeMillis()
            }

        } else if (secKillInfo?.activityStatus == 0) {
            // A missing start time falls back to 1000 ms after the epoch, which is always in the
            // past, so the method returns 0.
            val start = secKillInfo.activityStartTime?.run { DateUtils.parseLiveTime(this) } ?: 1000
            if (start > System.currentTimeMillis()) {
                return start - System.currentTimeMillis() + 2000
            }
        }

        return 0
    }

    /**
     * Shows the invitation pop anchored to the group-buy bar, together with the stored
     * secKillCourse. A null response shows nothing, and errors are only printed.
     */
    private fun requestGroupPurchase(uid: String, groupOrderId: String) {
        RestClient.get().groupPurchaseDetail(uid, groupOrderId).subscribe({ response ->
            if (response != null) {
                PopWindowUtils.groupBuyingInvitation(this@CourseColumnDetailActivity, binding.groupBuyLayout,
                        response, secKillCourse)
            }
        }, { throwable -> throwable.printStackTrace() })
    }

    /**
     * Called by ShareClickListener for types 1 and 2. The image download branch runs unless the
     * photo is a blank string; a blank photo shares the column URL with no thumbnail.
     */
    fun shareListener(type: Int) {
        val call: Call?
        if (courseId != null)
            if (detailInfo?.photo?.isBlank() != true) {
                call = OkHttpDownLoadUtils.loadImg4share(detailInfo?.photo ?: "")
                call?.enqueue(ShareImageCallback(type, courseId!!,
                        this@CourseColumnDetailActivity))
            } else {
                val file = UrlConstant.getColumnDetailUrl(courseId!!, "share", courseId!!)
                WeChatSharedUtils.sharedCommonUrl(type, null,
                        file, detailInfo?.courseName ?: "示例学堂", detailInfo?.simpleDescription
                        ?: "示例学堂")
            }
    }

    /**
     * isFavor is the state before the tap, so true sends an un-favourite request. The icon changes
     * only on success. Only a successful un-favourite posts refresh_collect_list.
     */
    private fun toggleCollect(isFavor: Boolean) {
        courseId?.let {
            if (isFavor) {
                RestClient.get().unCollectCourse(it).subscribe({ _ ->
                    binding.actionbar.courseCollect.setImageResource(R.drawable.icon_course_collect_normal)
                    FixedToastUtils.show(App.context, "取消收藏成功")
                    EventBus.getDefault().post(RxBusUpdateResult("refresh_collect_list", null))
                }, { throwable ->
                    detailInfo?.collected = isFavor
                    if (throwable is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.context, throwable.msg)
                    }
                })
            } else {
                RestClient.get().collectCourse(it).subscribe({ _ ->
                    binding.actionbar.courseCollect.setImageResource(R.drawable.icon_course_collect_selected)
                    FixedToastUtils.show(App.context, "收藏成功")
                }, { throwable ->
                    detailInfo?.collected = isFavor
                    if (throwable is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.context, throwable.msg)
                    }
                })
            }

            // The flag flips as soon as the request is sent, without waiting for its result. The
            // next tap therefore uses the toggled state, and a failed request restores it.
            detailInfo?.collected = !isFavor
        }

    }


    /**
     * Both subscribers receive every RxBusUpdateResult, so this one filters on updateType. It
     * needs a JoinGroupPurchase with both ids; anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPop4GroupPurchase(eventObject: RxBusUpdateResult) {
        if (eventObject.updateType == "show_pop_4_group_invitation" && eventObject.obj != null) {
            val info = eventObject.obj as? JoinGroupPurchase ?: return
            if (info.courseId != null && info.groupOrderId != null) {
                // The course id is passed as the first argument, which requestGroupPurchase names
                // uid.
                requestGroupPurchase(info.courseId ?: "", info.groupOrderId ?: "")
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCourseProgress(eventObject: RxBusUpdateResult) {
        // A progress update calls the page's JavaScript bridge to refresh only the catalog. A
        // course payment reloads the whole page.
        if (eventObject.updateType == "UPDATE_COLUMN_PROGRESS") {
            binding.liveDetailWebView.loadUrl("javascript:window._wsJsBridge.updateCatalog()")
        } else if (eventObject.updateType == "pay_success_4_course") {
            binding.liveDetailWebView.reload()
        }
    }
}
