/*
 * Shows a paged list of orders, sent or taken depending on the constructor's type, with
 * pull-to-refresh, load-more and a status filter. afterCreate builds the presenter and adapter and
 * asks for page 0. The presenter answers through showMyPublishOrders or showMyTakeOrders, which
 * fill the adapter, pass the total to countNotify, stop the spinner and advance pageNo. onLoadMore
 * requests pageNo with the current orderStatusRes, while onRefresh and updateFilter clear the
 * adapter and restart from page 0. Type 1 goes to sendOrders and type 2 to takeOrders; any other
 * type sends no request.
 */
package com.quavoria.opportunity.order.list

import extension.addLoadMoreListener as _setLoadMoreListener
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.opportunity.order.list.OrderListContract
import com.quavoria.opportunity.adapter.BaseOrderAdapter
import com.quavoria.opportunity.data.BaseOrder
import com.quavoria.widget.OnLoadMoreListener as LoadMoreListener
import kotlinx.android.synthetic.main.fragment_order_list.*
import kotlin.properties.Delegates

class OrderListFragment(val type: Int) : BaseFragment(), OrderListContract.View, LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Comma-joined status filter sent with each request; null means no filter.
     */
    var orderStatusRes: String? = null
    /**
     * Reused buffer for updateFilter; it is emptied before each join.
     */
    private val sb = StringBuffer()
    var countNotify: CountListener? = null
    /**
     * Next page to request; each response adds one, and a refresh or filter change sets it back to
     * 0.
     */
    var pageNo = 0

    /**
     * The no-argument constructor uses MY_ORDER (3), which matches neither branch, so no orders
     * are requested.
     */
    constructor() : this(MY_ORDER)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_order_list

    override
    fun afterCreate(savedInstanceState: Bundle?) {
        presenter = OrderListPresenter(this)
        // The presenter is created first because the first request below goes through it.
        adapter = BaseOrderAdapter(requireActivity(), 0, ALL_ORDER)
        when (type) {
            1 -> presenter.sendOrders(null, 0)
            2 -> presenter.takeOrders(null, 0)
        }
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        recyclerView._setLoadMoreListener(this)
        swipe_refresh_layout?.setOnRefreshListener(this)
        swipe_refresh_layout?.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireActivity(), R.color.main_item))
        swipe_refresh_layout?.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.main_green))
    }

    override fun showError(errorDesc: String) {
        swipe_refresh_layout?.isRefreshing = false
    }

    override fun showOrders(orders: List<BaseOrder>) {
    }

    override fun showMyPublishOrders(orders: List<BaseOrder>, count: Int) {
        adapter.setDatas(orders)
        countNotify?.notifyPublishCount(count)
        swipe_refresh_layout?.isRefreshing = false
        // The next onLoadMore then asks for the following page, e.g. 0 becomes 1 after the first
        // page arrives.
        pageNo++
        if (adapter.itemCount == 0) {
            empty_view.visibility = View.VISIBLE
            emptyImg.setImageResource(R.drawable.empty_sender)
            emptyTxt.text = "“您至今还未发单哦，要不发一单试试”"
        } else {
            empty_view.visibility = View.GONE
        }
    }

    override fun showMyTakeOrders(orders: List<BaseOrder>, count: Int) {
        adapter.setDatas(orders)
        countNotify?.notifyTakeCount(count)
        swipe_refresh_layout?.isRefreshing = false
        pageNo++
        if (adapter.itemCount == 0) {
            empty_view.visibility = View.VISIBLE
            emptyImg.setImageResource(R.drawable.empty_taker)
            emptyTxt.text = "“您尚未接单哦，到首页去看看”"
        } else {
            empty_view.visibility = View.GONE
        }
    }

    override fun showLoadingIndicator(active: Boolean) {
        swipe_refresh_layout?.isRefreshing = true
    }

    override fun onLoadMore() {
        // Skips paging while a refresh is running, so two requests are not made for the same page.
        if (swipe_refresh_layout?.isRefreshing!!) {
            ///如果正在刷新数据，则不进行更多动作
        } else {
            when (type) {
                1 -> {
                    presenter.sendOrders(orderStatusRes, pageNo)
                }
                2 -> {
                    presenter.takeOrders(orderStatusRes, pageNo)
                }
            }
        }
    }

    override fun onRefresh() {
        // Clearing the adapter and resetting pageNo and the filter makes the refresh start again
        // from an unfiltered page 0.
        adapter.cleanDatas()
        pageNo = 0
        orderStatusRes = null
        countNotify?.resetOrderStatus()
        when (type) {
            1 -> {
                presenter.sendOrders(null, 0)
            }
            2 -> {
                presenter.takeOrders(null, 0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * The type parameter hides the property, so the caller chooses which request is sent.
     */
    fun updateFilter(orderStatus: ArrayList<String>?, type: Int) {
        // Joins the selected statuses into a comma-separated list; an empty selection clears the filter
        orderStatusRes = if (!orderStatus.isNullOrEmpty()) {
            sb.delete(0, sb.length)
            orderStatus?.forEach {
                sb.append(it)
                sb.append(",")
            }
            (sb.toString()).substring(0, sb.length-1)
        } else {
            null
        }
        adapter.cleanDatas()
        pageNo = 0
        when (type) {
            1 -> {
                presenter.sendOrders(orderStatusRes, 0)
            }
            2 -> {
                presenter.takeOrders(orderStatusRes, 0)
            }
        }
    }

    interface CountListener {
        fun notifyPublishCount(count: Int)
        fun notifyTakeCount(count: Int)
        fun resetOrderStatus()
    }

    companion object {
        val MY_ORDER = 3
        val ALL_ORDER = 0
    }

    /**
     * Reading adapter or presenter before afterCreate sets them throws IllegalStateException.
     */
    var adapter: BaseOrderAdapter by Delegates.notNull()
    var presenter: OrderListContract.Presenter by Delegates.notNull()
}
