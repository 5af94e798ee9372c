/*
 * Shows one group-purchase team. It loads the team's detail by course id and an optional group
 * order id, then fills in the course card, the member avatars and the empty slots, and starts a
 * one-second countdown to the group's expiry. The loaded response is kept in a field that the
 * share button, ShareClickListener and shareGroupBuy all read, so sharing depends on loading
 * having finished. A share-success event finishes the page. onDestroy stops the timer, recycles
 * the captured share bitmap and unregisters the event subscriber.
 */
package college.grouppurchase

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import app.binding.ActivityGroupbuyingTeamBinding

import college.utils.ShareImageUtils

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
import com.quavoria.util.ShareUtils
import com.quavoria.util.WeChatSharedUtils

import extension.DateUtils
import extension.fromHtml
import extension.unitText as highlightText

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class GroupPurchaseTeamActivity : BaseActivity(), PageView {

    companion object {

        /**
         * The extra keys must match the keys read back in onCreate; groupOrderId may be null and
         * then goes as null into the detail request.
         */
        fun start(context: Context, courseId: String, groupOrderId: String? = null) {
            val intent = Intent(context, GroupPurchaseTeamActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("group_order_id", groupOrderId)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityGroupbuyingTeamBinding
    var shareBitmap: Bitmap? = null
    private var courseId:String? = null
    private var groupOrderId:String? = null
    /**
     * Set only when the computed countdown exceeds one second; CountDownTask cancels it when time
     * runs out, and onDestroy cancels and clears it.
     */
    internal var countDownTask: TimerTask? = null
    var teamView: View? = null
    /**
     * Null until the detail request succeeds; the share code reads it with safe calls, so before
     * then titles and URLs are built from nulls and prices from 0.
     */
    var groupBuyResponse: GroupBuyResponse? = null

    /**
     * A java.util.Timer cannot schedule again once cancelled, and both onDestroy and a finished
     * countdown cancel it.
     */
    internal val timer: Timer by lazy {
        Timer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupbuyingTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true,"拼团详情")
        courseId = intent.getStringExtra("courseId")
        groupOrderId = intent.getStringExtra("group_order_id")
        setListener()
        startLoadData()
        // Stays registered until onDestroy, so shareStatus can close the page after a share that
        // started here.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        countDownTask?.cancel()
        countDownTask = null
        shareBitmap?.recycle()
        shareBitmap = null
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {

    }

    override fun initRecyclerView() {


    }

    override fun setListener() {
        binding.invitation.setOnClickListener {
            onShareButtonClick(it)
        }

    }

    override fun initWebView() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareStatus(rxBusUpdateResult: RxBusUpdateResult) {
        // Every other update type is ignored.
        if(rxBusUpdateResult.updateType =="wechat_share_success"){
            finish()
        }
    }


    override fun startLoadData() {
        // With no courseId extra, no request is made and the page stays unfilled.
        courseId?.let {
            val observable = RestClient.get().groupPurchaseDetail(it,groupOrderId)
            observable
                    .subscribe({ groupBuyResponse ->
                        groupBuyResponse?.let {
                            this.groupBuyResponse = it
                            showGroupBuyDetail(it)
                        }
                    }) { error -> showError(error) }
        }


    }

    /**
     * Only QuavoRiaThrowable errors are shown; any other error is dropped silently.
     */
    private fun showError(e: Throwable) {
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(this, e.msg)
        }
    }

    private fun onShareButtonClick(view: View) {
        // A full group's button is relabelled in showGroupBuyDetail, so a click just closes the
        // page instead of opening the share dialog.
        if(groupBuyResponse?.isFull == true){
            finish()
            return
        }
        ShareUtils.setCallBack(this, ShareClickListener(this),true,"图片分享")
    }

    private fun showGroupBuyDetail(it: GroupBuyResponse) {
        binding.groupBuyingList.courseLabel.visibility = View.INVISIBLE
        binding.groupBuyingList.itemTitle.text = it.courseName
        Glide.with(this).load(it.photo).placeholder(R.drawable.icon_default_live_item).into(binding.groupBuyingList.itemImg)
        // A missing activity price is formatted as 0, and the formatted price is passed to
        // highlightText with a unit label and a colour.
        binding.groupBuyingList.realPrice.text = CommonUtils.formatPrice(it.activityPrice ?: 0)?.let { price -> highlightText(price,"无讼币","#F45814") }
        binding.groupBuyingList.linePrice.text = it.linePrice ?: ""

        //拼团信息，拼团信息分别为发起人头像，和待加入拼团头像
        binding.groupMember.count.text = fromHtml("还差<font color=#4187F2> ${it.subMembers} </font>人,即可拼团成功")
        // When the group is full, the success banner replaces the remaining-time row and the
        // missing-member count.
        if (it.isFull == true){ //拼团已满
            binding.groupSuccess.visibility = View.VISIBLE
            binding.groupMember.lyRemainTime.visibility = View.GONE
            binding.groupMember.count.visibility = View.GONE
            binding.invitation.text = "查看课程"
        }

        //拼团成员
        it.memberList?.forEachIndexed { index, groupPurchaseMember ->
            val member = LayoutInflater.from(this).inflate(R.layout.add_groupbuying_member, null)
            val memberAvatar = member.findViewById<RoundImageView>(R.id.memberAvatar)
            val captainLabel = member.findViewById<ImageView>(R.id.captainLabel)
            Glide.with(this).load(groupPurchaseMember.userPhoto).placeholder(R.drawable.icon_my_avatar_default).into(memberAvatar)

            //用户是该拼团成员，设置蓝色描边
            if (groupPurchaseMember.userId?.let { it == (UserSessionCache.getLoginUserInfo()?.userId ?: "") } == true) {
                memberAvatar?.strokeColor = Color.parseColor("#AB67A7FC")
            } else {
                memberAvatar?.strokeColor = Color.parseColor("#DCDCDC")
            }
            // List order decides the captain label: only the first entry gets it.
            if (index == 0) {//如果是发起人，显示团长标签
                captainLabel.visibility = View.VISIBLE
            }
            binding.groupMember.addMember.addView(member)
        }

        //需要的拼团成员
        for (num in 0 until it.subMembers ){
            val member = LayoutInflater.from(this).inflate(R.layout.add_groupbuying_member, null)
            binding.groupMember.addMember.addView(member)
        }

        //剩余时间倒计时
        val countDown = TimeUnit.SECONDS.toMillis(it.expireTime ?: 1000) + (it.createTime?.let { time -> DateUtils.parseLiveTime(time) } ?: 1000) - System.currentTimeMillis()
        // For a group that has already expired nothing is scheduled, so the end-date label keeps
        // its layout value.
        if (countDown > 1000) {
            countDownTask = CountDownTask(Ref.LongRef().apply {
                element = countDown
            },this)
            // With zero delay the first tick runs at once and takes a second off before anything
            // is shown.
            timer.schedule(countDownTask!!, 0, 1000)
        }
        // Kept for ShareClickListener, which captures it into shareBitmap for picture sharing.
        teamView = ShareImageUtils.createInvitationView(this,it)
    }



    fun shareGroupBuy(platform: Int) {
        // subMembers and the quoted course name fill the title's placeholders in that order; desc
        // takes the normal price and then the activity price.
        val title = String.format(getString(R.string.share_group_purchase_title),groupBuyResponse?.subMembers,"\"${groupBuyResponse?.courseName}\"")
        val desc = String.format(getString(R.string.share_group_purchase_des),CommonUtils.formatPrice(groupBuyResponse?.normalPrice?:0),CommonUtils.formatPrice(groupBuyResponse?.activityPrice?:0))
        val url = UrlConstant.getGroupBuyingDetailUrl(groupBuyResponse?.courseId,groupBuyResponse?.courseType,groupBuyResponse?.groupOrderId)
        WeChatSharedUtils.shareToWechat(this, platform, title, desc, url, groupBuyResponse?.photo ?: "")
    }

}
