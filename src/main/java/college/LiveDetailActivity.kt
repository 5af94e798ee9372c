/*
 * Renders a live course's detail screen from two sources: a web page loaded once in onCreate, and
 * a native action bar and buy bar redrawn each time showLiveRoomInfo gets a detail response.
 * onResume asks the presenter for that detail again. The group-purchase countdown calls onResume
 * when it ends, so the screen moves on to the next phase by itself. liveInfo, secKillCourse and
 * countdownTimer are shared by the click handlers, the share callbacks and the EventBus handler.
 * The binding must be inflated before any of them run.
 */
package college

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import app.binding.LiveDetailWebBinding
import college.grouppurchase.GroupPurchaseTeamActivity
import college.home.CourseEvaluateActivity
import college.video.CoursePosterActivity
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.LiveCourseResponse
import com.quavoria.network.data.LiveRoomInfoResponse
import com.quavoria.network.data.LiveRoomSignStateResponse
import com.quavoria.network.data.SecKillCourseInfo
import com.quavoria.user.account.Payment4CourseActivity
import com.quavoria.util.CalculatorUtil
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.JoinGroupPurchase
import com.quavoria.util.OkHttpDownLoadUtils
import com.quavoria.util.OnCustomWebChromeClient
import com.quavoria.util.OnShareClickListener
import com.quavoria.util.PopWindowUtils
import com.quavoria.util.ShareUtils
import com.quavoria.util.WeChatSharedUtils
import com.quavoria.util.WebJavascriptInterface
import extension.DateUtils
import extension.appendSmallColoredText
import extension.configureWebView
import extension.fromHtml
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * A live course's detail: its page, and below it the way in that fits the viewer. Those who have
 * bought it (or a free course) enter the room, or watch the replay once the live has ended; others
 * buy it alone, in a group purchase while one runs, or buy its column.
 */
class LiveDetailActivity : BaseActivity(), LiveCourseContract.LiveCourseListView, OnShareClickListener {

