/*
 * Shows the current user's published orders in a paged RecyclerView with pull-to-refresh and
 * load-more. Requests go to an OrderListPresenter made in afterCreate, and results return through
 * the OrderListContract.View callbacks, of which only showMyPublishOrders, showError and
 * showLoadingIndicator act. pageNo and orderStatusRes together form the query: page 0 replaces the
 * adapter data, later pages append, and a filter change or refresh goes back to page 0. The host
 * set as countNotify receives the total count and a request to reset its filter labels.
 */
package com.quavoria.opportunity.order.list

import android.content.Context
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
import extension.setOnLoadMoreListener
import kotlin.properties.Delegates

class PublishOrdersFragment : BaseFragment(), OrderListContract.View, OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: OrderListBinding
    var presenter: OrderListContract.Presenter? = null
    /**
     * Delegates.notNull throws if read before assignment; it is assigned only when the fragment
     * has an activity in afterCreate.
     */
    var adapter: BaseOrderAdapter by Delegates.notNull()
    /**
     * Reused buffer, emptied before each join in updateFilter.
     */
    private val sb = StringBuffer()
    /**
     * Null means no status filter is sent with the request.
     */
    private var orderStatusRes: String? = null
    var pageNo = 0

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = OrderListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        presenter = OrderListPresenter(this)
        // The first load is page 0 with no filter.
        presenter?.loadMyPublishOrders(null, pageNo)
        binding.swipeRefreshLayout?.setOnRefreshListener(this)
        if (activity != null) {
            binding.swipeRefreshLayout?.setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    activity as Context,
                    R.color.main_item
                )
            )
            binding.swipeRefreshLayout?.setColorSchemeColors(
                ContextCompat.getColor(
                    activity as Context,
                    R.color.main_green
                )
            )
            adapter = BaseOrderAdapter(requireActivity(), 0, 0)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setOnLoadMoreListener(this)
    }

    override fun onLoadMore() {
        if (binding.swipeRefreshLayout?.isRefreshing()!!) return
        // Increments pageNo before the request so that showMyPublishOrders appends the result
        // instead of replacing the list. The spinner blocks another load-more until it arrives.
        val nextPage = ++pageNo
        showLoadingIndicator(true)
        presenter?.loadMyPublishOrders(orderStatusRes, nextPage)
    }

    /**
     * Clears the filter and page, and asks the host to rebuild its labels so none appear selected
     * while the unfiltered list reloads.
     */
    override fun onRefresh() {
        orderStatusRes = null
        pageNo = 0
        countNotify?.resetOrderStatus()
        presenter?.loadMyPublishOrders(null, pageNo)
    }

    override fun showOrders(orders: List<BaseOrder>) {

    }

    override fun showMyPublishOrders(orders: List<BaseOrder>, myPublishCount: Int) {
        // Stops the spinner, whether it came from a pull-to-refresh or a load-more.
        binding.swipeRefreshLayout?.setRefreshing(false)
        countNotify?.notifyPublishCount(myPublishCount)
        // Uses pageNo as it stands when the response arrives, not when it was requested.
        if (pageNo == 0) {
            adapter.updateData(orders)
        } else {
            adapter.addData(orders)
        }
        // Checked after merging, so an empty later page keeps the earlier items and hides the
        // empty view.
        if (adapter.itemCount == 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyImg.setImageResource(R.drawable.empty_sender)
            binding.emptyTxt.text = "“您至今还未发单哦，要不发一单试试”"
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    override fun showMyTakeOrders(orders: List<BaseOrder>, myTakeCount: Int) {

    }

    fun updateFilter(statusList: ArrayList<String>?) {
        // A null or empty list means no filter. For example, ["4096,4097", "8192"] becomes
        // "4096,4097,8192", with the trailing comma cut off.
        orderStatusRes = if (statusList.isNullOrEmpty()) null else {
            sb.delete(0, sb.length)
            statusList?.forEach {
                sb.append(it).append(",")
            }
            sb.toString().substring(0, sb.length - 1)
        }
        // Restarts at page 0 so the filtered result replaces the list instead of being appended.
        pageNo = 0
        presenter?.loadMyPublishOrders(orderStatusRes, pageNo)
    }

    override fun showError(errorDesc: String) {
        binding.swipeRefreshLayout?.setRefreshing(false)
        // A failed later page is asked for again by the next load-more.
        if (pageNo > 0) pageNo--
    }

    override fun showLoadingIndicator(show: Boolean) {
        // The refresh spinner is the only loading indicator, and onLoadMore reads its state.
        binding.swipeRefreshLayout?.setRefreshing(show)
    }

    /**
     * Set by the host's pager adapter before the fragment is shown.
     */
    var countNotify: CountListener? = null

    interface CountListener {
        fun notifyPublishCount(count: Int)

        fun resetOrderStatus()
    }
}
