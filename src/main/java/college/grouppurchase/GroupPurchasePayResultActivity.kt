/*
 * Shows the outcome of a group-buy payment: it reads the course and group order ids from the
 * launching intent, fetches the group-buy detail and switches between a success panel and a panel
 * listing members still missing. A full group starts an Rx countdown from 3 that closes the page
 * when it completes. A group that is not yet full gets member avatars, empty slots, a poster view
 * and a java.util.Timer that refreshes the time left before expiry every second. The share
 * dialog's listener sends each choice to WeChat sharing, a clipboard copy or a background capture
 * of the poster.
 */
package college.grouppurchase

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.binding.GroupbuyingPayResultBinding
import com.bumptech.glide.Glide
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.PageView
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.GroupBuyResponse
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.OnShareClickListener
import com.quavoria.util.ShareUtils
import com.quavoria.util.WeChatSharedUtils
import college.utils.ShareImageUtils
import extension.DateUtils
import extension.fromHtml
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * 拼团支付结果页面
 */
class GroupPurchasePayResultActivity : BaseActivity(), PageView {
    private lateinit var binding: GroupbuyingPayResultBinding
    /**
     * Read from the "courseId" extra in onCreate; when it is null, startLoadData sends no request
     * and both panels keep their layout defaults.
     */
    private var courseId: String? = null
    private var groupOrderId: String? = null
    override fun initView() {
    }

    override fun initWebView() {
    }

    override fun initRecyclerView() {
    }

    /**
     * The binding must be inflated before setListener and startLoadData touch its views. EventBus
     * registration comes last, after the detail request has been started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupbuyingPayResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "支付")
        courseId = intent.getStringExtra("courseId")
        groupOrderId = intent.getStringExtra("group_order_id")
        initView()
        setListener()
        startLoadData()
        EventBus.getDefault().register(this)
    }

    /**
     * Because timer is lazy, calling cancel here creates a Timer on the full-group path, which
     * never scheduled one, and then cancels it.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        countdownTask?.cancel()
        subscription?.unsubscribe()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Unsubscribing before finish on gotoCourse stops the Rx countdown, so its onCompleted does
     * not call finish a second time.
     */
    override fun setListener() {
        binding.invitationPic.setOnClickListener {
            ShareUtils.setCallBack(this,ShareClickListener(this),true,"图片分享")
        }
        binding.backCourse.setOnClickListener { finish() }
        binding.layoutActivityPayCourseResult.gotoCourse.setOnClickListener {
            subscription?.unsubscribe()
            finish()
        }
    }

    /**
     * Delivered on the main thread, and only while the registration made in onCreate is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareStatus(event: RxBusUpdateResult) {
        if (event.updateType == "wechat_share_success") {
            finish()
        }
    }

    override fun startLoadData() {
        courseId?.let { id ->
            RestClient.get().groupPurchaseDetail(id, groupOrderId).subscribe({ groupBuyResponse ->
                groupBuyResponse?.let {
                    groupBuy = it
                    // A null isFull is treated as not full, so the members panel is shown.
                    val isFull = it.isFull ?: false
                    if (isFull) {
                        binding.lyJoinRes.visibility = View.GONE
                        binding.layoutActivityPayCourseResult.contentLayout.visibility = View.VISIBLE
                        binding.layoutActivityPayCourseResult.payResult.text = "拼团成功"
                        startCountdown()
                    } else {
                        binding.lyJoinRes.visibility = View.VISIBLE
                        binding.layoutActivityPayCourseResult.contentLayout.visibility = View.GONE
                        showGroupMembers(it)
                    }
                }
            }, { e ->
                if (e is QuavoRiaThrowable) {
                    // Only QuavoRiaThrowable messages are shown; other errors pass silently.
                    FixedToastUtils.show(this, e.msg)
                }
            })
        }

    }


    companion object {
        /**
         * The extra keys must match the ones read in onCreate; leaving out groupOrderId sends null
         * with the detail request.
         */
        fun start(context: Context, courseId: String, groupOrderId: String? = null) {
            val intent = Intent(context, GroupPurchasePayResultActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("group_order_id", groupOrderId)
            context.startActivity(intent)
        }
    }

    //倒计时间（秒）
    private var second: Int = 3

    /**
     * 定时器
     */
    private fun startCountdown() {
        // With second = 3, interval emits 0, 1, 2 and 3 at one-second steps, and take(4) stops
        // after that. map turns these into 3, 2, 1 and 0, so the label counts "3s" down to "0s",
        // and onCompleted closes the page about three seconds after it opened.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(second + 1)
            .map { second - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long?> {
                @SuppressLint("SetTextI18n")
                override fun onNext(aLong: Long?) {
                    binding.layoutActivityPayCourseResult.countDown.text = "支付成功，${aLong}s后将自动跳转到课程页面"
                }

                // Errors are ignored, so if the countdown fails the page stays open.
                override fun onError(e: Throwable) {}
                override fun onCompleted() {
                    finish()
                }
            })
    }

