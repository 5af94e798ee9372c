/*
 * Shows one advice order: it fetches the order's detail, binds the creator, price and status,
 * pages its answers into a list, and decides whether and how to offer the answer button.
 * questionDetail drives the flow. Its response fills adviceOrder, creatorUser, answered and
 * joinActivity, then bindUserInfo binds the views and requests answer page pageNo, and
 * updateCountDown starts a timer while a joined activity is still open. Paging state is shared by
 * onLoadMore, loadAnswers and onLoadError through pageNo and the loadingMore flag. A login event
 * or a 1000 result from the answer screen resets to page 0 and reloads the detail, while onResume
 * only relabels the button.
 */
package com.quavoria.victory.knowledge.advice

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AdviceDetailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.AdviceAnswerInfo
import com.quavoria.data.AdviceOrderInfo
import com.quavoria.data.JoinActivityInfo
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.lawyer.ask.AnswerQuestionActivity
import com.quavoria.share.GridSharedBottomSheetDialog
import com.quavoria.user.certification.LawyerCertificationStepOneActivity
import com.quavoria.user.certification.OtherCertificationActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils
import com.quavoria.victory.knowledge.adapter.SupplementaryAnswerAdapter
import com.quavoria.widget.OnLoadMoreListener
import college.utils.NativeRouter
import extension.setOnLoadMoreListener
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdviceOrderDetailActivity : BaseActivity(), OnLoadMoreListener, AdviceSupplementDialogFragment.SupplementListener,
    GridSharedBottomSheetDialog.OnShareMenuClick {

    companion object {
        /**
         * Set to true once the user picks either entry in the certification dialog; being in the
         * companion object, it is shared by every instance of this screen.
         */
        var certificationChosen = false

        /**
         * Passes the order id under the "orderId" key, which onCreate reads back into orderId.
         */
        fun launch(context: Context, orderId: String) {
            val intent = Intent(context, AdviceOrderDetailActivity::class.java)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }

    }

    lateinit var binding: AdviceDetailBinding


    /**
     * Only bindUserInfo sets this, and only to true, when the creator's hanukkahId equals the
     * current identity's userId.
     */
    var isCreator = false
    var colorIndex = 0

    var orderId: String? = null

    /**
     * Zero-based answer page: page 0 replaces the list in loadAnswers, and any higher page appends
     * to it.
     */
    var pageNo: Int = 0

    var creatorUser: OrderBasicUserInfo? = null

    private var answered: Boolean = false
    private var adviceOrder: AdviceOrderInfo? = null

    var joinActivity: JoinActivityInfo? = null


    var adapter: SupplementaryAnswerAdapter? = null

    private var countDownTimer: CountDownTimer? = null


    /**
     * Guards against overlapping page requests from repeated scroll-end events. It is cleared when
     * a page response or an error arrives.
     */
    private val loadingMore = AtomicBoolean(false)

    /**
     * Nothing is requested without an order id. On page 0, an empty result only shows the empty
     * image and leaves the adapter's existing items in place.
     */
    private fun loadAnswers(pageNo: Int) {
        if (orderId.isNullOrEmpty()) {
            return
        }
        RestClient.get()
            .adviceOrderDetail(orderId!!, pageNo)
            .subscribe({
                binding.swipeRefreshLayout.isRefreshing = false
                loadingMore.set(false)
                if (pageNo == 0) {
                    if (it.isNotEmpty()) {
                        binding.imgEmpty.visibility = View.GONE
                        adapter?.replaceAnswers(it)
                    } else {
                        binding.imgEmpty.visibility = View.VISIBLE
                    }
                } else {
                    adapter?.appendAnswers(it)
                }
                adapter?.setLoadingMore(false)
                // The end is reached only when a page comes back empty and the list already holds
                // at least 10 items; for example, 12 items plus an empty page sets reachEnd, but 5
                // items plus an empty page does not.
                adapter?.reachEnd = it.isEmpty() && adapter?.itemCount ?: 0 >= 10
            }, {
                // Rolls pageNo back only if this failed page is still the current one, so the next
                // onLoadMore asks for the same page again; for example, a failed page 3 leaves
                // pageNo at 2.
                if (pageNo > 0 && pageNo == this.pageNo) {
                    this.pageNo--
                }
                onLoadError(it)
            })
    }


    /**
     * Clears all three loading indicators on any failure, but shows a toast only for
     * QuavoRiaThrowable messages; other errors stay silent.
     */
    private fun onLoadError(e: Throwable) {
        binding.swipeRefreshLayout.isRefreshing = false
        loadingMore.set(false)
        adapter?.setLoadingMore(false)
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(App.getContext(), e.msg)
        }

    }

    /**
     * Requires a logged-in user with a hanukkahUserId, since the !! throws before any request is
     * made. The copied certificationType falls back to -1, and onResume is called again to relabel
     * the button.
     */
    private fun loadSelfUserInfo() {
        RestClient.get().selfUserInfo(UserSessionCache.getLoginUserInfo()?.hanukkahUserId!!).subscribe({
            UserSessionCache.setFullUserInfo(it)
            UserSessionCache.getLoginUserInfo()?.certificationType = it.certificationType ?: -1
            onResume()
        }, ::ignoreSelfUserError)
    }


    private fun countDownTimer(convertTime: Long) {

        // Cancels any running timer first, so that two countdowns never tick at once.
        stopTimer()
        countDownTimer = AnswerCountdownTimer(convertTime, this)

        countDownTimer?.start()
    }

    private fun bindUserInfo() {

        // Button rules, checked in order: not logged in shows it; the creator hides it; an order
        // already answered or in status 12288 or 16384 hides it; otherwise it is shown.
        if (null == UserSessionCache.getLoginUserInfo()) {
            binding.btnAnswer.text = "去登录"
            binding.btnAnswer.visibility = View.VISIBLE
        } else if (creatorUser?.hanukkahId == UserSessionCache.getUserIdentity()?.userId) {
            isCreator = true
            binding.btnAnswer.visibility = View.GONE
        } else if (answered || adviceOrder?.orderStatus == 12288 || adviceOrder?.orderStatus == 16384) {
            binding.btnAnswer.visibility = View.GONE
        } else {
            binding.btnAnswer.visibility = View.VISIBLE
        }

        val name = creatorUser?.name?.takeIf { it.isNotEmpty() } ?: "无讼用户"
        var code = 0
        // The avatar tint comes from the sum of the name's char codes mod 5; for example, "ab"
        // gives 97 + 98 = 195, which leaves 0, so index 0.
        name.toCharArray().forEach {
            code += it.code
        }
        colorIndex = code % 5
        colorIndex = if (colorIndex < 6) colorIndex else 5
        binding.txtAvatar.text = name.substring(0, 1)
        ViewCompat.setBackgroundTintList(binding.txtAvatar, ColorStateList.valueOf(Color.parseColor(colors[colorIndex])))
        Glide.with(this).load(creatorUser?.avatarUrl).transform(RoundedCorners(100)).into(binding.imgAvatar)

        binding.txtName.text = creatorUser?.name
        binding.txtWork.text = creatorUser?.city + "|" + if (creatorUser?.lawFirm.isNullOrEmpty()) {
            ""
        } else {
            creatorUser?.lawFirm
        }
        binding.txtPrice.text = "￥${adviceOrder?.price}"
        // adviceOrder must already be set; the only shown caller is the questionDetail success
        // path, which assigns it first.
        binding.txtStatus.text = getStatus(adviceOrder?.orderStatus!!)
        binding.txtContent.text = adviceOrder?.question
        // Loads whatever page pageNo holds, which is 0 after onCreate, a login event or an answer
        // result.
        loadAnswers(pageNo)


    }

    private fun initRecyclerView() {
        adapter = SupplementaryAnswerAdapter(this)
        val layout = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layout
        binding.recyclerView.adapter = adapter
        // Nested scrolling is turned off for the list, and the outer nestedScrollView gets this
        // activity as its load-more listener.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.nestedScrollView.setOnLoadMoreListener(this)
    }


    /**
     * Resetting to page 0 makes loadAnswers replace the list instead of appending to it.
     */
    private fun onRefresh() {
        pageNo = 0
        loadAnswers(pageNo)
    }

    private fun onShareClick(view: View) {
        GridSharedBottomSheetDialog.showBottom(
            this,
            9,
            adviceOrder,
            "", this
        )
    }

    /**
     * Users who are not logged in are sent to login. Users whose login record and full record both
     * hold certificationType -1 get the certification chooser. Everyone else opens the answer
     * screen, which receives the order id and joinActivity as JSON.
     */
    private fun onAnswerClick(view: View) {
        if (null == UserSessionCache.getLoginUserInfo()) {
            FixedToastUtils.show(App.getContext(), "先登录再回答")
            NativeRouter.openLogin(this)
            return
        }
        if (UserSessionCache.getLoginUserInfo()?.certificationType == -1 &&
            UserSessionCache.getFullUserInfo()?.certificationType == -1
        ) {
            showCertificationDialog()
            return
        }
        val intent = Intent(this, AnswerQuestionActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("activityInfo", Gson().toJson(joinActivity))
        // Request code 1000 is matched in onActivityResult, together with a result code of 1000.
        startActivityForResult(intent, 1000)
    }

    private fun showCertificationDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("请选择认证身份")
        builder.setItems(arrayOf("律师", "其他身份")) { dialog, which -> onCertificationChosen(dialog, which) }
        builder.show()
    }

    private fun onCertificationChosen(dialog: DialogInterface?, which: Int) {
        // Index 0 is the first dialog entry and index 1 the second; the flag below is set
        // whichever entry is chosen.
        when (which) {
            0 -> {
                startActivity(Intent(this, LawyerCertificationStepOneActivity::class.java))
            }
            1 -> {
                startActivity(Intent(this, OtherCertificationActivity::class.java))
            }
        }
        certificationChosen = true
    }


    /**
     * Shows the countdown only when there is a joined activity and the user has not answered yet.
     */
    @SuppressLint("SimpleDateFormat")
    private fun updateCountDown() {
        if (joinActivity != null && !answered) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            // The end date is parsed as local time in "yyyy-MM-dd HH:mm:ss"; for example, an end
            // ten minutes ahead gives restTime 600000 ms for the timer.
            val restTime = sdf.parse(joinActivity?.joinActivityEndDate).time - System.currentTimeMillis()

            if (restTime > 0) {
                countDownTimer(restTime)
                binding.txtPrice.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
                binding.txtActivityPrice.text = "+ ￥${joinActivity?.joinActivityPrice}"
                binding.txtStatus.text = "可抢答"
            } else {
                binding.txtActivityPrice.visibility = View.GONE
                binding.txtStatus.text = getStatus(adviceOrder?.orderStatus!!)
            }
        } else {
            binding.txtActivityPrice.visibility = View.GONE
        }
    }

    /**
     * A null orderId is sent as an empty string. Errors are ignored, so the views keep their
     * previous content.
     */
    internal fun questionDetail() {
        RestClient.get()
            .getAdviceOrderDetail(orderId ?: "")
            .subscribe({
                adviceOrder = it.orderDetail
                creatorUser = it.creatorUser
                answered = it.isAnswered
                joinActivity = it.joinActivity
                bindUserInfo()
                updateCountDown()
            }, ::ignoreDetailError)
    }

    private fun setListener() {
        binding.layoutOpportunityToolbar.lyMenu.visibility = View.VISIBLE
        binding.layoutOpportunityToolbar.txtAll.text = "分享"
        binding.layoutOpportunityToolbar.txtAll.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
        // Clicks go through the private handlers on the activity itself.
        binding.layoutOpportunityToolbar.txtAll.setOnClickListener { this@AdviceOrderDetailActivity.onShareClick(it) }
        binding.btnAnswer.setOnClickListener { this@AdviceOrderDetailActivity.onAnswerClick(it) }
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /*监听登录信息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logInMsg(event: RxBusUpdateResult) {
        // Only "message_login" is handled. It refreshes the user data, resets paging to page 0 and
        // reloads the detail, which in turn reloads the answers.
        when (event.updateType) {
            "message_login" -> {
                loadSelfUserInfo()
                getUserIdentity()
                pageNo = 0
                questionDetail()
                PreferencesUtils.setPreference(this, "isregester", false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must be 1000 before the detail and its first
        // page are reloaded.
        if (requestCode == 1000 && resultCode == 1000) {
            pageNo = 0
            questionDetail()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before the swipe setup and initRecyclerView use it.
        binding = AdviceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "请教问题"

        orderId = intent.getStringExtra("orderId")
        UserSessionCache.setUserIdentity(UserSessionCache.getUserIdentity())
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(this, R.color.main_item)
        )
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        // The adapter is created before questionDetail, so answer responses always find a list to
        // fill.
        initRecyclerView()
        questionDetail()
        setListener()
        // Registration is paired with the unregister call in onDestroy; logInMsg receives events
        // on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadMore() {
        // The check-and-set keeps repeated scroll-end callbacks from requesting more than one page
        // at a time. The page number is advanced before the request, and the error path rolls it
        // back.
        if (loadingMore.get()) {
            return
        }
        loadingMore.set(true)
        pageNo++
        loadAnswers(pageNo)
        adapter?.setLoadingMore(true)
    }

    override fun onResume() {
        super.onResume()
        // Only the button text changes here; its visibility is decided in bindUserInfo. A
        // certificationType of -1 in both cached records counts as uncertified.
        if (null == UserSessionCache.getLoginUserInfo()) {
            binding.btnAnswer.text = "去登录"
        } else if (UserSessionCache.getLoginUserInfo()?.certificationType == -1 &&
            UserSessionCache.getFullUserInfo()?.certificationType == -1
        ) {
            binding.btnAnswer.text = "认证后可回答"
        } else {
            binding.btnAnswer.text = "我来回答"
        }
    }

    override fun onSupplementSuccess(supplementInfo: AdviceAnswerInfo?) {
        // A null supplement is ignored. Otherwise the adapter is marked accepted, the supplement's
        // answer is marked to expand, and the whole list is redrawn.
        if (supplementInfo != null) {
            adapter?.hasAccepted = true
            adapter?.expandAnswerId = supplementInfo.id
            adapter?.pendingExpand = true
            adapter?.notifyDataSetChanged()
        }
    }

    private fun ignoreSelfUserError(throwable: Throwable) {
    }

    override fun changeFontSize(px: String) {

    }

    private fun getStatus(status: Int): String {
        // Only 12288, 4096 and 4097 have labels; any other status yields an empty string.
        return when (status) {
            12288 -> "已采纳"
            4096, 4097 -> "可应征"
            else -> ""
        }
    }

    private fun ignoreDetailError(throwable: Throwable) {
    }
}
