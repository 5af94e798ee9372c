/*
 * Shows the user's taken orders in a paged, pull-to-refresh list whose data comes from a
 * presenter. afterCreate asks for page 0 and wires the swipe layout, adapter and load-more
 * listener. The presenter answers through showMyTakeOrders, which replaces the list for page 0,
 * appends for later pages and passes the count to countNotify. pageNo and orderStatusRes are
 * shared state: onRefresh and updateFilter set pageNo to 0, onLoadMore raises it and showError
 * lowers it. getLayoutView must have run before afterCreate, because binding is lateinit.
 */
package com.quavoria.opportunity.order.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.OrderListBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.opportunity.adapter.BaseOrderAdapter
import com.quavoria.opportunity.data.BaseOrder
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as addOnLoadMoreListener
import kotlin.properties.Delegates

/**
 * Order list fragment
 */
class TakeOrdersFragment : BaseFragment(), OrderListContract.View, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * notifyTakeCount receives the count that comes with each loaded page, and resetOrderStatus is
     * called on pull-to-refresh, which also clears the status filter here.
     */
    interface CountListener {
        fun notifyTakeCount(count: Int)
        fun resetOrderStatus()
    }

    var countNotify: CountListener? = null

    /**
     * Reused buffer for building the comma-joined status filter; updateFilter empties it before
     * each use.
     */
    private val sb = StringBuffer()

    var adapter: BaseOrderAdapter by Delegates.notNull()
    val presenter: OrderListContract.Presenter by lazy { OrderListPresenter(this) }
    /**
     * Comma-joined status filter that load-more requests reuse; null means unfiltered.
     */
    private var orderStatusRes: String? = null
    /**
     * Zero-based page index; 0 tells showMyTakeOrders to replace the data rather than append.
     */
    var pageNo = 0
    private lateinit var binding: OrderListBinding
    override fun afterCreate(savedInstanceState: Bundle?) {
        presenter.loadMyTakeOrders(null, pageNo)
        activity?.let {
            binding.swipeRefreshLayout?.setOnRefreshListener(this)
            binding.swipeRefreshLayout?.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(it, R.color.main_item))
            binding.swipeRefreshLayout?.setColorSchemeColors(ContextCompat.getColor(it, R.color.main_green))
            adapter = BaseOrderAdapter(it, 0, 0)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnLoadMoreListener(this)
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = OrderListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showMyTakeOrders(orders: List<BaseOrder>, count: Int) {
        binding.swipeRefreshLayout?.isRefreshing = false
        countNotify?.notifyTakeCount(count)
        // Page 0 from a refresh or filter replaces the rows, while page 2 from load-more is added
        // after pages 0 and 1.
        if (pageNo == 0) {
            adapter.updateData(orders)
        } else {
            adapter.addData(orders)
        }
        // Uses the adapter's total after merging, so an empty later page leaves the empty view
        // hidden.
        if (adapter.itemCount == 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyImg.setImageResource(R.drawable.empty_taker)
            binding.emptyTxt.text = "“您尚未接单哦，到首页去看看”"
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    override fun showLoadingIndicator(isLoading: Boolean) {
        binding.swipeRefreshLayout?.isRefreshing = isLoading
    }

    override fun showError(errorDesc: String) {
        binding.swipeRefreshLayout?.isRefreshing = false
        // A failed later page is asked for again by the next load-more.
        if (pageNo > 0) pageNo--
    }

    override fun showOrders(orders: List<BaseOrder>) {
    }

    override fun showMyPublishOrders(orders: List<BaseOrder>, count: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onLoadMore() {
        // Load-more is ignored while a refresh or an earlier page is loading, so the page counter
        // does not advance past a page that has not arrived.
        if (binding.swipeRefreshLayout?.isRefreshing!!) return
        pageNo++
        showLoadingIndicator(true)
        // Load-more keeps the current filter, unlike onRefresh, which drops it.
        presenter.loadMyTakeOrders(orderStatusRes, pageNo)
    }

    override fun onRefresh() {
        // Pull-to-refresh discards any filter set by updateFilter and reloads from the first page.
        orderStatusRes = null
        pageNo = 0
        countNotify?.resetOrderStatus()
        presenter.loadMyTakeOrders(null, pageNo)
    }

    fun updateFilter(status: ArrayList<String>?) {
        // For ["1","3"] the buffer holds "1,3," and the substring cuts the trailing comma to give
        // "1,3"; a null or empty list sends no filter.
        orderStatusRes = if (status.isNullOrEmpty()) {
            null
        } else {
            sb.delete(0, sb.length)
            status.forEach {
                sb.append(it)
                sb.append(",")
            }
            sb.toString().substring(0, sb.length - 1)
        }
        // A new filter restarts paging, so its first response replaces the current rows.
        pageNo = 0
        presenter.loadMyTakeOrders(orderStatusRes, pageNo)
    }
}