    private var posterView: View? = null
    private var subscription: Subscription? = null
    private val timer by lazy { Timer() }
    private var countdownTask: TimerTask? = null
    private var groupBuy: GroupBuyResponse? = null
    /**
     * Fills the title resource with the missing-member count and the quoted course name, and the
     * description resource with the formatted normal and activity prices. A null price is
     * formatted as 0.
     */
    private fun shareToWechat(type: Int) {
        val title = getString(R.string.share_group_purchase_title)
        val format = String.format(title, groupBuy?.subMembers, "\"" + groupBuy?.courseName + "\"")
        val des = getString(R.string.share_group_purchase_des)
        val format1 = String.format(des, CommonUtils.formatPrice(groupBuy?.normalPrice ?: 0), CommonUtils.formatPrice(groupBuy?.activityPrice ?: 0))
        val jumpUrl = UrlConstant.getGroupBuyingDetailUrl(groupBuy?.courseId,groupBuy?.courseType,groupBuy?.groupOrderId)
        WeChatSharedUtils.shareToWechat(this,type,format,format1,jumpUrl,groupBuy?.photo?:"")
    }
    private fun showGroupMembers(groupBuyResponse: GroupBuyResponse) {
        val htmlString = "还差<font color=#4187F2> ${groupBuyResponse.subMembers} </font>人,即可拼团成功"
        val text = fromHtml(htmlString)
        binding.layoutIncludeGroupbuyingMember.count.text = text
        // Each existing member inflates one row with a Glide-loaded avatar. The avatar stroke
        // colour marks the logged-in user, and the first entry gets the captain label.
        groupBuyResponse.memberList?.forEachIndexed { index, member ->
            val memberItem = LayoutInflater.from(this).inflate(R.layout.add_groupbuying_member, null)
            val memberAvatar = memberItem.findViewById<RoundImageView>(R.id.memberAvatar)
            val captainLabel = memberItem.findViewById<ImageView>(R.id.captainLabel)
            Glide.with(this)
                .load(member.userPhoto)
                .placeholder(R.drawable.icon_my_avatar_default)
                .into(memberAvatar)
            val selfId = UserSessionCache.getLoginUserInfo()?.userId ?: ""
            val backGroundColor = if (member.userId == selfId) "#AB67A7FC" else "#DCDCDC"
            memberAvatar?.setStrokeColor(Color.parseColor(backGroundColor))
            if (index == 0) { // 第一个是队长
                captainLabel.visibility = View.VISIBLE
            }
            binding.layoutIncludeGroupbuyingMember.addMember.addView(memberItem)
        }
        // Adds one blank row per missing member, so subMembers = 2 adds two empty slots after the
        // real members.
        for (i in 0 until groupBuyResponse.subMembers) {
            val memberItem = LayoutInflater.from(this).inflate(R.layout.add_groupbuying_member, null)
            binding.layoutIncludeGroupbuyingMember.addMember.addView(memberItem)
        }
        posterView = ShareImageUtils.createInvitationView(this,groupBuyResponse)
        // Gives the milliseconds left before expiry: expireTime in seconds converted to ms, plus
        // the parsed createTime, minus now. For example, expireTime 86400 and a createTime one
        // hour ago give 86,400,000 − 3,600,000 = 82,800,000 ms. A null field falls back to 1000.
        val countdownTime = TimeUnit.SECONDS.toMillis(groupBuyResponse.expireTime ?: 1000L) + (groupBuyResponse.createTime?.let { DateUtils.parseLiveTime(it) } ?: 1000L) - System.currentTimeMillis()
        var countDown: Long = countdownTime
        countdownTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread, and the decrement happens before display, so the first
                // shown value is already one second below countdownTime. Only the view update is
                // posted to the UI thread.
                countDown -= 1000
                runOnUiThread {
                    // Once 1000 ms or less remain, the timer and the task are cancelled and the
                    // label keeps the last value it showed.
                    if (countDown > 1000) {
                        binding.layoutIncludeGroupbuyingMember.endDate.text = DateUtils.formatDurationFull(countDown)
                    } else {
                        timer.cancel()
                        countdownTask?.cancel()
                    }
                }
            }
        }
        // Starts at once and then repeats every 1000 ms on the lazily created Timer.
        timer.schedule(countdownTask, 0, 1000)
    }

    /**
     * Maps dialog type codes to actions: 1 and 2 share to WeChat with that same type, 3 copies the
     * detail URL, and 4 captures the poster on a new thread. Any other code does nothing.
     */
    class ShareClickListener(private val activity: GroupPurchasePayResultActivity):OnShareClickListener{
        override fun onShareListener(type: Int) {
            when(type){
                1,2 ->activity. shareToWechat(type)
                3 ->{  //复制链接
                    CommonUtils.clipboard(UrlConstant.getGroupBuyingDetailUrl(activity.groupBuy?.courseId,activity.groupBuy?.courseType,activity.groupBuy?.groupOrderId))
                }
                4 ->{
                    //分享图片
                    kotlin.concurrent.thread(block = ShareCaptureAction(activity))
                }
            }
        }


        /**
         * Captures the poster off the main thread, then shares the bitmap as a picture from the UI
         * thread. When posterView was never built (the full-group path) the bitmap is null and
         * nothing is shared.
         */
        class ShareCaptureAction(private val activity: GroupPurchasePayResultActivity) : () -> Unit {

            override fun invoke() {
                val bitmap = activity.posterView?.let { ShareImageUtils.captureBitmap(it) }
                activity.runOnUiThread { shareBitmap(bitmap) }
            }

            private fun shareBitmap(bitmap: Bitmap?) {
                bitmap?.let { WeChatSharedUtils.sharePic(1, it) }
            }
        }
    }

}
