/*
 * Shows a course's detail screen. A WebView loads the course page, and a REST call on every resume
 * fetches course info that drives the collect icon, the price and the buy, enter or group-buy
 * panels, plus an optional group-buy countdown. The latest info is kept in mLiveInfo and
 * secKillCourse, and the buy, evaluate, share and collect handlers read those fields when they are
 * tapped. Sharing first fills the m* share fields, then downloads the cover image with OkHttp and
 * hands it to ShareImageCallback. An EventBus subscriber, registered in onCreate and removed in
 * onDestroy, opens a group-buy invitation popup, and when a countdown ends the detail is fetched
 * again so the panels match the new activity status.
 */
package college.home

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ActivityCourseFaceDetailBinding
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.LiveRoomInfoResponse
import com.quavoria.network.data.SecKillCourseInfo
import com.quavoria.user.account.Payment4CourseActivity
import com.quavoria.user.course.CourseDetailActivity
import com.quavoria.util.CalculatorUtil
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.JoinGroupPurchase
import com.quavoria.util.OkHttpDownLoadUtils
import com.quavoria.util.OnCustomWebChromeClient
import com.quavoria.util.OnMultiClickListener
import com.quavoria.util.OnShareClickListener
import com.quavoria.util.PopWindowUtils
import com.quavoria.util.ShareUtils
import com.quavoria.util.WeChatSharedUtils
import college.grouppurchase.GroupPurchaseTeamActivity
import college.video.CoursePosterActivity
import extension.DateUtils
import extension.configureWebView as applyDefaultSettings
import extension.fromHtml as toHtml
import extension.appendSmallColoredText as withColoredUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnShareClickListener because shareCourse passes this activity to
 * ShareUtils.setCallBack, and the chosen share type arrives in onShareListener.
 */
class CourseFaceDetailActivity : BaseActivity(), OnShareClickListener {