    /**
     * Assigned in onCreate before listeners are set or the page loads, so every later callback can
     * read it.
     */
    private lateinit var binding: LiveDetailWebBinding
    private var courseId = ""
    private var columnId: String? = ""
    private var sourcePage: String? = "无"
    /**
     * Null until the first detail arrives. Handlers read it with safe calls, so taps before then
     * either do nothing or take default values.
     */
    private var liveInfo: LiveRoomInfoResponse? = null
    private var secKillCourse: SecKillCourseInfo? = null
    /**
     * At most one timer is kept. showGroupPurchase replaces it, and onDestroy stops it.
     */
    private var countdownTimer: CalculatorUtil? = null
    /**
     * Lazy, so the presenter is first built in onResume.
     */
    private val presenter: LiveCourseContract.LiveRoomView by lazy { LiveRoomPresenter(this) }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. The extra keys
         * must match the ones onCreate reads.
         */
        fun start(context: Context, courseId: String, columnId: String? = "", sourcePage: String? = "无") {
            val intent = Intent(context, LiveDetailActivity::class.java)
            intent.putExtra("LIVE_COURSE_ID", courseId)
            intent.putExtra("LIVE_COLUMN_ID", columnId)
            intent.putExtra("source_page_4_gio", sourcePage)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun startSpecialLive(context: Context, courseId: String, columnId: String? = "", courseDisplayFrom: String? = "无") =
                start(context, courseId, columnId, courseDisplayFrom)

        fun launch(context: Context, courseId: String, columnId: String? = "", sourcePage: String? = "无") =
                start(context, courseId, columnId, sourcePage)

        /**
         * The only entry that takes a nullable courseId. It maps null to "" before delegating.
         */
        fun startWithColumn(context: Context, courseId: String?, columnId: String?, sourcePage: String?) =
                start(context, courseId ?: "", columnId, sourcePage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveDetailWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // courseId falls back to "". columnId and sourcePage become null when their extras are
        // absent, replacing the field defaults.
        courseId = intent.getStringExtra("LIVE_COURSE_ID") ?: ""
        columnId = intent.getStringExtra("LIVE_COLUMN_ID")
        sourcePage = intent.getStringExtra("source_page_4_gio")
        mainSetListener()
        binding.liveDetail.configureWebView()
        binding.liveDetail.webViewClient = object : OnCustomWebChromeClient(this, courseId) {}
        // Registered before loadUrl so the page's scripts can reach the interface from their first
        // run.
        binding.liveDetail.addJavascriptInterface(WebJavascriptInterface(this), WebJavascriptInterface.jsName)
        binding.liveDetail.loadUrl(UrlConstant.getCourseDetailUrl(courseId, "app", columnId))
        // Needed for the @Subscribe handler below. onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun mainSetListener() {
        binding.actionBarLive.back.setOnClickListener { finish() }
        // The poster option is passed as true only when poster is 1. Before the detail arrives it
        // is false.
        binding.actionBarLive.shareLive.setOnClickListener { ShareUtils.setCallBack(this, this, liveInfo?.poster == 1) }
        binding.actionBarLive.courseCollect.setOnClickListener { toggleCollect() }
        binding.actionBarLive.courseEvaluate.setOnClickListener {
            // Only isEvaluate == 0 opens the evaluation screen. Any other value, including a
            // missing detail, shows the popup.
            if (liveInfo?.isEvaluate == 0) {
                CourseEvaluateActivity.start(this, courseId, liveInfo?.courseName ?: "", liveInfo?.coursePhoto ?: "", liveInfo?.courseType)
            } else {
                PopWindowUtils.showEvaluatePop(this, courseId)
            }
        }
        // The third argument is 0 for the live room and 1 for the replay. showLiveRoomInfo decides
        // which of these two buttons is visible.
        binding.intoRoom.setOnClickListener { LiveRoomActivity.launch(this, courseId, 0, 0, columnId) }
        binding.lookBack.setOnClickListener { LiveRoomActivity.launch(this, courseId, 1, 0, columnId) }
        // Before the detail arrives, coursePrice gives 0 and pay returns without starting payment.
        binding.buyCourse.setOnClickListener { pay(coursePrice(liveInfo), null) }
        binding.columnBuy.setOnClickListener {
            val column = liveInfo?.specialCourseDetailVO ?: return@setOnClickListener
            // The column is paid at its first price entry, or 0 if it has none, with 0 as the type
            // argument, where pay passes 4.
            Payment4CourseActivity.start(this, column.courseName ?: "", column.prices?.firstOrNull()?.normalPrice ?: 0,
                    column.courseId ?: "", column.photo ?: "", 0, column.poster == 1, column.freePay, null)
        }
        binding.lyMyTeam.setOnClickListener { GroupPurchaseTeamActivity.start(this, courseId) }
    }

    /** The detail is asked for on every return, so a purchase or a group joined elsewhere shows at once. */
    override fun onResume() {
        super.onResume()
        // A logged-out user is sent as "".
        presenter.onCardAction(courseId, UserSessionCache.getLoginUserInfo()?.hanukkahUserId ?: "", columnId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer keeps onOver from calling onResume after the activity is gone.
        countdownTimer?.stopTimer()
        presenter.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun showLiveRoomInfo(response: LiveRoomInfoResponse?) {
        // A null response keeps the views and liveInfo from the previous one.
        response ?: return
        liveInfo = response
        secKillCourse = response.secKillCourse
        binding.actionBarLive.courseTitle.text = response.courseName
        binding.actionBarLive.courseCollect.setImageResource(
                if (response.collected) R.drawable.icon_course_collect_selected else R.drawable.icon_course_collect_normal)
        // Every action view is hidden first, so each response redraws from scratch and no button
        // from an earlier state stays shown.
        binding.intoRoom.visibility = View.GONE
        binding.lookBack.visibility = View.GONE
        binding.unSupportBackTxt.visibility = View.GONE
        binding.lyBuy.visibility = View.GONE
        binding.lyGroupBuy.visibility = View.GONE
        binding.courseSoldOut.visibility = View.GONE
        binding.columnBuy.visibility = View.GONE
        // A free course (priceType 1) counts as paid. A null havePayed counts as unpaid.
        val paid = response.havePayed == true || response.priceType == 1
        binding.actionBarLive.courseEvaluate.visibility = if (paid) View.VISIBLE else View.GONE
        if (paid) {
            // For liveState 2, the replay button appears only when playUrl is non-blank, otherwise
            // the no-replay notice. Any other state shows the enter-room button.
            if (response.liveState == 2) {
                if (response.playUrl.isNullOrBlank()) binding.unSupportBackTxt.visibility = View.VISIBLE
                else binding.lookBack.visibility = View.VISIBLE
            } else {
                binding.intoRoom.visibility = View.VISIBLE
            }
            return
        }
        // Sold out is checked only for viewers who have not paid, so buyers can still enter.
        if (response.soldOut == true) {
            binding.courseSoldOut.visibility = View.VISIBLE
            return
        }
        binding.lyBuy.visibility = View.VISIBLE
        // The formatted price is followed by a doubly shrunk unit label and parsed as HTML.
        binding.salePrice.text = (CommonUtils.formatPrice(coursePrice(response)) + "<small><small> 点券</small></small></font>").fromHtml()
        if (response.linePrice.isNullOrBlank()) {
            binding.oldPrice.visibility = View.GONE
        } else {
            binding.oldPrice.visibility = View.VISIBLE
            binding.oldPrice.text = response.linePrice
        }
        val column = response.specialCourseDetailVO
        // The column button shows when the column has an id and its havePayed is not true, null
        // included.
        if (column?.courseId != null && column.havePayed != true) binding.columnBuy.visibility = View.VISIBLE
        // Handled last because a running group purchase hides the buy bar that was just shown.
        response.secKillCourse?.let { showGroupPurchase(it) }
    }

    /**
     * Takes the normalPrice of the first entry with purchaseType 1, else of the first entry, else
     * 0. Example: [{type 2, 300}, {type 1, 500}] gives 500; [{type 2, 300}] gives 300.
     */
    private fun coursePrice(info: LiveRoomInfoResponse?): Int =
            info?.prices?.firstOrNull { it.purchaseType == 1 }?.normalPrice ?: info?.prices?.firstOrNull()?.normalPrice ?: 0

    private fun pay(price: Int, marketing: SecKillCourseInfo?) {
        // Does nothing until the detail has arrived.
        val info = liveInfo ?: return
        Payment4CourseActivity.start(this, info.courseName ?: "", price, courseId, info.coursePhoto ?: "", 4,
                info.poster == 1, info.freePay, marketing?.let { Gson().toJson(it) })
    }

    /**
     * A group purchase (activityType 2) that runs replaces the buy bar: buy alone or start a group,
     * or see one's own team. A countdown to its start or end asks for the detail again.
     */
    private fun showGroupPurchase(group: SecKillCourseInfo) {
        // Cleared before the type check, so a later response without a group purchase leaves no
        // stale countdown running.
        countdownTimer?.stopTimer()
        countdownTimer = null
        if (group.activityType != 2) return
        val millis = when (group.activityStatus) {
            // Not started yet: waits until the start time plus 2000 ms. Example: a start 10 s away
            // gives 12000 ms, a 12-second timer. A missing start time gives a negative value, so
            // no timer starts.
            0 -> (group.activityStartTime?.let { DateUtils.parseLiveTime(it) } ?: 0L) - System.currentTimeMillis() + 2000
            1 -> {
                binding.lyBuy.visibility = View.GONE
                binding.lyGroupBuy.visibility = View.VISIBLE
                // Copied onto group because pay serializes group to JSON as the marketing
                // argument.
                group.freePay = liveInfo?.freePay
                // A null curUserIsAttend counts as not attending, which shows both buy options.
                val attending = group.curUserIsAttend == true
                binding.lyGroupBuyOne.visibility = if (attending) View.GONE else View.VISIBLE
                binding.lyStartGroupBuy.visibility = if (attending) View.GONE else View.VISIBLE
                binding.lyMyTeam.visibility = if (attending) View.VISIBLE else View.GONE
                binding.groupBuyOne.text = CommonUtils.formatPrice(group.normalPrice ?: 0)?.appendSmallColoredText("点券", "#ffffff")
                binding.startGroupBuy.text = CommonUtils.formatPrice(group.activityPrice ?: 0)?.appendSmallColoredText("点券", "#ffffff")
                binding.lyGroupBuyOne.setOnClickListener { pay(group.normalPrice ?: 0, null) }
                binding.lyStartGroupBuy.setOnClickListener {
                    // Set before pay serializes group. The price argument stays normalPrice.
                    group.useActivityPrice = true
                    pay(group.normalPrice ?: 0, group)
                }
                (group.activityEndTime?.let { DateUtils.parseLiveTime(it) } ?: 0L) - System.currentTimeMillis()
            }
            else -> 0L
        }
        if (millis > 0) {
            // Converting to seconds truncates, so 12500 ms becomes 12.
            countdownTimer = CalculatorUtil(this, TimeUnit.MILLISECONDS.toSeconds(millis).toInt(), object : CalculatorUtil.OnOverListener {
                override fun onOver() {
                    countdownTimer?.stopTimer()
                    countdownTimer = null
                    // Asks for the detail again. The redraw may start the next countdown, for
                    // example from the start to the end.
                    onResume()
                }

                override fun onTick(time: Int) {
                }
            })
            countdownTimer?.startTimer()
        }
    }

    /** A group invitation from the page: joins another's group, unless one started it oneself. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPop4GroupPurchase(event: RxBusUpdateResult) {
        // Events of any other type are ignored.
        if (event.updateType != "show_pop_4_group_invitation") return
        // Ignored unless obj is a JoinGroupPurchase with a group order id.
        val join = event.obj as? JoinGroupPurchase ?: return
        val groupOrderId = join.groupOrderId ?: return
        // Falls back to this screen's course when the event names none. Errors are only printed.
        RestClient.get().groupPurchaseDetail(join.courseId ?: courseId, groupOrderId).subscribe({
            if (it?.curUserExist == true) {
                FixedToastUtils.show(this, "您已发起此团，不可再次参团")
            } else if (it != null) {
                PopWindowUtils.groupBuyingInvitation(this, binding.lyGroupBuy, it, secKillCourse)
            }
        }, { it.printStackTrace() })
    }

    private fun toggleCollect() {
        // The state is captured before the request, and on success the icon, the field and the
        // toast all follow that captured value.
        val collected = liveInfo?.collected == true
        val request = if (collected) RestClient.get().unCollectCourse(courseId) else RestClient.get().collectCourse(courseId)
        request.subscribe({
            liveInfo?.collected = !collected
            binding.actionBarLive.courseCollect.setImageResource(
                    if (collected) R.drawable.icon_course_collect_normal else R.drawable.icon_course_collect_selected)
            FixedToastUtils.show(this, if (collected) "取消收藏成功" else "收藏成功")
        }, { e -> if (e is QuavoRiaThrowable) FixedToastUtils.show(this, e.msg) })
    }

    override fun onShareListener(type: Int) {
        when (type) {
            // Types 1 and 2 need the detail. A failed image download still shares the link, with
            // no thumbnail.
            1, 2 -> liveInfo?.let { info ->
                val url = UrlConstant.getCourseDetailUrl(courseId, "share", columnId)
                OkHttpDownLoadUtils.loadImg4share(info.coursePhoto ?: "")?.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        WeChatSharedUtils.sharedCommonUrl(type, null, url, info.courseName ?: "示例课堂", info.simpleDescription ?: "示例课堂")
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // use closes the response. A failed decode gives a null bitmap, and a
                        // decoded one is scaled to 80 by 80 before sharing.
                        val bitmap = response.use { r -> BitmapFactory.decodeStream(r.body?.byteStream()) }?.let { OkHttpDownLoadUtils.zoomImg(it, 80f, 80f) }
                        WeChatSharedUtils.sharedCommonUrl(type, bitmap, url, info.courseName ?: "示例课堂", info.simpleDescription ?: "示例课堂")
                    }
                })
            }
            // The copied link uses an empty column id, unlike the shared one.
            3 -> CommonUtils.clipboard(UrlConstant.getCourseDetailUrl(courseId, "share", ""))
            4 -> CoursePosterActivity.launch(this, courseId)
        }
    }

    override fun showLiveCourseList(response: LiveCourseResponse?) {
    }

    override fun showSignState(response: LiveRoomSignStateResponse?) {
    }

    override fun showLoadingIndicator(loading: Boolean) {
    }

    /**
     * Errors only raise a toast. The screen keeps its last render.
     */
    override fun showError(errorDesc: String) {
        FixedToastUtils.show(this, errorDesc)
    }
}
