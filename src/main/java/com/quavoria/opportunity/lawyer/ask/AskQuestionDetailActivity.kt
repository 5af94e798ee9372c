/*
 * Shows one advice order's details and a paged list of its answers, and lets signed-in users who
 * did not create the order open a screen to answer it. onCreate reads the order id, builds the
 * adapter, requests the detail and wires the listeners. When the detail arrives, initView fills
 * the header and loads answer page 0. Later pages come from onLoadMore, which shares pageNo with
 * the refresh path. A successful return from the answer screen reloads both the detail and the
 * first page.
 */
package com.quavoria.opportunity.lawyer.ask

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AskDetailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.AdviceOrderInfo
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.UserIdentityInfo
import com.quavoria.network.RestClient
import com.quavoria.network.data.AdviceOrderDetailResponse
import com.quavoria.opportunity.lawyer.ask.adapter.AskQuestionAdapter
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener
import college.utils.NativeRouter

class AskQuestionDetailActivity : BaseActivity(), OnLoadMoreListener {

    private lateinit var binding: AskDetailBinding
    var orderId: String? = null
    /**
     * Last answer page requested, starting at zero. It is advanced before each load-more request
     * and rolled back if that request fails.
     */
    var pageNo = 0
    var isCooperationLawyer = false
    var userIdentity: UserIdentityInfo? = null
    private var orderDetail: AdviceOrderInfo? = null
    var creatorUser: OrderBasicUserInfo? = null
    var adapter: AskQuestionAdapter? = null
    /**
     * Set in initView and passed to the adapter along with the first page of answers.
     */
    private var isCreator = false
    private var isAnswered = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AskDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = "订单详情"
        orderId = intent.getStringExtra("orderId")
        // A missing or empty id closes the screen before any request is made, so later methods can
        // use orderId!!.
        if (TextUtils.isEmpty(orderId)) {
            finish()
            return
        }
        userIdentity = UserSessionCache.userIdentity
        isCooperationLawyer = userIdentity?.isCooperationLawyer ?: false
        initRecyclerView()
        questionDetail()
        setListener()
    }

    fun initRecyclerView() {
        adapter = AskQuestionAdapter(this, orderId!!)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addLoadMoreListener(this)
    }

    private fun questionDetail() {
        val detailObserver = RestClient.get().getAdviceOrderDetail(orderId!!)
        // On failure only a toast is shown; no answers are requested, because only initView starts
        // page 0.
        detailObserver.subscribe({ t: AdviceOrderDetailResponse ->
            orderDetail = t.orderDetail
            creatorUser = t.creatorUser
            isAnswered = t.isAnswered
            initView()
        }) { t: Throwable? ->
            FixedToastUtils.show(App.appContext, "订单详情加载失败")
        }
    }

    fun initView() {
        // The creator never sees the answer button. Others see it only while the order is
        // unanswered and not in status 12288, 12289 or 16384, which getStatus labels "已完成" and "已撤销".
        if (creatorUser?.hanukkahId.equals(userIdentity?.userId)) {
            // Kotlin's nullable String equals treats two nulls as equal, so a missing creator id
            // and a missing user id also count as the creator.
            isCreator = true
            binding.btnAnswer.visibility = View.GONE
        } else {
            val status = orderDetail?.orderStatus
            if (isAnswered || status == 12288 || status == 12289 || status == 16384) {
                binding.btnAnswer.visibility = View.GONE
            } else {
                binding.btnAnswer.visibility = View.VISIBLE
            }
        }
        val name = creatorUser?.name?.takeIf { it.isNotEmpty() } ?: "匿名用户"
        // Sum of the name's character codes picks a stable avatar colour
        val nameHashCode = name.toCharArray().sumOf { it.code }
        // Example: the name "AB" gives 65 + 66 = 131, and 131 % 5 = 1, so colour index 1 is used.
        val remainder = nameHashCode % 5
        val colorIndex = if (remainder < 6) remainder else 5
        // The fallback name keeps substring(0, 1) from failing on an empty name.
        binding.txtAvatar.text = name.substring(0, 1)
        ViewCompat.setBackgroundTintList(binding.txtAvatar, ColorStateList.valueOf(Color.parseColor(colors[colorIndex])))
        Glide.with(this)
                .load(creatorUser?.avatarUrl)
                .transform(RoundedCorners(100))
                .into(binding.imgAvatar)

        // This shows the raw name, so the anonymous fallback used for the avatar does not apply
        // here.
        binding.txtName.text = creatorUser?.name

        // A null or empty law firm becomes an empty string, so the text never shows "null" after
        // the separator.
        val lawFirm = if (TextUtils.isEmpty(creatorUser?.lawFirm)) "" else creatorUser?.lawFirm
        binding.txtWork.text = "${creatorUser?.city}|${lawFirm}"

        binding.txtPrice.text = "${orderDetail?.price}元"

        binding.txtStatus.text = getStatus(orderDetail?.orderStatus!!)
        binding.txtContent.text = orderDetail?.question
        // Every detail load also resets the answer list to page 0.
        getAnswerList(0)
    }

    private fun getAnswerList(pageNo: Int) {
        val stream = RestClient.get().getAnswerList(orderId!!, pageNo)
        stream.subscribe({ pauArray ->
            binding.swipeRefreshLayout.isRefreshing = false
            // Page 0 replaces the list. An empty page 0 only shows the empty image and leaves the
            // adapter as it was. Later pages are appended.
            if (pageNo == 0) {
                if (pauArray.isNotEmpty()) {
                    binding.imgEmpty.visibility = View.GONE
                    adapter?.updateAnswer(pauArray, isCreator)
                } else {
                    binding.imgEmpty.visibility = View.VISIBLE
                }
            } else {
                adapter?.appendAnswer(pauArray)
            }
            adapter?.setLoadingMore(false)
            // The end is marked only when a later page comes back empty, so an empty first page
            // does not stop load-more.
            adapter?.reachEnd = pauArray.isEmpty() && pageNo != 0
        }) { throwable ->
            binding.swipeRefreshLayout.isRefreshing = false
            adapter?.setLoadingMore(false)
            // pageNo is rolled back only if no newer request has moved it, so the failed page is
            // fetched again on the next load-more. For example, if page 3 fails while pageNo is
            // still 3, it is set to 2.
            if (pageNo != 0 && this.pageNo == pageNo) {
                this.pageNo = pageNo - 1
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 is both the request code used by the answer button and the result code expected
        // back.
        if (requestCode == 1000 && resultCode == 1000) {
            questionDetail()
            pageNo = 0
            getAnswerList(0)
        }
    }

    override fun onLoadMore() {
        // Paging is skipped while a pull-to-refresh is running, so page 0 and a later page are
        // never requested together from here.
        if (binding.swipeRefreshLayout.isRefreshing) {
            return
        }
        // The prefix increment means pageNo holds the new page before the request starts.
        getAnswerList(++pageNo)
        adapter?.setLoadingMore(true)
    }

    fun setListener() {
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        binding.swipeRefreshLayout.setOnRefreshListener {
            pageNo = 0
            getAnswerList(pageNo)
        }
        binding.btnAnswer.setOnClickListener {
            // A user who is not logged in is sent to login instead of the answer screen.
            if (UserSessionCache.loginUserInfo == null) {
                FixedToastUtils.show(App.appContext, "先登录再回答")
                NativeRouter.openLogin(this)
                return@setOnClickListener
            }
            val intent = Intent(this, AnswerQuestionActivity::class.java)
            intent.putExtra("orderId", orderId)
            startActivityForResult(intent, 1000)
        }
    }

    /**
     * Any unlisted status code gives an empty string.
     */
    private fun getStatus(status: Int): String {
        var str = ""
        when (status) {
            4096, 4097 -> str = "待应征"
            4098 -> str = "应征满"
            8192 -> str = "进行中"
            12288, 12289 -> str = "已完成"
            16384 -> str = "已撤销"
        }
        return str
    }

}