    private lateinit var binding: ActivityCourseFaceDetailBinding
    /**
     * Replaced in onCreate by the "courseId" extra, which can be null; requests then substitute
     * "".
     */
    private var courseId: String? = ""
    /**
     * Replaced in onCreate by the "source_page_4_gio" extra, so it is null when the extra is
     * absent.
     */
    private var sourcePage: String? = "无"
    /**
     * True only when the fetched info has poster == 1; handed to ShareUtils.setCallBack when
     * sharing.
     */
    private var poster: Boolean = false
    /**
     * Set by updateView from the first purchaseType 1 price and sent as the amount by the buy
     * button.
     */
    private var buyCoursePrice = 0
    /**
     * Latest seckill or group-buy data; sent to payment as JSON and given to the invitation popup.
     */
    private var secKillCourse: SecKillCourseInfo? = null
    /**
     * At most one countdown exists; it is stopped and set to null before a new setup, when it
     * finishes, and in onDestroy.
     */
    private var countdownTimer: CalculatorUtil? = null

    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers holding a non-Activity context start this screen.
         */
        fun start(context: Context, courseId: String, sourcePage: String? = "无") {
            val intent = Intent(context, CourseFaceDetailActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("source_page_4_gio", sourcePage)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Runs in onCreate before any data arrives, so each handler reads mLiveInfo and courseId at
     * click time and falls back to "" or null if no fetch has succeeded yet.
     */
    override fun mainSetListener() {
        binding.apply {
            intoRoom.setOnClickListener { openCourseDetail(this@CourseFaceDetailActivity, it) }
            // Sends buyCoursePrice as the amount and secKillCourse as JSON; Gson turns a null
            // secKillCourse into the text "null".
            buyCourse.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    Payment4CourseActivity.start(
                        this@CourseFaceDetailActivity,
                        mLiveInfo?.courseName ?: "",
                        buyCoursePrice,
                        courseId ?: "",
                        mLiveInfo?.coursePhoto ?: "",
                        1,
                        false,

                                mLiveInfo?.freePay,
                                Gson().toJson(secKillCourse)
                    )
                }
            })
            layoutActionbar4live.apply {
                back.setOnClickListener { finishActivity(this@CourseFaceDetailActivity, it) }
                courseEvaluate.setOnClickListener {
                    onEvaluateClick(
                        this@CourseFaceDetailActivity,
                        it
                    )
                }
                shareLive.setOnClickListener { shareCourse(this@CourseFaceDetailActivity, it) }
                courseCollect.setOnClickListener {
                    onCollectClick(
                        this@CourseFaceDetailActivity,
                        it
                    )
                }
            }

        }
    }

    /**
     * Applies the shared WebView settings, then loads the "app" variant of the detail URL; nothing
     * loads when courseId is null.
     */
    private fun initWebView() {
        binding.faceDetail.applyDefaultSettings()
        binding.faceDetail.apply {
            // The custom client receives courseId so it can act for this course.
            webViewClient = object : OnCustomWebChromeClient(this@CourseFaceDetailActivity, courseId) {}
            courseId?.let { UrlConstant.getFaceDetailUrl(it, "app") }?.let { loadUrl(it) }
        }
    }

    /**
     * binding must be inflated before setContentView and mainSetListener, which both touch it, and
     * courseId must be read before initWebView builds the URL from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseFaceDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)
        courseId = intent.getStringExtra("courseId")
        sourcePage = intent.getStringExtra("source_page_4_gio")
        setStatusBarStyle(true, R.color.white)
        mainSetListener()

        initWebView()
        // Paired with unregister in onDestroy; showPop4GroupPurchase only receives events between
        // the two calls.
        EventBus.getDefault().register(this)
    }


    /**
     * Stops any running countdown and drops it, then unregisters from EventBus to match onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.stopTimer()
        countdownTimer = null
        EventBus.getDefault().unregister(this)

    }


    /**
     * Refetching on every resume refreshes purchase and collect state after returning from screens
     * such as payment.
     */
    override fun onResume() {
        super.onResume()
        getDetail()
    }

    /**
     * Errors are swallowed, so a failed fetch leaves the previous view and fields as they were.
     */
    private fun getDetail() {
        RestClient.get().courseFaceDetail(courseId?:"").subscribe({
            it?.let {
                mLiveInfo = it
                // mLiveInfo is assigned first because updateView and the countdown setup read it,
                // for example freePay; secKillCourse is assigned only after updateView.
                updateView(it)
                secKillCourse = it.secKillCourse
            }
        }, {
        })
    }


    /**
     * Types 1 and 2 both download the share image and pass the type through; 3 copies the share
     * URL; 4 opens the poster screen; any other value does nothing.
     */
    override fun onShareListener(shareType: Int) {

        when (shareType) {
            1 -> {
                loadShareImage(shareType)

            }
            2 -> {
                loadShareImage(shareType)

            }
            3 -> {
                CommonUtils.clipboard(UrlConstant.getFaceDetailUrl(courseId ?: "", "share"))
            }
            4 -> {
                CoursePosterActivity.launch(this, courseId ?: "")
            }
        }
    }

    /**
     * OkHttp runs these callbacks on a background thread; they read the share fields that
     * loadShareImage set before enqueuing.
     */
    private class ShareImageCallback(val shareType: Int,
                                                  val activity: CourseFaceDetailActivity,
    ) : Callback {
        /**
         * A failed download still shares the link, only with a null thumbnail.
         */
        override fun onFailure(call: Call, e: IOException) {
            WeChatSharedUtils.sharedCommonUrl(shareType, null, activity.getShareUrl(), activity.getShareTitle(), activity.getContent())
        }

        override fun onResponse(call: Call, response: Response) {
            // use closes the body after decoding; decodeStream yields null for data it cannot
            // decode.
            val img = response.body?.use { BitmapFactory.decodeStream(it.byteStream()) }

            // the share goes out without a thumbnail when the image can't be decoded
            val bitmap = img?.let { OkHttpDownLoadUtils.zoomImg(it, 80f, 80f) }
            WeChatSharedUtils.sharedCommonUrl(
                shareType,
                bitmap,
                activity.getShareUrl(),
                activity.getShareTitle(),
                activity.getContent()
            )
        }
    }

    /**
     * Takes title, text and picture from specialCourseDetailVO when present, otherwise from
     * mLiveInfo, with "示例学堂" for a missing title or text. The share URL is the same in both
     * branches.
     */
    private fun loadShareImage(shareType: Int) {
        val specialCourseDetailVO = mLiveInfo?.specialCourseDetailVO
        if (specialCourseDetailVO != null) {
            mTitle = specialCourseDetailVO.courseName ?: "示例学堂"
            mContent = specialCourseDetailVO.simpleDescription ?: "示例学堂"
            mPicUrl = specialCourseDetailVO.photo ?: ""
            mShareUrl = UrlConstant.getFaceDetailUrl(courseId ?: "", "share")
        } else {
            mTitle = mLiveInfo?.courseName ?: "示例学堂"
            mContent = mLiveInfo?.simpleDescription ?: "示例学堂"
            mPicUrl = mLiveInfo?.coursePhoto ?: ""
            mShareUrl = UrlConstant.getFaceDetailUrl(courseId ?: "", "share")
        }
        // If loadImg4share returns null, nothing is enqueued and no share happens on this path.
        val downLoadImgUrlCall = OkHttpDownLoadUtils.loadImg4share(mPicUrl)
        downLoadImgUrlCall?.enqueue(ShareImageCallback(shareType, this))
    }

    override fun onStop() {
        super.onStop()

    }

    private var mShareUrl = ""
    private var mTitle = ""
    private var mContent = ""
    private var mPicUrl = ""
    /**
     * Null until the first successful fetch; later fetches replace it.
     */
    private var mLiveInfo: LiveRoomInfoResponse? = null

    fun setBuyCoursePrice(price: Int) {
        buyCoursePrice = price
    }

    fun getBuyCoursePrice() = buyCoursePrice

    fun getShareTitle() = mTitle

    /**
     * Overloads Activity.setTitle(CharSequence); a String argument resolves here and changes only
     * the share title, not the window title.
     */
    fun setTitle(title: String) {
        mTitle = title
    }

    fun getContent() = mContent

    fun setContent(content: String) {
        mContent = content
    }

    fun getPicUrl() = mPicUrl

    fun setPicUrl(picUrl: String) {
        mPicUrl = picUrl
    }

    fun getShareUrl() = mShareUrl

    fun setShareUrl(shareUrl: String) {
        mShareUrl = shareUrl
    }

    fun getMLiveInfo() = mLiveInfo

    fun setMLiveInfo(liveInfo: LiveRoomInfoResponse?) {
        mLiveInfo = liveInfo
    }

    fun getCourseId() = courseId

    fun setCourseId(id: String?) {
        courseId = id
    }

    /**
     * Hides all five state views first so a refetch never leaves an earlier state showing, then
     * chooses one from priceType. priceType 0 shows enter or buy, priceType 1 shows enter, and
     * other values leave all five hidden.
     */
    fun updateView(liveInfo: LiveRoomInfoResponse) {
        if (liveInfo.collected) {
            binding.layoutActionbar4live.courseCollect.setImageResource(R.drawable.icon_course_collect_selected)
        } else {
            binding.layoutActionbar4live.courseCollect.setImageResource(R.drawable.icon_course_collect_normal)
        }
        binding.apply {
            courseSoldOut.visibility = View.GONE
            courseOff.visibility = View.GONE
            intoRoom.visibility = View.GONE
            lyBuy.visibility = View.GONE
            lyGroupBuy.visibility = View.GONE
        }
        poster = liveInfo.poster == 1
        // Only prices with purchaseType 1 count, and the first of them is used for display and
        // payment.
        val purchaseWidthType = liveInfo.prices?.asSequence()?.filter {
            it.purchaseType == 1
        }?.toList()
        // A null havePayed counts as unpaid.
        havePayed = liveInfo.havePayed ?: false
        when (liveInfo.priceType) {
            0 -> {
                if (liveInfo.havePayed == true) {
                    binding.intoRoom.visibility = View.VISIBLE
                } else {
                    binding.lyBuy.visibility = View.VISIBLE
                    // The price is built as HTML with the unit wrapped in two small tags, then
                    // rendered by toHtml.
                    var info = CommonUtils.formatPrice(purchaseWidthType?.get(0)?.normalPrice ?: 0) + "<small><small> 点券</small></small></font>"
                    binding.salePrice.text = info.toHtml()
                    // The line price is shown only when it is non-blank.
                    if (!liveInfo.linePrice.isNullOrBlank()) {
                        binding.oldPrice.visibility = View.VISIBLE
                        binding.oldPrice.text = liveInfo.linePrice
                    } else {
                        binding.oldPrice.visibility = View.GONE
                    }
                    buyCoursePrice = purchaseWidthType?.get(0)?.normalPrice ?: 0
                    // Sold out is checked before exceptionCode, so a course that is both shows the
                    // sold-out view; both returns skip the countdown setup.
                    if (liveInfo.soldOut == true) {

                        binding.lyBuy.visibility = View.GONE
                        binding.courseSoldOut.visibility = View.VISIBLE
                        return
                    }
                    // exceptionCode 1 or 2 swaps the buy panel for the course-off view.
                    if (liveInfo.exceptionCode == 1 || liveInfo.exceptionCode == 2) {
                        binding.lyBuy.visibility = View.GONE
                        binding.courseOff.visibility = View.VISIBLE
                        return
                    }
                    // A countdown is set up only for unpaid priceType 0 courses that are neither
                    // sold out nor off.
                    liveInfo.secKillCourse?.let {
                        setupSecKillCountdown(it)
                    }
                }
            }
            1 -> {
                binding.intoRoom.visibility = View.VISIBLE
                // Forcing havePayed to true makes the evaluate button visible for priceType 1.
                havePayed = true
            }
        }


        // The evaluate button shows only for paid courses.
        if (havePayed) {
            binding.layoutActionbar4live.courseEvaluate.visibility = View.VISIBLE
        } else {
            binding.layoutActionbar4live.courseEvaluate.visibility = View.GONE
        }
    }

    /**
     * 倒计时
     */
    private fun setupSecKillCountdown(secKillCourse: SecKillCourseInfo) {
        // Stopping and clearing here matters because the timer below is created only when the
        // field is null; without it a refetch could not start the next phase's timer.
        countdownTimer?.stopTimer()
        countdownTimer = null
        // 1 秒杀 ，2拼团
        when (secKillCourse.activityType) {
            // For activityType 1, status 1 restyles the buy button and shows the seckill price;
            // this branch creates no timer.
            1 -> {

                when (secKillCourse.activityStatus) {
                    0 -> {
                        DateUtils.parseLiveTime(secKillCourse.activityStartTime ?: "1000")
                        System.currentTimeMillis()
                    }
                    1 -> {
                        binding.buyCourse.background =
                                ContextCompat.getDrawable(this, R.drawable.btn_gradient_orange)
                        binding.salePrice.text =
                                ("${CommonUtils.formatPrice(secKillCourse.secKillPrice ?: 0)}" + "<small><small> 点券</small></small></font>").toHtml()
                        Log.d("test_price",("${CommonUtils.formatPrice(secKillCourse.secKillPrice ?: 0)}" + "<small><small> 点券</small></small></font>").toHtml().toString())
                        DateUtils.parseLiveTime(secKillCourse.activityEndTime ?: "1000")
                        System.currentTimeMillis()
                        DateUtils.parseLiveTime(secKillCourse.activityEndTime ?: "1000")
                        System.currentTimeMillis()
                    }
                }
            }
            // 拼团
            2 -> {
                // millis is given a value on every status path, so the timer check after the when
                // can always read it.
                val millis: Long
                when (secKillCourse.activityStatus) {
                    0 -> {
                        // Not started: counts to the start time plus 2000 ms, so the refetch lands
                        // after the start. Example: start 60 s ahead gives 62000 ms, or 62 s. A
                        // past or missing start time gives 0 and no timer.
                        val countTime =
                                secKillCourse.activityStartTime?.let { DateUtils.parseLiveTime(it) } ?: 1000L
                        millis = if (countTime > System.currentTimeMillis()) {
                            countTime - System.currentTimeMillis() + 2000
                        } else {
                            0L
                        }
                    }
                    // Ongoing: the group-buy panel replaces every other state view.
                    1 -> {
                        binding.lyBuy.visibility = View.GONE
                        binding.courseSoldOut.visibility = View.GONE
                        binding.courseOff.visibility = View.GONE
                        binding.intoRoom.visibility = View.GONE
                        binding.lyGroupBuy.visibility = View.VISIBLE
                        binding.lyGroupBuyOne.visibility = View.VISIBLE
                        binding.lyStartGroupBuy.visibility = View.VISIBLE
                        binding.lyMyTeam.visibility = View.GONE
                        val activity = this
                        // Copying freePay onto this object makes it part of the JSON sent to
                        // payment and of the data given to the popup.
                        secKillCourse.freePay = mLiveInfo?.freePay
                        this@CourseFaceDetailActivity.secKillCourse = secKillCourse

                        // If the user has not joined, both price buttons appear and the count runs
                        // to the end time with no margin; a past end time gives a negative value
                        // and no timer.
                        if (secKillCourse.curUserIsAttend != true) {
                            binding.groupBuyOne.text = CommonUtils.formatPrice(secKillCourse.normalPrice?:0)?.withColoredUnit("点券","#ffffff")
                            binding.startGroupBuy.text = CommonUtils.formatPrice(secKillCourse.activityPrice?:0)?.withColoredUnit("点券","#ffffff")
                            millis = (secKillCourse.activityEndTime?.let { DateUtils.parseLiveTime(it) } ?: 1000L) -
                                    System.currentTimeMillis()

                            binding.lyGroupBuyOne.setOnClickListener {
                                payCourseNormal(activity, secKillCourse, it)
                            }

                            binding.lyStartGroupBuy.setOnClickListener {
                                payCourseActivity(secKillCourse, activity, it)
                            }
                        } else {

                            // A user who already joined sees only the my-team entry.
                            binding.lyGroupBuyOne.visibility = View.GONE
                            binding.lyStartGroupBuy.visibility = View.GONE
                            binding.lyMyTeam.visibility = View.VISIBLE
                            binding.lyMyTeam.setOnClickListener {
                                openGroupPurchaseTeam(activity, it)
                            }

                            val countTime =
                                    secKillCourse.activityEndTime?.let { DateUtils.parseLiveTime(it) } ?: 1000L
                            // Same end time plus 2000 ms. Example: end 30 s ahead gives 32000 ms,
                            // or 32 s.
                            millis = countTime - System.currentTimeMillis() + 2000
                        }
                    }
                    else -> {
                        millis = 0L
                    }
                }
                // Whole seconds are truncated, so 62500 ms gives 62. When it finishes, onOver
                // clears the timer and refetches, and updateView can then start the next phase's
                // countdown.
                if (millis > 0) {
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
                    if (countdownTimer == null) {
                        countdownTimer = CalculatorUtil(
                            this,
                            seconds.toInt(),
                            object : CalculatorUtil.OnOverListener {
                                override fun onOver() {
                                    countdownTimer?.stopTimer()
                                    countdownTimer = null
                                    getDetail()

                                }

                                // Ticks are ignored; only completion matters.
                                override fun onTick(seconds: Int) {
                                }
                            })
                        countdownTimer?.startTimer()
                    }
                }
            }
        }
    }

    /**
     * 去参与组团
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPop4GroupPurchase(rxBusUpdateResult: RxBusUpdateResult) {
        // Handled only for "show_pop_4_group_invitation"; a payload that is not a
        // JoinGroupPurchase, or that lacks either id, is ignored.
        when (rxBusUpdateResult.updateType) {
            "show_pop_4_group_invitation" -> {
                if (rxBusUpdateResult.obj != null) {
                    val joinGroupPurchase: JoinGroupPurchase =
                        rxBusUpdateResult.obj as? JoinGroupPurchase ?: return
                    if (joinGroupPurchase.courseId != null && joinGroupPurchase.groupOrderId != null) {
                        showGroupBuyInvitation(
                            joinGroupPurchase.courseId ?: "",
                            joinGroupPurchase.groupOrderId ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * 展示拼团邀请弹窗
     * @param courseId 课程id
     * @param groupOrderId 团购id
     */
    private fun showGroupBuyInvitation(
        courseId: String,
        groupOrderId: String
    ) {
        // If the current user is already in that group a toast is shown; otherwise a popup
        // anchored on lyGroupBuy receives the result and the current secKillCourse, which may be
        // null.
        RestClient.get().groupPurchaseDetail(courseId, groupOrderId).subscribe(

            {
            it?.let {
                if (it.curUserExist == true) {
                    FixedToastUtils.show(this, "您已发起此团，不可再次参团")
                } else {
                    PopWindowUtils.groupBuyingInvitation(this, binding.lyGroupBuy, it, secKillCourse)
                }
            }
        }, {
            it.printStackTrace()
        })
    }


    /**
     * 发起拼团和参与拼团
     */
    private fun payCourseNormal(
        activity: CourseFaceDetailActivity,
        secKillCourse: SecKillCourseInfo,
        it: View?
    ) {
        // Pays the normal price and sends null instead of activity JSON; the picture comes from
        // photo, not coursePhoto.
        Payment4CourseActivity.start(
            activity,
            activity?.mLiveInfo?.courseName ?: "",
            secKillCourse.normalPrice ?: 0,
            activity.courseId ?: "",
            activity.mLiveInfo?.photo ?: "",
            1,
            false,
            activity.mLiveInfo?.freePay,
                null
        )
    }

    private fun payCourseActivity(
        secKillCourse: SecKillCourseInfo,
        activity: CourseFaceDetailActivity,
        it: View?
    ) {
        // Sets useActivityPrice before serializing, and the flag stays true on this shared object
        // afterwards. The amount argument is still normalPrice; the activity data travels only in
        // the JSON.
        secKillCourse.useActivityPrice = true
            Payment4CourseActivity.start(
                activity,
                activity?.mLiveInfo?.courseName ?: "",
                secKillCourse.normalPrice ?: 0,
                activity.courseId ?: "",
                activity.mLiveInfo?.photo
                        ?: "",
                1,
                false,
                activity.mLiveInfo?.freePay,
                    Gson().toJson(secKillCourse)
            )
    }

    /**
     * Opens the team screen only when courseId is non-null.
     */
    private fun openGroupPurchaseTeam(activity: CourseFaceDetailActivity, v: View) {
        activity.courseId?.let {
            GroupPurchaseTeamActivity.start(activity, it)
        }
    }


    /**
     * 跳转视频详情
     */
    private fun openCourseDetail(
        activity: CourseFaceDetailActivity,
        v: View
    ) {
        // Opens the course detail screen only when courseId is non-null.
        activity.courseId?.let {
            CourseDetailActivity.start(activity, it)
        }
    }

    private fun finishActivity(activity: CourseFaceDetailActivity, v: View) {
        activity.finish()
    }

    private fun onEvaluateClick(activity: CourseFaceDetailActivity, v: View) {
        // Only isEvaluate == 0 opens the evaluate screen; any other value, including null when
        // nothing is loaded, shows the evaluate popup.
        if (activity.mLiveInfo?.isEvaluate == 0) {
            CourseEvaluateActivity.start(
                activity,
                activity.courseId,
                activity.mLiveInfo?.courseName ?: "",
                activity.mLiveInfo?.photo ?: "",
                activity?.mLiveInfo?.courseType
            )
        } else {
            PopWindowUtils.showEvaluatePop(activity, activity.courseId)
        }
    }

    private fun shareCourse(activity: CourseFaceDetailActivity, v: View) {
        // Registers this activity for share callbacks with the poster flag, then records a
        // statistics event for the course.
        ShareUtils.setCallBack(activity, activity, activity.poster)
        CommonRequestUtils.courseStatisticsEventRequest(1001, activity.courseId)
    }


    private fun onCollectClick(activity: CourseFaceDetailActivity, v: View) {
        // A null or missing collected state counts as not collected, so the tap sends a collect
        // request.
        toggleCollect(activity.mLiveInfo?.collected == true)
    }


    /**
     * Does nothing when courseId is null; mLiveInfo and the icon change only inside the success
     * callbacks.
     */
    private fun toggleCollect(isCollected: Boolean) {
        courseId?.let {
            if (isCollected) {
                RestClient.get().unCollectCourse(it).subscribe({
                    mLiveInfo?.collected = false
                    onUncollectSuccess(this, it)
                }, { error -> showUncollectError(error) })
            } else {
                RestClient.get().collectCourse(it).subscribe({
                    mLiveInfo?.collected = true
                    onCollectSuccess(this, it)
                }, { error -> showCollectError(error) })
            }
            // Local state flips only when the request succeeds, so after a failure a second tap
            // sends the same request again.
        }
    }

    /**
     * Only QuavoRiaThrowable errors show their message; other failures pass silently.
     */
    private fun showCollectError(error: Throwable) {
        (error as? QuavoRiaThrowable)?.let {
            FixedToastUtils.show(App.getAppContext(), it.msg)
        }
    }

    // 收藏成功
    private fun onCollectSuccess(activity: CourseFaceDetailActivity, it: Any?) {
        // The application context is used for the toast rather than the activity.
        activity.binding.layoutActionbar4live.courseCollect.setImageResource(R.drawable.icon_course_collect_selected)
        FixedToastUtils.show(App.getAppContext(), "收藏成功")

    }


    // 取消收藏成功
    private fun onUncollectSuccess(activity: CourseFaceDetailActivity, it: Any?) {
        activity.binding.layoutActionbar4live.courseCollect.setImageResource(R.drawable.icon_course_collect_normal)
        FixedToastUtils.show(App.getAppContext(), "取消收藏成功")
        // Only un-collecting posts "refresh_collect_list", so subscribers can drop the course from
        // their lists.
        EventBus.getDefault().post(RxBusUpdateResult("refresh_collect_list", null))
    }

    private fun showUncollectError(error: Throwable) {
        (error as? QuavoRiaThrowable)?.let {
            FixedToastUtils.show(App.getAppContext(), it.msg)
        }
    }

    /**
     * Recomputed by each updateView and read at its end to set the evaluate button's visibility.
     */
    private var havePayed = false

}
