/*
 * Lists the orders the user has taken, filtered by state tabs and loaded page by page, and acts as
 * the OrderListContract.View for OrderListPresenter. afterCreate sets up the list and the
 * listeners, then requests page 0 with no filter. Tab clicks, pull-to-refresh and scrolling to the
 * end all call presenter.loadMyTakeOrders with the shared orderState and pageNum fields. The
 * presenter answers through showMyTakeOrders and showLoadingIndicator, and loadNextPage reads the
 * spinner that showLoadingIndicator sets.
 */
package com.quavoria.hanukkah.opportunity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentMyPublishOrderListBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.opportunity.adapter.CommentOpportunityOrderAdapter
import com.quavoria.opportunity.data.BaseOrder
import com.quavoria.opportunity.order.list.OrderListContract
import com.quavoria.opportunity.order.list.OrderListPresenter
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.setOnLoadMoreListener
import extension.applyDefaultColors as setup

/**
 * 我的接单页面，支持按状态筛选并分页加载。
 */
class MyTakeOrderFragment : BaseFragment(), OrderListContract.View {
    private val presenter: OrderListContract.Presenter by lazy {
        OrderListPresenter(this)
    }
    private val adapter: CommentOpportunityOrderAdapter by lazy {
        CommentOpportunityOrderAdapter(0)
    }
    private lateinit var binding: FragmentMyPublishOrderListBinding

    /** 分页游标（从 0 开始）。 */
    private var pageNum = 0

    /** 当前状态筛选条件，为 null 时表示全部。 */
    private var orderState: String? = null

    override fun showOrders(orders: List<BaseOrder>) {
        // 本页不处理通用订单列表。
    }

    override fun showMyPublishOrders(orders: List<BaseOrder>, pageNum: Int) {
        // 本页不处理发布列表。
    }

    /**
     * 初始化 RecyclerView 与刷新组件。
     */
    private fun initView() {
        // 设置“已应征”页签文案
        binding.stateApply.text = "已应征"

        val swipeRefreshLayout = binding.layoutRecyclerviewNoBg.refreshLayout
        swipeRefreshLayout.setup()
        val recyclerView = binding.layoutRecyclerviewNoBg.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadNextPage()
            }
        })
        adapter.mOrderListType = 1
    }

    /**
     * 绑定顶部状态筛选交互。
     */
    private fun bindListeners() {
        binding.stateAll.setOnClickListener {
            onStateFilterSelected(binding.stateAll)
        }
        binding.stateApply.setOnClickListener {
            onStateFilterSelected(binding.stateApply)
        }
        binding.stateGoing.setOnClickListener {
            onStateFilterSelected(binding.stateGoing)
        }
        binding.stateComplete.setOnClickListener {
            onStateFilterSelected(binding.stateComplete)
        }
        binding.stateCancel.setOnClickListener {
            onStateFilterSelected(binding.stateCancel)
        }

        // 下拉刷新
        val swipeRefreshLayout = binding.layoutRecyclerviewNoBg.refreshLayout
        // Pull-to-refresh keeps the current filter but resets pageNum to 0, so the response
        // replaces the list instead of being appended.
        swipeRefreshLayout.setOnRefreshListener {
            pageNum = 0
            presenter.loadMyTakeOrders(orderState, pageNum)
        }
    }

    /**
     * 处理状态筛选页签点击。
     */
    private fun onStateFilterSelected(selected: TextView) {
        // The filter is chosen by matching the tab's displayed text. If a label changes, including
        // the one initView sets on stateApply, it falls to else and loads with no filter. The
        // chosen string goes to the presenter unchanged.
        orderState = when(selected.text) {
            "全部" -> null
            "已应征" -> "4096,4097,4098"
            "进行中" -> "8192"
            "已完成" -> "12288,12289"
            "已撤销" -> "16384"
            else -> null
        }
        highlightSelectedTab(selected)
        reloadFromFirstPage()
    }

    /**
     * 高亮当前页签。
     */
    private fun highlightSelectedTab(selected: TextView) {
        // When the fragment is detached no colours change, but the caller still reloads
        // afterwards.
        val ctx = activity ?: return
        binding.stateAll.setTextColor(ContextCompat.getColor(ctx, R.color.default_title_color))
        binding.stateApply.setTextColor(ContextCompat.getColor(ctx, R.color.default_title_color))
        binding.stateGoing.setTextColor(ContextCompat.getColor(ctx, R.color.default_title_color))
        binding.stateComplete.setTextColor(ContextCompat.getColor(ctx, R.color.default_title_color))
        binding.stateCancel.setTextColor(ContextCompat.getColor(ctx, R.color.default_title_color))
        selected.setTextColor(ContextCompat.getColor(ctx, R.color.main_blue))
    }

    /**
     * 筛选切换时，重新请求第一页。
     */
    private fun reloadFromFirstPage() {
        pageNum = 0
        presenter.loadMyTakeOrders(orderState, pageNum)
    }

    /**
     * 加载下一页数据。
     */
    private fun loadNextPage() {
        // Paging is skipped while a refresh is running. If pageNum rose to 1 while a page-0
        // request was pending, showMyTakeOrders would append that first page instead of replacing
        // the list.
        if (binding.layoutRecyclerviewNoBg.refreshLayout.isRefreshing) return
        pageNum += 1
        presenter.loadMyTakeOrders(orderState, pageNum)
    }

    /**
     * Replace or append is decided by the field this.pageNum, not the pageNum parameter. For
     * example, after two load-mores the field is 2, so the orders are appended, and an empty page
     * sets reachEnd.
     */
    override fun showMyTakeOrders(orders: List<BaseOrder>, pageNum: Int) {
        adapter.setLoadingMore(false)
        if (this.pageNum == 0) {
            // 第一页整体替换数据，并提供空态图片与文案
            adapter.updateData(orders, R.drawable.icon_empty_4_order, "暂无接单")
        } else {
            adapter.appendData(orders)
            if (orders.isEmpty()) {
                adapter.reachEnd = true
            }
        }
    }

    /**
     * The views and listeners are set up before the first request, so the reply finds the adapter
     * already attached.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        bindListeners()
        // 首次进入加载全部状态的第一页
        presenter.loadMyTakeOrders(null, pageNum)
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        // binding is lateinit and is assigned only here, and every other member of this fragment
        // reads it.
        binding = FragmentMyPublishOrderListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(App.getContext(), errorDesc)
    }

    override fun showLoadingIndicator(loading: Boolean) {
        val swipeRefreshLayout = binding.layoutRecyclerviewNoBg.refreshLayout
        // This only toggles the refresh spinner. loadNextPage reads the same isRefreshing state to
        // block paging while it is on.
        swipeRefreshLayout?.isRefreshing = loading
    }
}
